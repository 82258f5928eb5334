/*
 * Shopping cart screen that shows the user's cart items, a "hot sellers" heading and a
 * recommendation list in one RecyclerView, through a DelegateAdapter built from three
 * sub-adapters. User actions such as quantity changes, selection, deletion, settlement and
 * add-to-cart are sent to a ShoppingCartContractV2 presenter or to AppDataRepository. Results come
 * back through the View callbacks setCartData, setRecommendData, toJieSuan, removeProduct and
 * deleteSkuSuccess. An edit mode switches the bottom bar between settlement and batch deletion.
 * Batch deletion sends one item at a time and, once the selection is used up, reloads the cart.
 * Data is loaded when the view is created and again on every resume.
 */
package com.ralririo.view.module.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.common.KeyboardChangeListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ralririo.mvp.utils.StringUtil;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.common.ToastUtil;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.entities.DealerProductsEntity;
import com.ralririo.view.data.entities.HttpResult2;
import com.ralririo.view.entity.AddShoppingCartResult;
import com.ralririo.view.entity.CartCacheObject;
import com.ralririo.view.entity.Recommend;
import com.ralririo.view.module.login.login.LoginActivity;
import com.ralririo.view.module.settlement.SettlementActivity;
import com.ralririo.view.module.shoppingcart.adapter.ShoppingcartAdapter3_rexiaoHead;
import com.ralririo.view.module.shoppingcart.adapter.ShoppingcartAdapter4_rexiao;
import com.ralririo.view.module.shoppingcart.adapter.ShoppingcartAdapterV2;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.MainActivity;
import com.ralririo.view.ui.base.BaseFragment;
import com.ralririo.view.ui.base.BaseRecyclerView;
import com.ralririo.view.ui.base.BaseViewHolder;
import com.ralririo.view.ui.view.BaseLinearLayoutView;
import com.ralririo.view.ui.weget.LoadingDailog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CartListFragmentV2 extends BaseFragment implements ShoppingCartContractV2.View {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive; other
     * code can reach the live fragment through it.
     */
    public static CartListFragmentV2 cartListFragment;
    private VirtualLayoutManager layoutManager;
    private View view;
    /**
     * Cart adapter; it owns the edit state and item selection, and it reports which businesses
     * have items selected for settlement.
     */
    private ShoppingcartAdapterV2 adapter1;
    private ShoppingcartAdapter3_rexiaoHead adapter3;
    private ShoppingcartAdapter4_rexiao adapter4;
    private RecyclerView recyclerView;
    private ListAdapter adapter;
    private TextView totalPriceTv;
    private TextView totalYouhuiPriceTv;
    private Button settlementBtn;
    private ShoppingCartContractV2.PresenterV2 presenter;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyLay;
    private LinearLayout totalCheckLay;
    private CheckBox totalCheck;
    private RelativeLayout bottomLaySettlement;
    private RelativeLayout bottomLayDel;
    private Button delBtn;
    private LinearLayoutManager linearLayoutManager;
    private AppDataRepository mAppDataRepository;

    private RelativeLayout rl_editnum_lay;//正在编辑数量
    /**
     * Queue of items still to be deleted; it is filled by the delete button or by typing 0 as a
     * quantity, and removeProduct consumes it one item at a time.
     */
    private List<DealerProductsEntity> productEntityList;
    private LoadingDailog loadingDailog;
    /**
     * Business chosen when settlement is pressed; stored before presenter.toJieSuan so that
     * toJieSuan can read it back.
     */
    private String jiesuanBusinessId;
    private LinearLayout titleEditLay;
    private TextView titleEditTv;
    /**
     * True while the bottom bar shows delete controls instead of the settlement bar.
     */
    private boolean isEdit = false;
    boolean isCanDelete = true;
    /**
     * 记录当前请求删除的商品位置
     */
    private int currentDeletePosition;
    private int productEntityListSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Publish this instance through the static field for the fragment's lifetime.
        cartListFragment = this;
        mAppDataRepository = new AppDataRepository();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused if onCreateView runs again, but the presenter and
        // all listeners are rebuilt on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cart_list, container, false);
        }
        presenter = new ShoppingCartPresenterV2(this);
        view.findViewById(R.id.img_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoToActivity.toLogin(getActivity());
            }
        });


        rl_editnum_lay = (RelativeLayout) view.findViewById(R.id.rl_editnum_lay);

        titleEditLay = (LinearLayout) view.findViewById(R.id.title_edit_lay);
        titleEditTv = (TextView) view.findViewById(R.id.title_edit_tv);
        titleEditTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving edit mode restores the settlement bar and clears the select-all box;
                // entering it makes the settlement bar INVISIBLE, so it still takes up layout
                // space, and shows the delete bar.
                if (isEdit) {
                    isEdit = false;
                    bottomLaySettlement.setVisibility(View.VISIBLE);
                    bottomLayDel.setVisibility(View.GONE);
                    titleEditTv.setText("编辑");
                    adapter1.setEditStatus(false);
                    totalCheck.setChecked(false);
                } else {
                    isEdit = true;
                    bottomLaySettlement.setVisibility(View.INVISIBLE);
                    bottomLayDel.setVisibility(View.VISIBLE);
                    titleEditTv.setText("完成");
                    adapter1.setEditStatus(true);
                }
            }
        });


        bottomLaySettlement = (RelativeLayout) view.findViewById(R.id.shopping_cart_bottom_lay_settlement);
        totalPriceTv = (TextView) view.findViewById(R.id.shopping_cart_total_price);
        totalYouhuiPriceTv = (TextView) view.findViewById(R.id.shopping_cart_total_youhui_price);
        settlementBtn = (Button) view.findViewById(R.id.shopping_cart_settlement_btn);
        settlementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settlement needs a login. The count of businesses with selected items decides
                // the outcome: with items from two shops, count is 2 and the user is asked to pick
                // one. With exactly one, its id is stored and the presenter proceeds. With 0, a
                // "no business to settle" toast is shown.
                if (!CacheLoginUtil.isLogin()) {
                    GoToActivity.toLogin((Activity) getContext());
                } else {
                    int count = adapter1.getJiesuanBusinessCount();
                    if (count > 1) {
                        ToastUtil.showMessage(AppContext.getAppContext(), "请选择一个商家");
                    } else if (count == 1) {
                        jiesuanBusinessId = adapter1.getJiesuanBusinessId();
                        presenter.toJieSuan(jiesuanBusinessId);
                    } else if (count == 0) {
                        ToastUtil.showMessage(AppContext.getAppContext(), "购物车无结算商家");
                    }
                }
            }
        });

        bottomLayDel = (RelativeLayout) view.findViewById(R.id.shopping_cart_bottom_lay_del);
        totalCheckLay = (LinearLayout) view.findViewById(R.id.ck_item_check_lay);
        totalCheck = (CheckBox) view.findViewById(R.id.ck_item_check);
        delBtn = (Button) view.findViewById(R.id.shopping_cart_del_btn);

        // Tapping anywhere on the row is forwarded to the checkbox, so a single listener handles
        // both.
        totalCheckLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                totalCheck.performClick();
            }
        });

        totalCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time the click fires, the checkbox has already toggled, so isChecked() is
                // the new state that gets applied to every item.
                adapter1.allDelSelect(totalCheck.isChecked());
            }
        });
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取选中购物车对象
                productEntityList = adapter1.getSelectedProductForDeleteProductList();
                // 获取删除对象
                TTLog.e("linda","productEntityList:   "+productEntityList.toString());
                // With nothing selected, only a toast is shown and no dialog opens.
                if (productEntityList.size() != 0) {
                    //弹出对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("是否移除购物车？");
                    builder.setTitle("提示");

                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            //删除商品
                            currentDeletePosition = 0;

                            // Only the first selected item is sent here; removeProduct continues
                            // with the rest after each successful delete.
                            presenter.deleteSkus(productEntityList.get(currentDeletePosition));

                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                } else {
                    ToastUtil.showMessage(getActivity(), "请您先选中要删除的产品");
                }
            }
        });

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed one-second delay, whether or not the reload
                // started by refresh() has finished.
                refreshlayout.finishRefresh(1000);
                refresh();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollBounce(false);

        emptyLay = (LinearLayout) view.findViewById(R.id.empty);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);

        layoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Holders of view type 0 are capped at ten recycled instances in the pool.
        viewPool.setMaxRecycledViews(0, 10);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // Adapters must be attached before loadData, because the data callbacks write into
        // adapter1, adapter3 and adapter4.
        createAllView(delegateAdapter);
        loadData();

        return view;
    }

    /**
     * 删除产品
     *
     * @param dealerProductsEntity
     */
    @Override
    public void removeProduct(DealerProductsEntity dealerProductsEntity) {
        // Called after each successful delete. If items remain, the next head of the queue is
        // deleted and select-all is unchecked; otherwise the cart is reloaded. With three items
        // selected, this runs three deleteSkus calls and then one getShoppingCartData.
        productEntityList.remove(dealerProductsEntity);
        if (productEntityList.size() != 0) {
            presenter.deleteSkus(productEntityList.get(0));
            totalCheck.setChecked(false);
        } else {
            presenter.getShoppingCartData();
        }
    }

    /**
     * 创建购物车、热销标题和热销列表的适配器
     *
     * @param delegateAdapter
     */
    private void createAllView(DelegateAdapter delegateAdapter) {
        // The order in which adapters are added below sets the on-screen order: cart items, then
        // the hot-sellers heading, then recommendations.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        adapter1 = new ShoppingcartAdapterV2(getActivity(), null);
        adapter1.setOnItemClickLitener(new ShoppingcartAdapterV2.OnItemClickLitener() {
            @Override
            public void onGoodsItemClick(DealerProductsEntity shoppingCartEntity, int position) {
                GoToActivity.toGoodsDetail((Activity) getContext(), shoppingCartEntity.ProductID);
            }

            @Override
            public void onJiaBtnClick(DealerProductsEntity shoppingCartEntity) {
                // The plus button stops at 999: ProductNum "999" gives 1000, so no request is
                // sent.
                int num = Integer.parseInt(shoppingCartEntity.ProductNum) + 1;
                if (num <= 999)
                    presenter.updateSku(shoppingCartEntity, num);
            }

            @Override
            public void onJianBtnClick(DealerProductsEntity shoppingCartEntity) {
                // The minus button stops at 1: "1" gives 0 and is ignored; removing an item needs
                // delete or typing 0.
                int num = Integer.parseInt(shoppingCartEntity.ProductNum) - 1;
                if (num > 0)
                    presenter.updateSku(shoppingCartEntity, num);
            }

            @Override
            public void onNumEditClick(DealerProductsEntity shoppingCartEntity, boolean hasFocus, EditText numEditText) {
                // When the quantity field gains focus, a confirm bar appears and the main bottom
                // bar hides. The confirm button's listener is set again on each focus, so it
                // always acts on the latest item and EditText.
                if (hasFocus) {

                    rl_editnum_lay.setVisibility(View.VISIBLE);
                    ((MainActivity) (getActivity())).showAndHiddenBottomBar(false);

                    rl_editnum_lay.findViewById(R.id.btn_editnum).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //隐藏键盘
                            try {
                                // Failures while hiding the keyboard are only printed, so the
                                // typed quantity is still applied.
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(numEditText.getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Editable numStr = numEditText.getText();
                            // A blank entry changes nothing but still closes the confirm bar.
                            // Typing 0 asks before deleting; any other number, such as "5",
                            // becomes updateSku(entity, 5).
                            if (numStr != null && !TextUtils.isEmpty(numStr.toString().trim())) {
                                int num = Integer.parseInt(numStr.toString().trim());
                                TTLog.d("CartListFragmentV2", "num:" + num);
                                if (num == 0) {//删除商品
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    builder.setMessage("是否移除购物车？");
                                    builder.setTitle("提示");

                                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The deletion queue becomes just this item, so
                                            // removeProduct empties it after the delete and then
                                            // reloads the cart.
                                            productEntityList = new ArrayList<>(java.util.Arrays.asList(shoppingCartEntity));
                                            presenter.deleteSkus(shoppingCartEntity);
                                        }
                                    });

                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } else {
                                    presenter.updateSku(shoppingCartEntity, num);
                                }
                            }
                            rl_editnum_lay.setVisibility(View.GONE);
                            ((MainActivity) (getActivity())).showAndHiddenBottomBar(true);
                        }
                    });

                } else {
                    // Losing focus closes the confirm bar and brings the main bottom bar back.
                    rl_editnum_lay.setVisibility(View.GONE);
                    ((MainActivity) (getActivity())).showAndHiddenBottomBar(true);
                }
            }

            @Override
            public void onSelectClick(DealerProductsEntity shoppingCartEntity, String selectType, String isSelect) {
                presenter.selectSku(shoppingCartEntity, selectType, isSelect);

            }

        });
        adapter1.setOnCallBack(new ShoppingcartAdapterV2.CallBack() {
            @Override
            public void onAllSelected(boolean isAll) {
                // The adapter reports whether every item is selected, which keeps the select-all
                // checkbox in step with single-item changes.
                totalCheck.setChecked(isAll);
            }
        });
        adapter3 = new ShoppingcartAdapter3_rexiaoHead(getActivity());
        adapter4 = new ShoppingcartAdapter4_rexiao(getActivity(), null);
        adapter4.setOnItemClickLitener(new ShoppingcartAdapter4_rexiao.OnItemClickLitener() {
            @Override
            public void onItemClick(Recommend recommend) {
                GoToActivity.toGoodsDetail((Activity) getContext(), String.valueOf(recommend.getGoodsId()));

            }

            @Override
            public void onAddCart(Recommend recommend) {
                if (!CacheLoginUtil.isLogin()) {
                    GoToActivity.toLogin((Activity) getContext());
                } else {
                    addCart(recommend);
                }
            }
        });

        adapters.add(adapter1);
        adapters.add(adapter3);
        adapters.add(adapter4);
        delegateAdapter.setAdapters(adapters);

        // 根据键盘高度变化显示或隐藏底部导航栏
        new KeyboardChangeListener(getActivity()).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // softInput holds the previous keyboard height, so the first callback only records
                // it. After that, a height below the previous one shows the bottom bar, and any
                // other height hides it. For example, 800 then 0 shows the bar; 0 then 800 hides
                // it.
                if (softInput != 0) {
                    if (keyboardHeight < softInput) {
                        ((MainActivity) (getActivity())).showAndHiddenBottomBar(true);
                    }else {
                        ((MainActivity) (getActivity())).showAndHiddenBottomBar(false);
                    }
                }
                softInput = keyboardHeight;
            }
        });
    }
    private int softInput;
    /**
     * Adds one unit of a recommended product for its business while a loading dialog shows,
     * registering the request through addDisposable. A true status toasts success and reloads the
     * cart; a false status shows the server message, or a generic error if it is empty.
     */
    public void addCart(Recommend recommend) {
        if (!CacheLoginUtil.isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            loadingDailog = LoadingDailog.createLoadingDialog(getActivity(), R.string.adding);
            loadingDailog.show();
            addDisposable(mAppDataRepository.addProduct(recommend.getBusinessId(),
                    String.valueOf(recommend.getGoodsId()), "1",
                    new CallBack<HttpResult2<List<AddShoppingCartResult>>>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSucceed(HttpResult2<List<AddShoppingCartResult>> result) {
                            // The dialog is dismissed before the result is inspected, so it closes
                            // on success and error alike.
                            loadingDailog.dismiss();
                            if (result.isStatus()) {//添加成功
                                Toast.makeText(appContext, "添加成功", Toast.LENGTH_SHORT).show();

                                //刷新购物车
                                presenter.getShoppingCartData();

                            } else {//返回错误信息
                                if (!TextUtils.isEmpty(result.getMessage())) {
                                    Toast.makeText(appContext, result.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {//系统错误
                                    Toast.makeText(appContext, R.string.add_suk_error, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailed(Throwable throwable) {
                            // A network or parsing failure shows the same generic add error as an
                            // empty server message.
                            loadingDailog.dismiss();
                            Toast.makeText(appContext, R.string.add_suk_error, Toast.LENGTH_SHORT).show();
                        }
                    }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made elsewhere, such as a login or a finished
        // settlement.
        refresh();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is unsubscribed before the static reference is cleared.
        presenter.unsubscribe();
        cartListFragment = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only toggles the not-logged-in overlay; it loads nothing.
     */
    public void updateStatus() {
        if (!CacheLoginUtil.isLogin()) {
            view.findViewById(R.id.no_login).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.no_login).setVisibility(View.GONE);
        }
    }

    /**
     * The cart is fetched only when logged in, but recommendations are requested either way.
     */
    private void loadData() {
        if (!CacheLoginUtil.isLogin()) {
            view.findViewById(R.id.no_login).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.no_login).setVisibility(View.GONE);
            presenter.getShoppingCartData();
        }
        presenter.getRecommendData();
    }

    private void refresh() {
        loadData();
    }

    // mvp
    @Override
    public void setCartData(List<DealerProductsEntity> list, int num, double totalPrice, double couponMoney, double fee) {
        // Any loading dialog is closed first. Totals and the settlement count are written only for
        // a non-empty list; an empty one shows zeros and the empty layout. The cart badge
        // broadcast goes out in both cases.
        closeLoading();
        adapter1.setList(list);
        if (list.size() > 0) {
            emptyLay.setVisibility(View.GONE);
            totalPriceTv.setText("￥" + StringUtil.format(totalPrice));
            totalYouhuiPriceTv.setText("优惠金额：￥" + StringUtil.format(couponMoney));
            settlementBtn.setText("去结算(" + num + ")");
        } else {
            emptyLay.setVisibility(View.VISIBLE);
            totalPriceTv.setText("￥0");
            totalYouhuiPriceTv.setText("优惠金额：￥0");
            settlementBtn.setText("去结算(0)");
        }

        // 刷新购物车角标
        Intent intent = new Intent("updateCartNum");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void setRecommendData(List<Recommend> recommendList) {
        if (recommendList != null && recommendList.size() > 0) {
            // The hot-sellers heading gets one row only when there are recommendations; adapter4
            // still receives the list, even when it is null or empty.
            adapter3.setItemCount(1);
        } else {
            adapter3.setItemCount(0);
        }
        adapter4.setList(recommendList);
    }

    @Override
    public void toJieSuan(String businessId) {
        // 获取选中的结算商品
        ArrayList<DealerProductsEntity> mList = adapter1.getjiesuanProduct(jiesuanBusinessId);
        Intent intent = new Intent(getActivity(), SettlementActivity.class);
        intent.putExtra("public_list", mList);
        intent.putExtra("businessid", businessId);
        // Started from the host activity with request code 10001, so the result is delivered to
        // the activity.
        getActivity().startActivityForResult(intent, 10001);
    }

    /**
     * 删除成功后关闭加载框
     *
     * @param cartCacheObject
     */
    @Override
    public void deleteSkuSuccess(CartCacheObject cartCacheObject) {
        // Only dismisses the dialog and keeps the reference; the null check covers a delete made
        // without a loading dialog.
        if (loadingDailog != null)
            loadingDailog.dismiss();
    }

    @Override
    public Context getMyContext() {
        return getActivity();
    }

    /**
     * 显示加载中
     */
    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default "submitting" string resource.
        if (TextUtils.isEmpty(msg)) {
            loadingDailog = LoadingDailog.createLoadingDialog(getContext(), R.string.submiting);
        } else {
            loadingDailog = LoadingDailog.createLoadingDialog(getContext(), msg);
        }

        loadingDailog.show();
    }

    /**
     * 关闭加载框
     */
    @Override
    public void closeLoading() {
        if (loadingDailog != null && loadingDailog.isShowing()){
            loadingDailog.dismiss();
            // Clearing the reference makes later calls skip the dismiss.
            loadingDailog = null;
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showMessage(AppContext.getAppContext(), msg);
    }

    /**
     * Flattens two sources into one list: each anyViews entry is one row, followed by the viewList
     * sections, each adding getDateSize() rows.
     */
    private class ListAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type means onCreateViewHolder receives the position
            // and can pick the matching section.
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // Positions below anyViews.size() map straight to fixed views; later positions are
            // looked up section by section.
            if (viewType < anyViews.size()) {
                BaseLinearLayoutView view = anyViews.get(viewType);
                holder = new BaseViewHolder(view);
            } else {
                int currentViewIndex = getBaseRecyclerViewIndex(viewType);
                holder = viewList.get(currentViewIndex).getViewHolder(getBaseDataPosition(viewType, currentViewIndex), parent);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position < anyViews.size()) {
                BaseLinearLayoutView view = anyViews.get(position);
                view.bindData();
            } else if (position >= anyViews.size()) {
                int currentViewIndex = getBaseRecyclerViewIndex(position);
                viewList.get(currentViewIndex).bindData(holder, getBaseDataPosition(position, currentViewIndex));
            }
        }

        @Override
        public int getItemCount() {
            int size = anyViews.size();
            for (BaseRecyclerView baseRecyclerView : viewList) {
                size += baseRecyclerView.getDateSize();
            }
            return size;
        }

        /**
         * 获取当前BaseRecyclerView的操作位置 position
         *
         * @return
         */
        private int getBaseDataPosition(int position, int currentViewIndex) {
            // Offset inside the section. For example, with two fixed views and section sizes [3,
            // 4], position 7 gives 5, minus 3 for section 0, which is data position 2.
            int livep = position - anyViews.size();
            for (int i = 0; i < currentViewIndex; i++) {
                livep -= viewList.get(i).getDateSize();
            }
            return livep;
        }

        /**
         * 获取当前BaseRecyclerView的下标
         *
         * @param position
         * @return
         */
        private int getBaseRecyclerViewIndex(int position) {
            // Returns the first section whose running total exceeds the offset. With sizes [3, 4]
            // and offset 5, the totals are 3 and then 7, so the result is 1. An offset past the
            // end falls back to 0.
            int livep = position - anyViews.size();
            int vs = viewList.size();
            int totalSize = 0;
            for (int i = 0; i < vs; i++) {
                BaseRecyclerView baseRecyclerView = viewList.get(i);
                totalSize += baseRecyclerView.getDateSize();
                if (totalSize > livep) {
                    return i;
                }
            }
            return 0;
        }
    }

    /**
     * Rows shown before all viewList sections, one row per view.
     */
    private List<BaseLinearLayoutView> anyViews = new ArrayList<>();
    private List<BaseRecyclerView> viewList = new ArrayList<>();
}
