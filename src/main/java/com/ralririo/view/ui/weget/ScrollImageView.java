/*
 * Shows a horizontally paged carousel of network images with a row of indicator dots, and can
 * advance the pages on a timer. addImageView loads each URL into a NetworkImageView, adds one dot
 * per image and refreshes the pager adapter. Each decoded bitmap is then scaled to screen width
 * and resizes the image, the pager and this view. onStart schedules a background task that bumps
 * the shared currentItem and posts to a main-thread handler, which moves the pager; onPause shuts
 * that scheduler down. setActivity must run before images are added, because it supplies the
 * activity and application context they use.
 */
package com.ralririo.view.ui.weget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.brisarex.common.DensityUtil;
import cn.brisarex.http.ImageViewWidthHeight;
import cn.brisarex.http.toolbox.NetworkImageView;

import com.ralririo.view.AppContext;
import com.ralririo.view.DefaultImageConstant;
import com.ralririo.view.R;
import com.ralririo.view.common.NumMath;
import com.ralririo.view.ui.view.BaseLinearLayoutView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 滚动图片
 */
public class ScrollImageView extends BaseLinearLayoutView {
    private static final String TAG = "ScrollImageView";
    private AppContext appContext;

    private LinearLayout dotLayout;
    private ViewPager imagePager;
    private List<NetworkImageView> productPictureImageView;
    private List<View> dotViews;
    private ImagePageViewAdapter imagePageViewAdapter;

    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Shared by the scheduler thread, the main-thread handler and the page listener; writes are
     * made inside synchronized(imagePager).
     */
    private volatile int currentItem = 0;
    private final int IMAGE_PAGER = 0;

    private Activity activity;
    private int defaultWidth;
    private int defaultHeight;

    public LoadFinishListner loadFinish;

    /**
     * Only zero versus non-zero matters: zero keeps each bitmap's own height/width ratio, any
     * other value uses a fixed 0.72 ratio.
     */
    private float scale = 0.0f;

    /**
     * Runs on the main thread, so pager changes requested by the background ScrollTask happen on
     * the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == IMAGE_PAGER) {
                // currentItem is read when the message is handled, so it may already hold the
                // value ScrollTask incremented after posting; an index equal to the image count
                // falls back to page 0.
                if (imagePager != null && productPictureImageView != null
                        && productPictureImageView.size() > 0
                        && currentItem < productPictureImageView.size()) {
                    imagePager.setCurrentItem(currentItem);
                } else {
                    imagePager.setCurrentItem(0);
                }
            }
        }
    };

    public ScrollImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScrollImageView newInstall(Context context) {
        ScrollImageView item = new ScrollImageView(context);
        LinearLayout.LayoutParams param = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(param);
        return item;
    }

    public ScrollImageView(Context context) {
        super(context);
        initView();
    }

    /**
     * The lookups assume the layout returned by getView is already attached when the constructors
     * call this.
     */
    private void initView() {
        dotLayout = (LinearLayout) findViewById(R.id.dot_layout);
        imagePager = (ViewPager) findViewById(R.id.image_pager);
        imagePager.setOffscreenPageLimit(0);

        productPictureImageView = new ArrayList<NetworkImageView>();
        dotViews = new ArrayList<View>();

        imagePageViewAdapter = new ImagePageViewAdapter();
        imagePager.setAdapter(imagePageViewAdapter);
        imagePager.setOnPageChangeListener(new PagerChangListener());
        imagePager.setCurrentItem(currentItem);
    }

    /**
     * Ignored until at least one image exists; the later onPageSelected callback writes the same
     * index again.
     */
    public void setCurrent(int c) {
        if (imagePager != null && productPictureImageView != null
                && productPictureImageView.size() > 0) {
            imagePager.setCurrentItem(c);
            synchronized (imagePager) {
                currentItem = c;
            }
        }
    }

    //设置默认图片的比例缩放
    public void setScale(float s) {
        scale = s;
    }

    @Override
    protected View getView() {
        return LayoutInflater.from(getContext()).inflate(
                R.layout.scroll_image_view, null);
    }

    public void updateData() {
        bindData();
    }

    public void addImageView(NetworkImageView imageView) {
        this.productPictureImageView.add(imageView);
        addDot(this.productPictureImageView.size() - 1);
    }

    /**
     * Rebuilds the image list from the URLs, reusing existing dots and trimming extra ones. tag,
     * when given, must have at least as many entries as list. Needs setActivity first, since
     * appContext and activity are used here.
     */
    public void addImageView(List<String> list, List tag, int res, View.OnClickListener listener) {
        if (list == null) {
            return;
        }
        int size = list.size();
        String url;
        productPictureImageView.clear();
        for (int i = 0; i < size; i++) {
            url = list.get(i);
            NetworkImageView imageView = null;
            if ((productPictureImageView.size() - 1) >= i)
                imageView = productPictureImageView.get(i);
            if (imageView == null) {
                imageView = new NetworkImageView(appContext);
                imageView.setDefaultImageResId(R.drawable.default_640_260);
                productPictureImageView.add(imageView);
            }
            if (tag != null) {
                imageView.setTag(tag.get(i));
            }

            final NetworkImageView niv = imageView;
            // Once a bitmap arrives, it is scaled to screen width with its aspect ratio kept.
            // Example: a 640x260 bitmap with scale 0 on a 1080-pixel screen gives bl = 0.40625,
            // height = (int)(1080 * 0.40625) = 438 and a matrix factor of 1080/640 = 1.6875 on
            // both axes. The image, pager, inner view and this view are then all set to 1080x438.
            imageView.imageViewWidthHeight = new ImageViewWidthHeight() {
                public Bitmap update(Bitmap bitmap) {
                    float bl = 0.72f;
                    if (scale == 0) {
                        bl = (float) bitmap.getHeight() / (float) bitmap.getWidth();
                    }
                    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                    int w = wm.getDefaultDisplay().getWidth();
                    ViewGroup.LayoutParams niP = niv.getLayoutParams();
                    niP.height = (int) (w * bl);
                    niP.width = w;
                    niv.setLayoutParams(niP);
                    Matrix matrix = new Matrix();
                    matrix.setScale((float) w / bitmap.getWidth(), (float) w / bitmap.getWidth());

                    Bitmap map = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    DefaultImageConstant.setWidthFullHeight(activity, imagePager, w,
                            (int) (w * bl));
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    linearParams.height = (int) (w * bl);
                    linearParams.width = w;
                    view.setLayoutParams(linearParams);
                    view.requestLayout();
                    ViewGroup.LayoutParams sc = getLayoutParams();
                    sc.height = (int) (w * bl);
                    sc.width = w;
                    setLayoutParams(sc);
                    requestLayout();

                    return map;
                }
            };

            // Forwards each image's load completion to this view's listener, so it fires once per
            // image loaded.
            imageView.loadFinish = new NetworkImageView.LoadFinishListner() {
                public void finish() {
                    if (loadFinish != null) {
                        loadFinish.finish();
                    }
                }
            };

            // The timestamp query makes every call request a distinct URL, so the image loader
            // fetches again rather than reusing an earlier result for the same address.
            imageView.setImageUrl(url + "?" + (new Date().getTime()),
                    appContext.getImageLoader());
            addDot(i);
            if (listener != null) {
                imageView.setOnClickListener(listener);
            }
        }
        // Drops dots left over from a previous longer list, removing each from both dotViews and
        // the layout.
        while (dotViews.size() > size) {
            dotLayout.removeView(dotViews.remove(dotViews.size() - 1));
        }
        // Together with getItemPosition returning POSITION_NONE, this makes the pager rebuild all
        // of its pages from the new list.
        imagePageViewAdapter.notifyDataSetChanged();
    }

    /**
     * The stored defaultWidth is the screen width, not the width argument. The view's height comes
     * from NumMath.getTagHeight for the given width and height against the screen width.
     */
    public void setActivity(Activity activity, int width, int height) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int devwidth = wm.getDefaultDisplay().getWidth();

        defaultWidth = devwidth;
        defaultHeight = height;
        this.activity = activity;
        appContext = (AppContext) activity.getApplicationContext();
        DefaultImageConstant.setWidthFullHeight(activity, imagePager, width, height);
        int tagH = NumMath.getTagHeight(activity, width, height, devwidth);
        ViewGroup.LayoutParams linearParams = view.getLayoutParams();
        linearParams.height = tagH;
        linearParams.width = devwidth;
        setLayoutParams(linearParams);
        requestLayout();
    }

    private final void addDot(int position) {
        int count = dotViews.size();
        // A dot is added only for a position that has none yet, so calling this again for the
        // same position does not duplicate them.
        if (count - 1 < position) {
            View dv = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dot_view, null);
            // Dots are 8dp squares with 5dp margins on each side, converted to pixels for the
            // current density.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(
                    getContext(), 8));
            params.leftMargin = DensityUtil.dip2px(getContext(), 5);
            params.rightMargin = DensityUtil.dip2px(getContext(), 5);
            dotViews.add(dv);
            dotLayout.addView(dv, params);
        }
    }

    /**
     * Starts an auto-advance: first tick after one second, then every tick seconds. A shut-down
     * executor cannot be reused, so a new one is created after onPause.
     */
    public void onStart(int tick) {
        Log.d(TAG, "启动轮询图片");
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
        scheduledExecutorService
                .scheduleAtFixedRate(new ScrollTask(), 1, tick, TimeUnit.SECONDS);
    }

    /**
     * Stops the auto-advance by shutting the executor down; a later onStart creates a fresh one.
     */
    public void onPause() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
    }

    /**
     * Trace with three images: currentItem 0 posts and becomes 1, then 1 posts and becomes 2, then
     * 2 posts and becomes 3. If the handler reads 3, it falls back to page 0, and the next tick
     * resets 3 to 0.
     */
    private class ScrollTask implements Runnable {

        public void run() {
            synchronized (imagePager) {
                if (productPictureImageView == null
                        || productPictureImageView.size() == 0)
                    return;
                int size = productPictureImageView.size();
                if (currentItem == size) {
                    currentItem = 0;
                }
                handler.sendEmptyMessage(IMAGE_PAGER);
                currentItem++;
            }
        }

    }

    private class PagerChangListener implements ViewPager.OnPageChangeListener {
        /**
         * Index of the dot currently highlighted, so it can be reset when another page is
         * selected.
         */
        private int oldPosition = 0;

        public void onPageScrollStateChanged(int arg0) {
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * Fires for both swipes and programmatic moves. It records the page as currentItem and
         * moves the focused dot from the old position to the new one.
         */
        public void onPageSelected(int arg0) {
            synchronized (imagePager) {
                currentItem = arg0;
            }
            int size = productPictureImageView.size();
            int pos = arg0 % size;
            View v;
            // After a shorter list has trimmed the dots, the old index may no longer exist, so it
            // is only reset when still in range.
            if (oldPosition < dotViews.size()) {
                v = dotViews.get(oldPosition);
                v.setBackgroundResource(R.drawable.dot_normal);
            }
            v = dotViews.get(pos);
            v.setBackgroundResource(R.drawable.dot_focused);
            oldPosition = pos;
        }

    }

    private class ImagePageViewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (productPictureImageView == null || productPictureImageView.size() == 0) {
                return 0;
            } else {
                return productPictureImageView.size();
            }
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and re-create every page instead of
         * keeping existing ones.
         */
        @Override
        public int getItemPosition(Object object) {
            // 这是重写的部分，表明每个item的位置不固定
            return POSITION_NONE;
        }

        /**
         * Each page is the list's own NetworkImageView instance, so the same view is added to the
         * pager, then removed and added again as pages come and go. The pager's layout params get
         * the screen width and are handed to the image view.
         */
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            ViewPager pager = (ViewPager) view;
            int po = position % productPictureImageView.size();
            NetworkImageView iv = productPictureImageView.get(po);
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            int w = wm.getDefaultDisplay().getWidth();

            int devwidth = w;
            NumMath.getTagHeight(activity, defaultWidth, defaultHeight, devwidth);
            ViewGroup.LayoutParams linearParams = view.getLayoutParams();
            linearParams.width = devwidth;
            iv.setLayoutParams(linearParams);
            iv.requestLayout();

            pager.addView(iv);
            return iv;
        }

        /**
         * Only detaches the view from the pager; the instance stays in productPictureImageView for
         * reuse.
         */
        public void destroyItem(ViewGroup view, int position, Object object) {
            ViewPager vp = (ViewPager) view;
            NetworkImageView iv = (NetworkImageView) object;
            vp.removeView(iv);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    /**
     * Implemented by callers to hear each time one of the carousel's images finishes loading.
     */
    public interface LoadFinishListner {
        public void finish();
    }

}
