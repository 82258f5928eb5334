/*
 * Shows one product's detail page. initData asks the injected presenter for the product, and the
 * presenter answers through showProductDetail, which fills the banner, the price and quantity
 * block, the specification grid and a three-page ViewPager. User actions arrive through the
 * Handler bound into the layout. It reads the loaded productDetail and sends store, unstore,
 * add-to-cart and share requests to the presenter, whose results come back through the show*
 * callbacks. Sharing takes two steps: a dialog choice records mPlatform and requests share info,
 * and showShareUi later reads mPlatform to pick the target. The pid read from the arguments keys
 * every request, so it must be set before initData or any click runs.
 */
package com.ralririo.mvp.module.product_detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fendario.libsocialize3rd.Constants;
import com.fendario.libsocialize3rd.ShareDialog;
import com.ralririo.mvp.GlideImageLoader;
import com.ralririo.mvp.adapter.PictureDetailAdapter;
import com.ralririo.mvp.adapter.SpecificationAdapter;
import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.BaseBindingAdapter;
import com.ralririo.mvp.base.BaseFrameFragment;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.bean.ProductDetail;
import com.ralririo.mvp.bean.SimilarProduct;
import com.ralririo.mvp.di.components.DaggerProductDetailComponent;
import com.ralririo.mvp.di.modules.ProductDetailModule;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.mvp.utils.CommonUtils;
import com.ralririo.mvp.utils.LogUtil;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.mvp.utils.ToastUtil;
import com.ralririo.mvp.view.dragscrolldetaillayout.DragScrollDetailsLayout;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.entities.ShareInfo;
import com.ralririo.view.databinding.FragmentProductDetailBinding;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.pay.weixin.WeiXinApi;
import com.ralririo.view.share.ShareController;
import com.ralririo.view.share.ShareEntity;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.utils.ClipboardUtils;
import com.ralririo.view.utils.SharedPreferencesUtil;
import com.ralririo.view.widget.CommonDialog;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the contract's View so the presenter, built with this fragment passed into
 * ProductDetailModule, can push results back; mPresenter and mBinding are used here but declared
 * by the base class.
 */
public class ProductDetailFragment extends BaseFrameFragment<ProductDetailPresenter, FragmentProductDetailBinding> implements ProductDetailContract.View {

    /**
     * Bundle keys read by handleIntent; PID is also written by the specification click handler
     * when it opens a sibling variant of this product.
     */
    public static final String PRODUCT_ID = "product_id";
    public static final String PID = "pid";
    private int productId;
    private String pid;

    /**
     * Last loaded detail; it stays null until showProductDetail runs, which is why every Handler
     * action that needs it breaks out early on null. The store callbacks update its favourite flag
     * in place.
     */
    private ProductDetail productDetail;

    @Override
    protected int getContentResId() {
        return R.layout.fragment_product_detail;
    }

    @Override
    protected int getPageTitle() {
        return R.string.product_detail;
    }

    @Override
    protected void handleIntent() {
        // Bundle.getInt yields 0 for a missing key and getString yields null, so a missing PID
        // reaches the request strings as the text null.
        productId = getArguments().getInt(PRODUCT_ID);
        pid = getArguments().getString(PID);
    }

    @Override
    protected void initInjector() {
        // The built component injects this fragment, wiring in the presenter that holds this view,
        // so mPresenter is usable only after this call.
        DaggerProductDetailComponent.builder().applicationComponent(getAppComponent()).productDetailModule(new ProductDetailModule(this)).build().inject(this);
    }

    @Override
    protected void initView() {
        // The root layout and the included product-info layout each get their own Handler; its
        // fields are re-read from the quantity text on every click, so the two instances cannot
        // drift apart.
        mBinding.setHandler(new Handler());
        mBinding.productInfo.setHandler(new Handler());
        // When the upper panel is showing, the picture container is visible and the back-to-top
        // button hidden; after dragging down to the lower detail panel the two swap.
        mBinding.dragScrollLayout.setOnSlideDetailsListener(new DragScrollDetailsLayout.OnSlideFinishListener() {
            @Override
            public void onStatueChanged(DragScrollDetailsLayout.CurrentTargetIndex status) {
                mBinding.productInfo.pictureContain.setVisibility(status == DragScrollDetailsLayout.CurrentTargetIndex.UPSTAIRS ? View.VISIBLE : View.GONE);
                mBinding.toTop.setVisibility(status == DragScrollDetailsLayout.CurrentTargetIndex.UPSTAIRS ? View.GONE : View.VISIBLE);
            }

        });
        // Checked before the listener is attached, so this initial selection does not trigger a
        // page switch.
        mBinding.radioGroup.check(R.id.rb_goods_info_1);
        // Radio buttons drive the pager, and the page listener in showPicDetail checks the
        // matching button back; checking a button that is already checked is ignored by
        // RadioGroup, so the two listeners do not bounce.
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_goods_info_1:
                        mBinding.viewpager.setCurrentItem(0, true);
                        break;
                    case R.id.rb_goods_info_2:
                        mBinding.viewpager.setCurrentItem(1, true);
                        break;
                    case R.id.rb_goods_info_3:
                        mBinding.viewpager.setCurrentItem(2, true);
                        break;
                    default:
                        break;
                }
            }
        });
        hideHeaderLayout();
        initShare();
    }

    private WbShareHandler shareHandler;
    private ShareDialog mShareDialog;
    private WeiXinApi api;
    /**
     * Share target chosen in the dialog; showShareUi reads it when the share info arrives, and
     * while it is empty that switch matches no case.
     */
    private String mPlatform = "";//分享类型
    private String code;
    /**
     * Prepares both share paths: Weibo registration and the platform picker dialog whose choice
     * triggers a share-info request.
     */
    private void initShare() {

        api = new WeiXinApi(AppContext.appContext);
        try {
            // Weibo is registered only when an app key is configured; if the key is empty or
            // registration throws, shareHandler stays null and showShareUi skips the Weibo share.
            if (!TextUtils.isEmpty(Constants.APP_KEY)) {

                WbSdk.install(getActivity(), new AuthInfo(getActivity(), Constants.APP_KEY, "http://www.mall.example",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"));
                shareHandler = new WbShareHandler(getActivity());
                //客户端注册
                shareHandler.registerApp();
            }
        } catch (Exception e) {

        }
        mShareDialog = new ShareDialog(getActivity());
        // The two WeChat targets require the WeChat app (api.isInstall) and otherwise show a toast
        // instead of requesting data; Weibo and the copy-code option request data directly. The
        // dialog closes after every choice, unknown ones included.
        mShareDialog.setCallback(new ShareDialog.Callback() {
            @Override
            public void onItemClick(String platform) {
                switch (platform) {
                    case "weixin":
                        if (api.isInstall()) {
                            mPlatform = "weixin";
                            getShareData();
                        } else {
                            ToastUtil.showToast("您未安装微信");
                        }
                        break;
                    case "pengyouquan":
                        if (api.isInstall()) {
                            mPlatform = "pengyouquan";
                            getShareData();
                        } else {
                            ToastUtil.showToast("您未安装微信");
                        }
                        break;

                    case "weibo":

                        mPlatform = "weibo";
                        getShareData();
                        break;
                    case "kouling":

                        mPlatform = "kouling";
                        getShareData();
                        break;

                    default:
                        break;
                }

                mShareDialog.close();
            }
        });
    }

    /**
     * The presenter answers with showShareUi; mPlatform must already be set, because it is what
     * showShareUi switches on.
     */
    private void getShareData() {
        mPresenter.share(pid);
    }

    @Override
    public void showShareUi(final ShareInfo shareInfo) {
        String shareTargetUrlStr = "mshop.mall.example/product/Productinfo/";

        String shareTargetUrl = shareTargetUrlStr + pid;

        switch (mPlatform) {
            case "weixin"://微信

                ShareEntity shareEntity = new ShareEntity();
                shareEntity.targetUrl = shareTargetUrl;
                shareEntity.title = shareInfo.getTitle();//标题
                shareEntity.contents = shareInfo.getContent();//内容
                shareEntity.picUrl = shareInfo.getImg();//图片
                ShareController.getInstance().shareToWX(shareEntity);
                break;
            case "pengyouquan"://朋友圈
                ShareEntity shareEntity1 = new ShareEntity();
                shareEntity1.targetUrl = shareTargetUrl;
                shareEntity1.title = shareInfo.getTitle();//标题
                shareEntity1.contents = shareInfo.getContent();//内容
                shareEntity1.picUrl = shareInfo.getImg();//图片
                ShareController.getInstance().shareToWXFriendZone(shareEntity1);
                break;

            case "weibo"://微博
                ShareEntity shareEntity3 = new ShareEntity();
                shareEntity3.targetUrl = shareTargetUrl;
                shareEntity3.title = shareInfo.getContent();//标题
                shareEntity3.picUrl = shareInfo.getImg();//图片
                // Null when the app key was empty or registration threw in initShare; the Weibo
                // share is then silently skipped.
                if (shareHandler != null) {
                    ShareController.getInstance().shareToWB(shareHandler, shareEntity3);
                }
                break;

            case "kouling"://口令
                // Copy-code share: the dialog shows the share content, cancel just dismisses it,
                // and confirm copies that same content to the clipboard before dismissing.
                final CommonDialog mScoreDialog =
                        new CommonDialog(getActivity(), R.layout.kouling, new CommonDialog.CommonDialogInterface() {
                            @Override
                            public void init(final CommonDialog mScoreDialog) {
                                final TextView kouling_content =
                                        (TextView) mScoreDialog.findViewById(R.id.kouling_content);
                                Button kouling_cancel = (Button) mScoreDialog.findViewById(R.id.kouling_cancel);
                                Button kouling_enter = (Button) mScoreDialog.findViewById(R.id.kouling_enter);
                                kouling_content.setText(shareInfo.getContent());

                                kouling_cancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mScoreDialog.dismiss();
                                    }
                                });

                                kouling_enter.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ClipboardUtils.setClipboardContent(getActivity(),
                                                shareInfo.getContent());
                                        // mPlatform is read again at click time, so the copy toast
                                        // appears only if no other platform was picked while the
                                        // dialog was open.
                                        switch (mPlatform) {
                                            case "kouling"://口令
                                                ToastUtil.showToast(mContext.getString(R.string.copy_sucess));
                                                break;
                                        }
                                        mScoreDialog.dismiss();
                                    }
                                });
                            }
                        });


                mScoreDialog.show();
                break;
        }
    }

    @Override
    protected void initData() {
        //pid|level|userid
        String productIdAndLevelIdAndUserId = StringUtil.decode(pid + "|" + SharedPreferencesUtil.get(mContext, "LevelId", 0) + "|" + CacheLoginUtil.getUserId());
        Map<String, String> params = new HashMap<>();

        // The request key is pid, the stored LevelId (0 when unset) and the user id joined by |,
        // e.g. pid 42, level 3, user 7 gives 42|3|7, which is then passed through
        // StringUtil.decode; params is sent empty. onActivityResult reruns this method.
        mPresenter.getProductDetail(productIdAndLevelIdAndUserId, params);
    }

    @Override
    public void showProductDetail(ProductDetail productDetail) {
        // Stored before the views are filled so the Handler actions and the store callbacks have
        // the detail to work with.
        this.productDetail = productDetail;
        showBanner(productDetail);
        showProductParams(productDetail);
        showProductSpecification(productDetail);
        showProductDescribe(productDetail);
        showPicDetail(productDetail);
    }

    /**
     * Builds the three pager pages: the description as HTML, the attribute table and the picture
     * list for the product ID.
     */
    private void showPicDetail(ProductDetail productDetail) {
        String htmlContentBewrite = "";
        // The description is wrapped in a page whose viewport and styles cap images, divs and body
        // at the screen width; an empty description gives an empty page.
        if (!TextUtils.isEmpty(productDetail.getProductDesc())) {
            htmlContentBewrite = "<html>" +
                    "<head><meta name='viewport' content='width=device-width, initial-scale=1' /><style>" +
                    "img{max-width:100%;height:auto;}" +
                    "div{max-width:100%;}" +
                    "body{max-width:100%;}" +
                    "</style></head><body>" + productDetail.getProductDesc().trim() + "</body></html>";
        }
        LogUtil.e(TAG, "属性：" + productDetail.getFactItemList());
        StringBuilder tpi = new StringBuilder("");
        // getFactItemList is used without a null check, so it must not be null; an empty list
        // leaves the table page empty.
        if (productDetail.getFactItemList().size() != 0) {
            tpi.append("<table border='1' width='100%'><tr><td colspan='2'>主体</td></tr>");
            for (ProductDetail.FactItemListBean factItemListBean : productDetail.getFactItemList()) {
                // Only the first value of each fact is shown, so every fact needs at least one
                // value or get(0) throws.
                tpi.append("<tr><td>" + factItemListBean.getFactName() + "</td><td>" + factItemListBean.getFactValueList().get(0).getFactValue() + "</td>");
            }
            tpi.append("</table>");
        }
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PictureContentDetailFragment.newInstance(htmlContentBewrite));
        fragments.add(PictureContentDetailFragment.newInstance(tpi.toString()));
        fragments.add(PictureDetailRecyclerFragment.newInstance(productDetail.getProductID()));

        // Child fragment manager, because these pages are nested inside this fragment.
        PictureDetailAdapter pictureDetailAdapter = new PictureDetailAdapter(getChildFragmentManager(), fragments);
        mBinding.viewpager.setAdapter(pictureDetailAdapter);
        // Keeps the radio group in step when the user swipes pages; positions 0 to 2 match the
        // three pages added above.
        mBinding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mBinding.radioGroup.check(R.id.rb_goods_info_1);
                        break;
                    case 1:
                        mBinding.radioGroup.check(R.id.rb_goods_info_2);
                        break;
                    case 2:
                        mBinding.radioGroup.check(R.id.rb_goods_info_3);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void showProductDescribe(ProductDetail productDetail) {

    }

    @Override
    public void showSimilarProduct(List<SimilarProduct> similarProducts) {

    }

    /**
     * Hides the specification block when the list is null or empty; otherwise it marks the variant
     * whose PID equals the current product's and lists all of them in a three-column grid.
     */
    private void showProductSpecification(final ProductDetail productDetail) {
        if (productDetail.getSpecificationsList() == null || productDetail.getSpecificationsList().size() == 0) {
            mBinding.productInfo.specificationContain.setVisibility(View.GONE);
        } else {
            for (ProductDetail.SpecificationsListBean specificationsListBean : productDetail.getSpecificationsList()) {
                specificationsListBean.setChecked(productDetail.getPID() == specificationsListBean.getPID());
            }
            mBinding.productInfo.specificationRecyclerView.setHasFixedSize(true);
            mBinding.productInfo.specificationRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Nested scrolling is off so the grid scrolls with the surrounding scroll view instead
            // of on its own.
            mBinding.productInfo.specificationRecyclerView.setNestedScrollingEnabled(false);
            SpecificationAdapter adapter = new SpecificationAdapter();
            mBinding.productInfo.specificationRecyclerView.setAdapter(adapter);


            adapter.addDatas(productDetail.getSpecificationsList());
            adapter.setOnItemClickListener(new BaseBindingAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position, Object data) {
                    ProductDetail.SpecificationsListBean specificationsListBean = (ProductDetail.SpecificationsListBean) data;
                    // Tapping does nothing when there is only one variant or the tapped one is
                    // already shown. Otherwise it opens a new detail page with the PID of the list
                    // entry at the tapped position and finishes the current activity, so the two
                    // pages do not stack.
                    if (productDetail.getSpecificationsList().size() > 1 && productDetail.getPID() != specificationsListBean.getPID()) {
                        Bundle bundle = new Bundle();
                        bundle.putString(PID, String.valueOf(productDetail.getSpecificationsList().get(position).getPID()));
                        UIHelper.showSimpleBack(mContext, SimpleBackPage.PRODUCT_DETAIL, bundle);
                        getActivity().finish();

                    }
                }
            });
        }
    }


    private void showProductParams(ProductDetail productDetail) {
        mBinding.productInfo.productName.setText(productDetail.getProductName());
        // The price shows when the product flags it public (IsShowPrice equal to "1") or the user
        // is logged in; otherwise a smaller login prompt replaces it.
        if (TextUtils.equals(productDetail.getIsShowPrice(), "1") || CacheLoginUtil.isLogin()) {
            mBinding.productInfo.vipPrice.setText(String.valueOf("¥" + StringUtil.format(productDetail.getVipPrice())));
            mBinding.productInfo.vipPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        } else {
            mBinding.productInfo.vipPrice.setText("登录后查看");
            mBinding.productInfo.vipPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            mBinding.productInfo.priceText.setVisibility(View.VISIBLE);
            mBinding.productInfo.vipPrice.setTypeface(mBinding.productInfo.priceText.getTypeface(), Typeface.NORMAL);
            mBinding.productInfo.vipPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    // Request code 1 is passed, but onActivityResult reloads for any result, so
                    // coming back from login refreshes the price display.
                    startActivityForResult(loginIntent, 1);
                }
            });
        }
        // The level badge shows only for a logged-in user with a non-zero stored LevelId; the
        // stored value is cast to int, so it must be saved as an Integer.
        if (CacheLoginUtil.isLogin() && (int) SharedPreferencesUtil.get(AppApplication.getContext(), "LevelId", 0) != 0) {
            mBinding.productInfo.vipLevel.setImageResource(getLevelImage((int) SharedPreferencesUtil.get(AppApplication.getContext(), "LevelId", 0)));
        } else {
            mBinding.productInfo.vipLevel.setVisibility(View.GONE);
        }
        mBinding.productInfo.marketPrice.setText(String.valueOf("¥" + StringUtil.format(productDetail.getMarkPrice())));//市场价
        mBinding.productInfo.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间加横线


        mBinding.productInfo.minBatch.setText(String.valueOf("起批量≥" + productDetail.getBatchProduction()));
        mBinding.productInfo.shippingPlace.setText("发货地 " + productDetail.getProductPlace());//发货地

        // The quantity starts at the minimum batch, and the minus button starts disabled because
        // going lower would fall below that minimum.
        mBinding.productInfo.buyNum.setText(String.valueOf(productDetail.getBatchProduction()));//购买数量
        mBinding.productInfo.reduce.setImageResource(R.drawable.icon_cart_minus_d);
        mBinding.productInfo.reduce.setClickable(false);

        mBinding.productInfo.companyName.setText(productDetail.getBusinessName());
        // The favourite icon reflects IsFavoites, where 1 means already stored; the Handler's
        // store toggle reads the same flag.
        mBinding.store.setImageResource(productDetail.getIsFavoites() == 1 ? R.drawable.ic_stored : R.drawable.goods_detail_collection);


        showButtonState(productDetail);
    }

    /**
     * Maps levels 1 to 5 to their badges; any other value falls back to the level-1 badge, e.g. 7
     * gives ic_vip1. It is only called with a non-zero level.
     */
    private int getLevelImage(Integer levelId) {
        int res = R.drawable.ic_vip1;
        switch (levelId) {
            case 1:
                res = R.drawable.ic_vip1;
                break;
            case 2:
                res = R.drawable.ic_vip2;
                break;
            case 3:
                res = R.drawable.ic_vip3;
                break;
            case 4:
                res = R.drawable.ic_vip4;
                break;
            case 5:
                res = R.drawable.ic_vip5;
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * 1代表正常上架，其它为不可操作.-1已下架.0待上架.2已售罄.
     */
    private void showButtonState(ProductDetail productDetail) {

        // Any status outside -1 to 2 matches no case and leaves the button's enabled state, label
        // and colour as the layout or an earlier call set them.
        switch (productDetail.getProductStatus()) {
            case -1:
                mBinding.addCart.setEnabled(false);
                mBinding.addCart.setText("已下架");
                mBinding.addCart.setBackgroundColor(Color.parseColor("#ffbdbdbf"));
                break;
            case 0:
                mBinding.addCart.setEnabled(false);
                mBinding.addCart.setText("待上架");
                mBinding.addCart.setBackgroundColor(Color.parseColor("#ffbdbdbf"));
                break;
            case 1:
                mBinding.addCart.setEnabled(true);
                mBinding.addCart.setText("加入购物车");
                mBinding.addCart.setBackgroundColor(Color.parseColor("#f46a6a"));
                break;
            case 2:
                mBinding.addCart.setEnabled(false);
                mBinding.addCart.setText("已售罄");
                mBinding.addCart.setBackgroundColor(Color.parseColor("#ffbdbdbf"));
                break;
        }
    }

    private void showBanner(ProductDetail productDetail) {
        // The banner height is the screen width divided by 1.6, e.g. 1080 px wide gives 675 px.
        float height = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 1.6f;
        ViewGroup.LayoutParams params = mBinding.productInfo.banner.getLayoutParams();
        params.height = (int) height;
        mBinding.productInfo.banner.setLayoutParams(params);


        // Images are set only for a non-null list; autoplay is started and stopped separately in
        // onStart and onStop.
        if (productDetail.getProductPicList() != null) {
            mBinding.productInfo.banner
                    .setImages(productDetail.getProductPicList())
                    .setImageLoader(new GlideImageLoader())
                    .start();
        }

    }


    /**
     * Sends the user id as StoreID and pid as Pid; success comes back through showStoreSuccess.
     */
    private void storeProduct() {
        Map<String, String> params = new HashMap<>();
        params.put("StoreID", CacheLoginUtil.getUserId());
        params.put("Pid", pid);
        mPresenter.storeProduct(params);
    }

    private void cancelStoreProduct() {
        // The user id and pid are joined by |, e.g. 7|42, and passed through StringUtil.decode;
        // success comes back through showCancelStoreSuccess.
        String userIdAndPid = StringUtil.decode(CacheLoginUtil.getUserId() + "|" + pid);
        mPresenter.canStoreProduct(userIdAndPid);

    }

    @Override
    public void showStoreSuccess() {
        // The flag is updated along with the icon so the next tap on store_contain takes the
        // opposite branch.
        productDetail.setIsFavoites(1);
        mBinding.store.setImageResource(R.drawable.ic_stored);
    }

    @Override
    public void showCancelStoreSuccess() {
        productDetail.setIsFavoites(0);
        mBinding.store.setImageResource(R.drawable.goods_detail_collection);
    }


    @Override
    public void showAddCartSuccess() {
        // Adds the chosen quantity to the badge count, e.g. badge 3 and quantity 5 give 8; both
        // texts must parse as integers. A total of 0 hides the badge. The main activity then
        // switches to the cart tab.
        String currentNum = mBinding.cartCount.getText().toString();
        String addNum = mBinding.productInfo.buyNum.getText().toString();
        int totalNum = Integer.parseInt(currentNum) + Integer.parseInt(addNum);
        if (totalNum == 0)
            mBinding.cartCount.setVisibility(View.GONE);
        else {
            mBinding.cartCount.setText(String.valueOf(totalNum));
            mBinding.cartCount.setVisibility(View.VISIBLE);
        }

        MainActivity.activity.toTab(R.id.tab_shopping_cart);
    }

    @Override
    public void showCartProductNum(Integer data) {
        // Shows the badge for any count, 0 included, unlike showAddCartSuccess, which hides it at
        // 0.
        mBinding.cartCount.setVisibility(View.VISIBLE);
        mBinding.cartCount.setText(String.valueOf(data));
    }


    /**
     * Logged-out users get no badge; otherwise the count is fetched and arrives through
     * showCartProductNum. onStart calls this every time the page becomes visible.
     */
    public void updateCarNum() {
        if(!CacheLoginUtil.isLogin()){
            mBinding.cartCount.setVisibility(View.GONE);
        }else{
            mPresenter.getCartProductNum();
        }

    }

    /**
     * Click target bound into both layouts; buyNum and buyNumStr are scratch values re-parsed from
     * the quantity text on each click.
     */
    public class Handler {
        private int buyNum;
        private String buyNumStr;

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.share://分享
                    mShareDialog.show();
                    break;
                // Scrolls both the drag layout and the inner scroll view to the top, then hides
                // the button; the slide listener shows it again after the next drag down.
                case R.id.to_top:
                    mBinding.dragScrollLayout.scrollToTop();
                    mBinding.productInfo.scrollView.smoothScrollTo(0, 0);
                    mBinding.toTop.setVisibility(View.GONE);
                    break;
                case R.id.call:
                    CommonUtils.startCall(mContext, "4001234567");
                    break;
                case R.id.to_home:
                    MainActivity.activity.toTab(R.id.tab_home);
                    break;
                case R.id.store_contain:
                    // Needs login; it then toggles on the current favourite flag, adding when it
                    // is 0 and removing otherwise.
                    if (CacheLoginUtil.isLogin()) {
                        if (productDetail == null) {
                            break;
                        }
                        if (productDetail.getIsFavoites() == 0) {
                            storeProduct();
                        } else {
                            cancelStoreProduct();
                        }
                    } else {
                        toLogin();
                    }


                    break;
                case R.id.to_cart:
                    MainActivity.activity.toTab(R.id.tab_shopping_cart);
                    break;
                case R.id.add_cart:
                    if (CacheLoginUtil.isLogin()) {
                        if (productDetail == null) {
                            break;
                        }
                        // Sends the business ID, the PID and the trimmed quantity text as shown on
                        // screen.
                        String buyNum = mBinding.productInfo.buyNum.getText().toString().trim();
                        mPresenter.addSUK(productDetail.getBusinessID(), productDetail.getPID(), buyNum);

                    } else {
                        toLogin();
                    }

                    break;
                // Decrements, then makes the minus button unclickable once the count reaches the
                // minimum batch, e.g. minimum 10 and count 11 gives 10 with minus disabled.
                case R.id.reduce:
                    if (productDetail == null) {
                        break;
                    }
                    buyNumStr = mBinding.productInfo.buyNum.getText().toString();
                    buyNum = Integer.parseInt(buyNumStr);
                    buyNum--;
                    mBinding.productInfo.buyNum.setText(String.valueOf(buyNum));
                    if (buyNum <= productDetail.getBatchProduction()) {
                        mBinding.productInfo.reduce.setImageResource(R.drawable.icon_cart_minus_d);
                        mBinding.productInfo.reduce.setClickable(false);
                    } else {
                        mBinding.productInfo.reduce.setImageResource(R.drawable.icon_cart_minus);
                        mBinding.productInfo.reduce.setClickable(true);
                    }
                    break;
                // Increments without an upper bound and re-enables minus once above the minimum,
                // e.g. minimum 10 and count 10 gives 11 with minus enabled.
                case R.id.plus:
                    if (productDetail == null) {
                        break;
                    }
                    buyNumStr = mBinding.productInfo.buyNum.getText().toString();
                    buyNum = Integer.parseInt(buyNumStr);
                    buyNum++;
                    mBinding.productInfo.buyNum.setText(String.valueOf(buyNum));
                    if (buyNum > productDetail.getBatchProduction()) {
                        mBinding.productInfo.reduce.setImageResource(R.drawable.icon_cart_minus);
                        mBinding.productInfo.reduce.setClickable(true);
                    } else {
                        mBinding.productInfo.reduce.setImageResource(R.drawable.icon_cart_minus_d);
                        mBinding.productInfo.reduce.setClickable(false);
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Reloads the detail whatever the request or result code, so returning from LoginActivity
     * rebuilds the price, badges and pages.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }

    /**
     * Banner autoplay and the cart count are refreshed each time the fragment starts, and onStop
     * stops the autoplay again.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBinding.productInfo.banner.startAutoPlay();
        //获取购物车数量
        updateCarNum();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.productInfo.banner.stopAutoPlay();
    }
}
