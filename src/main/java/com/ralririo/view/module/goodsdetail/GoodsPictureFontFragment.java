/*
 * Shows a product's picture-and-text details in a WebView, plus a grid of similar products fetched
 * from the server, with three radio buttons switching between them. newInstall packs five values
 * into the argument bundle, and onCreateView reads them back, loads the first HTML block, starts
 * the similar-product request and wires the buttons. Both touch listeners manage the ancestor
 * three parents above the fragment's root view. They stop it intercepting on finger down, let it
 * take over on a downward drag when the inner view is at its top, and block it again on any other
 * action. isTop is written by the grid's scroll listener and read by the grid's touch listener.
 */
package com.ralririo.view.module.goodsdetail;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.ralririo.mvp.adapter.ProductDetailRecommendAdapter;
import com.ralririo.mvp.api.ServiceFactory;
import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.SimilarProduct;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.rx.RxHelper2;
import com.ralririo.mvp.rx.RxScheduler;
import com.ralririo.mvp.rx.RxSubscriber;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseFragment;
import com.ralririo.view.utils.SharedPreferencesUtil;

import java.util.List;

/**
 * Description: 商品详情图文信息
 */
public class GoodsPictureFontFragment extends BaseFragment {

    /**
     * HTML shown when the second radio button is clicked.
     */
    private String tpi;
    /**
     * HTML shown on first display and whenever the first radio button is clicked.
     */
    private String htmlContentBewrite;
    private String htmlContent;
    private int pid;
    private int productId;
    private WebView webView_info;
    private RecyclerView recommendRecyclerView;

    private View view;
    private int downY;
    /**
     * True while item 0 of the recommendation grid is fully visible; updated on every scroll event
     * and read by the grid's touch listener to decide whether a downward drag goes to the
     * ancestor.
     */
    private boolean isTop;

    /**
     * Stores the values as fragment arguments, which the framework keeps when it re-creates the
     * fragment; the keys must match those read in onCreateView, and productId is stored under
     * product_id.
     */
    public static GoodsPictureFontFragment newInstall(String tpi, String htmlContentBewrite,
                                                      String htmlContent, int pid, int productId) {

        Bundle bundle = new Bundle();
        bundle.putString("tpi", tpi);
        bundle.putString("htmlContentBewrite", htmlContentBewrite);
        bundle.putString("htmlContent", htmlContent);
        bundle.putInt("pid", pid);
        bundle.putInt("product_id", productId);

        GoodsPictureFontFragment goodsPictureFontFragment = new GoodsPictureFontFragment();
        goodsPictureFontFragment.setArguments(bundle);

        return goodsPictureFontFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.activity_goods_picture_font_detail, null);

        // getArguments must be non-null here, so the fragment has to be built through newInstall
        // rather than the bare constructor.
        Bundle bundle = getArguments();
        tpi = bundle.getString("tpi");
        htmlContentBewrite = bundle.getString("htmlContentBewrite");
        htmlContent = bundle.getString("htmlContent");
        pid = bundle.getInt("pid");
        productId = bundle.getInt("product_id");
        webView_info = view.findViewById(R.id.webView_info);
        WebSettings webSettings = webView_info.getSettings();
        webSettings.setJavaScriptEnabled(true);
        RadioButton rb_goods_info_1 = view.findViewById(R.id.rb_goods_info_1);
        RadioButton rb_goods_info_2 = view.findViewById(R.id.rb_goods_info_2);
        RadioButton rb_goods_info_3 = view.findViewById(R.id.rb_goods_info_3);
        recommendRecyclerView = (RecyclerView) view.findViewById(R.id.recommend_recyclerView);
        // The first tab starts checked to match the HTML loaded just below.
        rb_goods_info_1.setChecked(true);

        // The HTML is loaded as-is with a null base URL. The charset is given as the encoding
        // argument.
        webView_info.loadDataWithBaseURL(null, htmlContentBewrite, "text/html", "UTF-8", null);
        // The recommendation request starts at once, so the grid can be filled while the first tab
        // is showing; the grid gets its adapter and layout manager only when the response arrives.
        getLikeData();

        // Each HTML tab reloads its content on every click and brings the WebView back in place of
        // the grid.
        rb_goods_info_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView_info.loadDataWithBaseURL(null, htmlContentBewrite, "text/html", "UTF-8", null);
                webView_info.setVisibility(View.VISIBLE);
                recommendRecyclerView.setVisibility(View.GONE);
            }
        });
        rb_goods_info_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView_info.loadDataWithBaseURL(null, tpi, "text/html", "UTF-8", null);
                webView_info.setVisibility(View.VISIBLE);
                recommendRecyclerView.setVisibility(View.GONE);
            }
        });
        // The third tab only swaps visibility; the grid keeps whatever data the request has
        // already delivered.
        rb_goods_info_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView_info.setVisibility(View.GONE);
                recommendRecyclerView.setVisibility(View.VISIBLE);
            }
        });

        recommendRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recommendRecyclerView.getLayoutManager();
                // A position of -1, when no item is fully visible, also counts as not at the top;
                // the cast depends on the GridLayoutManager set in showSimilarProducts.
                int position = ((GridLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                if (position == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }

            }
        });

        recommendRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            float y = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The start point is truncated to whole pixels; for example, down at 200.7 is
                    // kept as 200, so a later move to 230 gives +30, a downward drag.
                    y = (int) event.getY();
                    // Stops the ancestor three levels up from taking the gesture while the grid
                    // may still scroll; later moves decide whether to hand it back.
                    view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if ((event.getY() - y) > 0) {
                        //判断手指是向上还是向下滑动
                        //手指向下滑动，这里有两种情况，recycleView在顶部和在中间
                        if (isTop) {
                            LogUtil.e("recommendRecyclerView   ", "ACTION_MOVE:   " + isTop + " downY:  " +
                                    downY + "   getTop:  " + view.getTop());

                            //当其在顶部的时候，要将事件传递给Father，以显示TabLayout
                            view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            //当其在中部的时候，要将事件自己消化，即Child
                        }
                    }

                } else {
                    // Up, cancel and any other action land here and restore the blocking state for
                    // the next gesture.
                    LogUtil.e("recommendRecyclerView    ", "ACTION_UP:   " + isTop);
                    view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the RecyclerView still handle every event itself; the
                // listener only changes the ancestor's interception.
                return false;
            }
        });

        webView_info.setOnTouchListener(new View.OnTouchListener() {
            float y = 0;

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Unlike the grid's listener, the start point keeps its fractional part.
                    y = event.getY();
                    // The parameter named view hides the field, so the fragment's root view is
                    // reached through the outer instance to find the same ancestor as the grid's
                    // listener.
                    GoodsPictureFontFragment.this.view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if ((event.getY() - y) > 0) {
                        //判断手指是向上还是向下滑动，此屏幕的上下滑动也比较特殊，只有向下滑动，并且实在scrollY为0的时候，才将事件交给父类处理
                        if (webView_info.getScrollY() == 0) {
                            //如果webView滑到了顶部，那么交给父类处理
                            GoodsPictureFontFragment.this.view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    // Any action other than down or move resets the block, so each gesture starts
                    // from the same state.
                    GoodsPictureFontFragment.this.view.getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);

                }
                return false;
            }
        });
        return view;
    }

    /**
     * The key joins the product id and the stored LevelId with a pipe, with 0 passed as the
     * default argument; product 1024 at level 3 gives 1024|3 before StringUtil.decode is applied.
     * Only onNext is overridden, so errors follow RxSubscriber's own handling.
     */
    private void getLikeData() {
        String productIdAndLevelId = StringUtil.decode(productId + "|" + SharedPreferencesUtil.get(AppApplication.getContext(), "LevelId", 0));
        ServiceFactory.getInstance().getSimilarProduct(productIdAndLevelId)
                .compose(RxHelper2.handleResult())
                .compose(RxScheduler.io_main())
                .subscribe(new RxSubscriber<List<SimilarProduct>>(this) {
                    @Override
                    public void onNext(List<SimilarProduct> similarProducts) {
                        showSimilarProducts(similarProducts);
                    }
                });
    }

    /**
     * Every call attaches a new adapter and a 3-column grid, replacing any earlier ones. A click
     * opens the product detail page for that item, passing its item id as a String under pid.
     */
    private void showSimilarProducts(List<SimilarProduct> similarProducts) {
        ProductDetailRecommendAdapter recommendAdapter = new ProductDetailRecommendAdapter();
        recommendRecyclerView.setHasFixedSize(true);
        recommendRecyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 3));
        recommendRecyclerView.setAdapter(recommendAdapter);
        recommendAdapter.addDatas(similarProducts);
        recommendAdapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                // The cast relies on the adapter returning the SimilarProduct objects it was
                // filled with.
                SimilarProduct similarProduct = (SimilarProduct) data;
                Bundle bundle = new Bundle();
                bundle.putString("pid", String.valueOf(similarProduct.getItemId()));
                UIHelper.showSimpleBack(getActivity(), SimpleBackPage.PRODUCT_DETAIL, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
