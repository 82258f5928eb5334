/*
 * Vertical pager built on ScrollView: its single LinearLayout child holds the pages, each forced
 * to one computed height, and lifting the finger snaps the scroll to a whole page. onMeasure
 * collects and sizes the pages once. onTouchEvent picks the target page on ACTION_UP from how far
 * the content has moved and reports the new index to the listener. ScrollViewPageView computes the
 * same page height, and its bottom checks depend on it.
 */
package cn.brisarex.ui.vdirectionview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.brisarex.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class MainScrollPageView extends ScrollView {

    private static final String TAG = MainScrollPageView.class.getName();

    private  List<ViewGroup>childs=new ArrayList<ViewGroup>();//各个子page

    private boolean isSetted=false;

    private  int mScreenHeight;//scrollview的屏幕高度

    private ChangScrollListener changScrollListener;

    private  int currentIndex=0;//目前该显示第几个scrollviewpage

    /**
     * Field initializers run after the ScrollView constructor returns, so getContext() is
     * available and both heights are set before the constructor body reads them.
     */
    private int headerHeight= DensityUtil.dip2px(getContext(),48);

    private int footHeight=DensityUtil.dip2px(getContext(),50);

    public MainScrollPageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        //竖直方向尽量铺满除去状态栏和导航栏外的空间
        mScreenHeight=outMetrics.heightPixels -headerHeight-footHeight-DensityUtil.dip2px(getContext(),25);
    }

    public MainScrollPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainScrollPageView(Context context) {
        this(context, null);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {


        // Runs once, so pages are not added to childs again on later measure passes; every child
        // of the wrapper must be a ScrollViewPageView or a LinearLayout, or the cast throws.
        if(!isSetted){
            LinearLayout wrapper = (LinearLayout) getChildAt(0);
            int count = wrapper.getChildCount();

            for(int i=0;i< count;i++){
                if(wrapper.getChildAt(i) instanceof ScrollViewPageView){
                    ScrollViewPageView sv = (ScrollViewPageView)wrapper.getChildAt(i);
                    //将高度设置为手机屏幕的高度，目的是让scrollview中的内容适配手机屏幕，同时使不同分辨率的手机的界面基本一致
                    sv.getLayoutParams().height= mScreenHeight;
                    childs.add(sv);
                }else{
                    LinearLayout sv = (LinearLayout)wrapper.getChildAt(i);
                    sv.getLayoutParams().height= mScreenHeight;
                    childs.add(sv);
                }
            }

            isSetted=true;
        }

        // Heights are set before super.onMeasure, so this same pass already measures the pages at
        // page height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if(changed){
            this.scrollTo(0,0);//初始化位置，第一个子page居顶显示
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_MOVE:break;
            case MotionEvent.ACTION_UP:{
                int scrollY=this.getScrollY();
                // One fifth of a page, e.g. 200 when mScreenHeight is 1000.
                int creteria=mScreenHeight/5;
                Log.d(TAG," currentIndex="+currentIndex+" creteria="+creteria+" scrollY="+scrollY+" mScreenHeight="+ mScreenHeight);
                if(currentIndex==0){//滚动过程中，手指滑动至第一个page
                    int scrollPadding=scrollY;//向上的动作
                    if(scrollPadding<=creteria){//滚动区域小于滚动条目的1/5维持原页显示，否则向后移动一页
                        currentIndex--;
                    }else{
                        currentIndex++;
                    }

                }else{
                    // Distance of the scroll above the current page's top. At index 1 with a 1000
                    // page, scrollY 750 gives 250, at least 200, so the view goes back to page 0;
                    // scrollY 1150 gives -150, which advances only if another page follows.
                    int scrollPadding= mScreenHeight*currentIndex-scrollY;//向下的动作
                    if(scrollPadding>=creteria){
                        currentIndex--;//向上移动一页
                    }else if(childs.size()-1>currentIndex){
                        currentIndex++;
                    }
                }
                // At index 0, a scrollY no larger than the threshold decrements to -1, which is
                // clamped back to 0 here.
                if(currentIndex<0){//最小页不能小于0
                    currentIndex=0;
                }
                if(currentIndex==0)
                    this.smoothScrollTo(0,0);
                else
                    this.smoothScrollTo(0, this.mScreenHeight *currentIndex);

                if(changScrollListener!=null){
                    changScrollListener.changed(currentIndex);
                }
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setOnChangeScrollListner(ChangScrollListener changeScrollListner){
        this.changScrollListener=changeScrollListner;
    }


    /**
     * Jumps straight to page i at i times the page height, e.g. 2 gives 2000 with a 1000 page,
     * then notifies the listener.
     */
    public void setCurrentPage(int i) {
        currentIndex=i;
        this.smoothScrollTo(0, this.mScreenHeight *i);
        if(changScrollListener!=null){
            changScrollListener.changed(currentIndex);
        }
    }

    public interface ChangScrollListener{
        public void changed(int idx);
    }
}
