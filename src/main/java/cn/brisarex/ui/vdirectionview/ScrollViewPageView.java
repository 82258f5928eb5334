/*
 * Inner scrolling page that decides, per touch, whether the outer pager two levels up may
 * intercept the gesture. It records its scroll offset in onScrollChanged and reads its page index
 * from a numeric view tag. On moves it lets the outer pager take over only on page 0, when at the
 * bottom or when the content is shorter than a page, or on page 1 at the top.
 * setViewPagerTouchEvent attaches similar flag handling to an embedded pager. Its page height uses
 * the same formula as MainScrollPageView, which sets each page to that height.
 */
package cn.brisarex.ui.vdirectionview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import cn.brisarex.common.DensityUtil;
import cn.brisarex.ui.WrapContentHeightViewPager;

import com.ralririo.mvp.utils.LogUtil;

/**
 * 定制的ScrollView，配合内嵌的ViewPager处理底部tab和顶部tab滑动冲突的问题
 */
public class ScrollViewPageView extends ScrollView {

    /**
     * Latest vertical scroll offset, written in onScrollChanged and read in the move branch of
     * onTouchEvent.
     */
    private int t;

    private String TAG=ScrollViewPageView.class.getName();

    private int mScreenHeight;//scrollview的屏幕高度
    private int headerHeight= DensityUtil.dip2px(getContext(),48);
    private int footHeight=DensityUtil.dip2px(getContext(),50);

    public ScrollViewPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //竖直方向尽量铺满除去状态栏和导航栏外的空间
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        mScreenHeight=outMetrics.heightPixels -headerHeight-footHeight-DensityUtil.dip2px(getContext(),25);
        this.setFadingEdgeLength(0);
    }

    public ScrollViewPageView(Context context) {
        this(context, null);
    }

    public ScrollViewPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * 给指定的这个ViewPager设置
     * OnTouchEvent，利于在事件拦截的时候能判断的更精细。
     * @param viewPager
     */
    public void setViewPagerTouchEvent(View viewPager) {

        if (viewPager != null) {
            // A WrapContentHeightViewPager gets the handler through setOtherOnTouchEvent; any
            // other view gets the same switch as an OnTouchListener.
            if (viewPager instanceof WrapContentHeightViewPager) {
                ((WrapContentHeightViewPager) viewPager)
                        .setOtherOnTouchEvent(new WrapContentHeightViewPager.OtherOnTouchEvent() {
                            @Override
                            public void onTouchEvent(MotionEvent ev) {
                                switch (ev.getAction()) {
                                    // ACTION_MOVE has no break and falls into the ACTION_DOWN
                                    // case, so a move clears this view's flag and then also runs
                                    // the grandparent-block, self-allow pair.
                                    case MotionEvent.ACTION_MOVE:
                                        requestDisallowInterceptTouchEvent(false);
                                    case MotionEvent.ACTION_DOWN:
                                        // getParent().getParent() is the outer pager when this
                                        // page sits in MainScrollPageView's LinearLayout wrapper.
                                        getParent().getParent()
                                                .requestDisallowInterceptTouchEvent(
                                                        true);
                                        requestDisallowInterceptTouchEvent(false);
                                        break;
                                    case MotionEvent.ACTION_UP:
                                        requestDisallowInterceptTouchEvent(false);
                                        getParent().getParent()
                                                .requestDisallowInterceptTouchEvent(
                                                        true);
                                        break;
                                }
                            }
                        });
            } else {
                viewPager.setOnTouchListener(new OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent ev) {
                        switch (ev.getAction()) {
                            case MotionEvent.ACTION_MOVE:
                                requestDisallowInterceptTouchEvent(false);
                            case MotionEvent.ACTION_DOWN:
                                getParent().getParent()
                                        .requestDisallowInterceptTouchEvent(
                                                true);
                                requestDisallowInterceptTouchEvent(false);
                                break;
                            case MotionEvent.ACTION_UP:
                                requestDisallowInterceptTouchEvent(false);
                                getParent().getParent()
                                        .requestDisallowInterceptTouchEvent(
                                                true);
                                break;
                        }
                        // Returning false leaves the event to the view's own touch handling.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 判断是否已滚动到底部.
     *
     * @return
     */
    public boolean isCanScroll() {
        // Compares against the page height, e.g. with a 2500 child and a 1000 page this is true
        // only at scrollY 1500.
        int childHeight = getChildAt(0).getMeasuredHeight();

        int padding=childHeight-this.getScrollY();
        return padding== mScreenHeight;
    }

    float y=0;
    public float oldY;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tag must hold integer text such as 0 or 1; a null tag throws NullPointerException,
        // and non-numeric text throws NumberFormatException.
        int pageIndex=Integer.valueOf(this.getTag().toString());
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                if(getChildAt(0).getMeasuredHeight()>= mScreenHeight)
                {
                    //内容高度不小于一页时，由当前页处理事件
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(true);//屏蔽外层拦截
                    oldY= ev.getY();
                }else{
                    // Shorter content leaves oldY at its previous value and hands the event
                    // straight to ScrollView handling.
                    this.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    return super.onTouchEvent(ev);
                }
                break;
            case MotionEvent.ACTION_UP:

                if(y== ev.getY()){
                    requestDisallowInterceptTouchEvent(true);
                }else{
                    requestDisallowInterceptTouchEvent(false);
                }
                // Whichever branch ran above, the outer pager is blocked again when the finger
                // lifts.
                this.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:


                float Y = ev.getY();
                // Ys is negative when the finger has moved up from where it went down.
                float Ys = Y - oldY;

                int childHeight = getChildAt(0).getMeasuredHeight();
                // Equals the page height once scrolled to the bottom, e.g. child 2500, page 1000
                // and t 1500 give 1000.
                int padding=childHeight-t;
                LogUtil.e(TAG,"childHeight="+childHeight+" t="+t+" mScreenHeight="+ mScreenHeight+" padding="+padding);
                if( (Ys < 0 && padding== mScreenHeight && pageIndex==0 )//当前页上滑至底部
                        ||(childHeight<=mScreenHeight && pageIndex==0)//当前页内容不足一页
                        ){
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);//允许外层拦截事件
                }else{
                    // In every other case, including any page other than 0, the outer pager is
                    // blocked so this page scrolls its own content.
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }

                //当前页向下滑至顶部
                if (Ys > 0 && t == 0&& pageIndex==1) {
                    // On page 1 at the top, dragging down reopens interception so the outer pager
                    // can return to page 0; this check runs after the branch above and overrides
                    // it.
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Saves the new vertical offset before the superclass handles the change.
        this.t=t;
        super.onScrollChanged(l, t, oldl, oldt);
    }

}
