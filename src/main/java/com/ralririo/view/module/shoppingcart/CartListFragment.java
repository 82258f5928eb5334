/*
 * Shows the shopping cart screen as a pull-to-refresh list that stacks three sub-adapters in a
 * DelegateAdapter: cart items (adapter1), a recommendation header (adapter3) and recommended goods
 * (adapter4). The fragment is the View side of ShoppingCartContract. Taps in the list and bottom
 * bars go to the presenter, and the presenter answers through setCartData, setRecommendData,
 * deleteSkuSuccess and the loading and message callbacks. loadData is the one reload path, used on
 * view creation, pull-to-refresh, the "refresh.cart" broadcast and return from request 10001.
 * onCreateView must run before onDestroy, because it creates the presenter and registers the
 * receiver that onDestroy releases.
 */
package com.ralririo.view.module.shoppingcart;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.brisarex.common.KeyboardChangeListener;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.common.TTLog;
import com.ralririo.view.common.ToastUtil;
import com.ralririo.view.entity.CartCacheObject;
import com.ralririo.view.entity.Recommend;
import com.ralririo.view.entity.ShoppingCartEntity;
import com.ralririo.view.module.settlement.SettlementActivity;
import com.ralririo.view.module.shoppingcart.adapter.ShoppingcartAdapter1;
import com.ralririo.view.module.shoppingcart.adapter.ShoppingcartAdapter3_rexiaoHead;
import com.ralririo.view.module.shoppingcart.adapter.ShoppingcartAdapter4_rexiao;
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

/**
 * 购物车
 */
public class CartListFragment extends BaseFragment implements ShoppingCartContract.View {
    /**
     * Replaced by a new instance on every onCreateView call, even when the cached root view is
     * reused.
     */
    private ShoppingCartContract.Presenter presenter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VirtualLayoutManager layoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ListAdapter adapter;
    private LinearLayout emptyLay;

    /**
     * Picks which bottom bar is visible: the settlement bar when false, the delete bar when true;
     * only the title toggle changes it.
     */
    private boolean isEdit = false;
    private RelativeLayout bottomLaySettlement;
    private RelativeLayout bottomLayDel;
    private TextView totalPriceTv;
    private Button delBtn;
    private Button settlementBtn;
    private CheckBox totalCheck;
    private TextView totalYouhuiPriceTv;
    /**
     * The inflated root is kept across onCreateView calls, so the layout is inflated once, while
     * listeners, presenter and adapters are set up again on each call.
     */
    private android.view.View view;
    private LoadingDailog loadingDailog;
    private ShoppingcartAdapter1 adapter1;
    private ShoppingcartAdapter3_rexiaoHead adapter3;
    private ShoppingcartAdapter4_rexiao adapter4;
    /**
     * Last keyboard height reported by the keyboard listener; 0 means no earlier height to compare
     * with, so that report leaves the bottom bar alone.
     */
    private int softInput;
    private RelativeLayout rl_editnum_lay;
    private TextView titleEditTv;
    private LinearLayout titleEditLay;
    private LinearLayout totalCheckLay;

    /**
     * Holds the most recently created instance from onCreate until onDestroy sets it back to null.
     */
    public static CartListFragment cartListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cartListFragment = this;
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuse the cached root so a recreated view hierarchy keeps the same widgets.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cart_list, container, false);
        }
        presenter = new ShoppingCartPresenter(this);

        view.findViewById(R.id.img_login).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                GoToActivity.toLogin(getActivity());
            }
        });

        rl_editnum_lay = (RelativeLayout) view.findViewById(R.id.rl_editnum_lay);
        titleEditLay = (LinearLayout) view.findViewById(R.id.title_edit_lay);
        titleEditTv = (TextView) view.findViewById(R.id.title_edit_tv);
        titleEditTv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Leaving edit mode restores the settlement bar and unchecks the select-all box.
                if (isEdit) {
                    isEdit = false;
                    bottomLaySettlement.setVisibility(android.view.View.VISIBLE);
                    bottomLayDel.setVisibility(android.view.View.GONE);
                    titleEditTv.setText("编辑");
                    adapter1.setEditStatus(false);
                    totalCheck.setChecked(false);
                } else {
                    isEdit = true;
                    // INVISIBLE rather than GONE keeps the settlement bar's space in the layout
                    // while the delete bar shows.
                    bottomLaySettlement.setVisibility(android.view.View.INVISIBLE);
                    bottomLayDel.setVisibility(android.view.View.VISIBLE);
                    titleEditTv.setText("完成");
                    adapter1.setEditStatus(true);
                }

            }
        });

        bottomLaySettlement = (RelativeLayout) view.findViewById(R.id.shopping_cart_bottom_lay_settlement);
        totalPriceTv = (TextView) view.findViewById(R.id.shopping_cart_total_price);
        totalYouhuiPriceTv = (TextView) view.findViewById(R.id.shopping_cart_total_youhui_price);
        settlementBtn = (Button) view.findViewById(R.id.shopping_cart_settlement_btn);
        settlementBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Settlement needs a logged-in user; otherwise the login screen opens instead.
                if (!CacheLoginUtil.isLogin()) {
                    GoToActivity.toLogin((Activity) getContext());
                } else {
                    presenter.toJieSuan();
                }


            }
        });
        bottomLayDel = (RelativeLayout) view.findViewById(R.id.shopping_cart_bottom_lay_del);
        totalCheckLay = (LinearLayout) view.findViewById(R.id.ck_item_check_lay);
        totalCheck = (CheckBox) view.findViewById(R.id.ck_item_check);
        delBtn = (Button) view.findViewById(R.id.shopping_cart_del_btn);


        // Tapping anywhere on the row forwards to the checkbox via performClick, so the box
        // toggles and its own listener below runs.
        totalCheckLay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                totalCheck.performClick();
            }
        });
        totalCheck.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // By the time this listener runs the box has already toggled, so isChecked is the
                // new state applied to every item.
                adapter1.allDelSelect(totalCheck.isChecked());
            }
        });
        delBtn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // A null or empty id string means nothing is selected, and no dialog appears.
                final String ids = adapter1.getDelProductIds();
                if (!TextUtils.isEmpty(ids)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("是否移除购物车？");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.deleteSkus(ids);
                        }
                    });
                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            }
        });

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        //刷新调用
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 1000 ms delay, whether or not the reload has
                // finished by then.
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
        // Only view type 0 gets a cap of 10 recycled views; other types keep the pool's default.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        recyclerView.setAdapter(delegateAdapter);
        // Adapters must exist before loadData, because the presenter's callbacks write into
        // adapter1, adapter3 and adapter4.
        createAllView(delegateAdapter);

        loadData();

        return view;
    }

    /**
     * Sections for ListAdapter: anyViews are single-position header views, and viewList are
     * data-backed sections laid out after them in list order.
     */
    private List<BaseLinearLayoutView> anyViews = new ArrayList<>();
    private List<BaseRecyclerView> viewList = new ArrayList<>();

    /**
     * Creates the three sub-adapters, wires their callbacks to the presenter, hooks the keyboard
     * listener, and registers the cart-refresh receiver on the host activity.
     */
    private void createAllView(DelegateAdapter delegateAdapter) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

        adapter1 = new ShoppingcartAdapter1(getActivity(), null);
        adapter1.setOnItemClickLitener(new ShoppingcartAdapter1.OnItemClickLitener() {
            @Override
            public void onGoodsItemClick(ShoppingCartEntity shoppingCartEntity, int position) {
                GoToActivity.toGoodsDetail((Activity) getContext(), shoppingCartEntity.getGoodsId());
            }

            @Override
            public void onJiaBtnClick(ShoppingCartEntity shoppingCartEntity) {
                // The plus button caps the quantity at 999: "5" sends 6, while "999" would give
                // 1000 and sends nothing. A non-numeric count throws NumberFormatException.
                int num = Integer.parseInt(shoppingCartEntity.getNum()) + 1;
                if (num <= 999)
                    presenter.updateSku(shoppingCartEntity, num);
            }

            @Override
            public void onJianBtnClick(ShoppingCartEntity shoppingCartEntity) {
                // The minus button never goes below 1: "2" sends 1, while "1" would give 0 and
                // sends nothing.
                int num = Integer.parseInt(shoppingCartEntity.getNum()) - 1;
                if (num > 0) {
                    presenter.updateSku(shoppingCartEntity, num);
                }
            }

            @Override
            public void onNumEditClick(final ShoppingCartEntity shoppingCartEntity, boolean hasFocus, final EditText numEditText) {
                // Focus on the quantity field shows the edit overlay and hides the bottom bar. The
                // confirm button's listener is replaced on each focus, so it always acts on the
                // entity and field that took focus last.
                if (hasFocus) {
                    rl_editnum_lay.setVisibility(RelativeLayout.VISIBLE);
                    ((MainActivity) getActivity()).showAndHiddenBottomBar(false);

                    rl_editnum_lay.findViewById(R.id.btn_editnum).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            // Keyboard hiding is best-effort; any failure is only logged, and
                            // confirming goes on.
                            try {
                                //隐藏软键盘
                                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(numEditText.getWindowToken(), 0);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Editable numStr = numEditText.getText();
                            if (numStr != null) {
                                // num stays null when the text is not an integer, so bad input
                                // only closes the overlay.
                                Integer num = null;
                                try {
                                    num = Integer.parseInt(numStr.toString().trim());
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // Entering 0 asks whether to remove the item, and on confirm
                                // deletes it by its goodsId rather than changing the quantity.
                                if (num != null && num == 0) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    builder.setMessage("是否移除购物车？");
                                    builder.setTitle("提示");
                                    builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            presenter.deleteSkus(shoppingCartEntity.getGoodsId());
                                        }
                                    });
                                    builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } else if (num != null) {
                                    presenter.updateSku(shoppingCartEntity, num);
                                }
                            }
                            // The overlay closes and the bottom bar returns whatever the input
                            // was.
                            rl_editnum_lay.setVisibility(RelativeLayout.GONE);
                            ((MainActivity) getActivity()).showAndHiddenBottomBar(true);

                        }
                    });
                } else {
                    // Losing focus closes the overlay the same way the confirm button does.
                    rl_editnum_lay.setVisibility(RelativeLayout.GONE);
                    ((MainActivity) getActivity()).showAndHiddenBottomBar(true);
                }

            }

            @Override
            public void onSelectClick(ShoppingCartEntity shoppingCartEntity) {
                presenter.selectSku(shoppingCartEntity);
            }

            @Override
            public void onBusinessSelectClick(ShoppingCartEntity business) {
                presenter.selectBusinessSku(business);
            }

        });
        // The adapter reports whether every item is selected, and the select-all box mirrors that.
        adapter1.setOnCallBack(new ShoppingcartAdapter1.CallBack() {
            @Override
            public void onAllSelected(boolean isAll) {
                totalCheck.setChecked(isAll);
            }
        });
        adapter3 = new ShoppingcartAdapter3_rexiaoHead(getActivity());
        adapter4 = new ShoppingcartAdapter4_rexiao(getActivity(), null);
        adapter4.setOnItemClickLitener(new ShoppingcartAdapter4_rexiao.OnItemClickLitener() {
            @Override
            public void onItemClick(Recommend recommend) {
                // Recommend carries a numeric goodsId, converted to String for the goods detail
                // call.
                GoToActivity.toGoodsDetail((Activity) getContext(), String.valueOf(recommend.getGoodsId()));
            }

            @Override
            public void onAddCart(Recommend recommend) {
                // Adding a recommendation to the cart needs a login, like settlement.
                if (!CacheLoginUtil.isLogin()) {
                    GoToActivity.toLogin((Activity) getContext());
                } else {
                    presenter.addCart(recommend);
                }

            }
        });

        // Insertion order sets display order: cart items, then the recommendation header, then
        // recommended goods.
        adapters.add(adapter1);
        adapters.add(adapter3);
        adapters.add(adapter4);

        delegateAdapter.setAdapters(adapters);
        KeyboardChangeListener keyboardChangeListener = new KeyboardChangeListener(getActivity());
        keyboardChangeListener.setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                // A smaller height than last time shows the bottom bar, and a larger or equal one
                // hides it. Trace 800, then 0, then 800: the first is skipped because softInput is
                // 0, the second shows the bar (0 < 800), and the third is skipped again because
                // softInput is back to 0.
                if (softInput != 0) {
                    if (keyboardHeight < softInput) {
                        ((MainActivity) getActivity()).showAndHiddenBottomBar(true);
                    } else {
                        ((MainActivity) getActivity()).showAndHiddenBottomBar(false);
                    }
                }
                softInput = keyboardHeight;
            }
        });


        // Any "refresh.cart" broadcast triggers loadData. The receiver is registered on the host
        // activity and stays registered until onDestroy.
        IntentFilter intentFilter = new IntentFilter("refresh.cart");
        getActivity().registerReceiver(mBroadcastReceiverCart, intentFilter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        // Stops presenter work, clears the static instance and unregisters the cart receiver
        // before the base teardown.
        presenter.unsubscribe();
        cartListFragment = null;
        if (mBroadcastReceiverCart != null) {
            getActivity().unregisterReceiver(mBroadcastReceiverCart);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Toggles only the not-logged-in overlay from the current login state, without loading any
     * data.
     */
    public void updateStatus() {
        if (!CacheLoginUtil.isLogin()) {
            view.findViewById(R.id.no_login).setVisibility(android.view.View.VISIBLE);
        } else {
            view.findViewById(R.id.no_login).setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Cart data is requested only when logged in, while recommendations are requested in both
     * cases.
     */
    private void loadData() {
        if (!CacheLoginUtil.isLogin()) {
            view.findViewById(R.id.no_login).setVisibility(android.view.View.VISIBLE);
        } else {
            view.findViewById(R.id.no_login).setVisibility(android.view.View.GONE);
            presenter.getShoppingCartData();
        }
        presenter.getRecommendData();
    }

    /**
     * Maps flat positions onto sections: the first anyViews.size() positions are header views, and
     * the rest run through each BaseRecyclerView in turn. The view type equals the position, so
     * each position gets its own holder.
     */
    private class ListAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;
            // viewType is the position itself, which is why it can be compared with the header
            // count.
            if (viewType < anyViews.size()) {
                BaseLinearLayoutView view = anyViews.get(viewType);
                holder = new BaseViewHolder((view));
            } else {
                int currentViewIndex = getBaseRecyclerViewIndex(viewType);
                BaseRecyclerView baseRecyclerView = viewList.get(currentViewIndex);
                int livep = getBaseDataPosition(viewType, currentViewIndex);
                holder = baseRecyclerView.getViewHolder(livep, parent);


            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Header views bind themselves; data sections bind the holder at their local position.
            if (position < anyViews.size()) {
                BaseLinearLayoutView view = anyViews.get(position);
                view.bindData();
            } else {
                //需要减去anyViews.size才是pos
                if (position >= anyViews.size()) {
                    int currentViewIndex = getBaseRecyclerViewIndex(position);

                    BaseRecyclerView baseRecyclerView = viewList.get(currentViewIndex);
                    int livep = getBaseDataPosition(position, currentViewIndex);
                    baseRecyclerView.bindData(holder, livep);
                }
            }
        }


        @Override
        public int getItemCount() {
            // Total is one per header view plus each section's getDateSize.
            int size = anyViews.size();
            for (BaseRecyclerView baseRecyclerView :
                    viewList) {
                size += baseRecyclerView.getDateSize();
            }

            return size;
        }


        /**
         * Subtracts the headers, then the sizes of all earlier sections. Example: 2 headers and
         * sections of 3 and 4, position 7 in section 1 gives 7-2=5, then 5-3=2.
         */
        private int getBaseDataPosition(int position, int currentViewIndex) {
            int livep = position - anyViews.size();
            for (int i = 0; i < currentViewIndex; i++) {
                livep -= viewList.get(i).getDateSize();
            }
            return livep;
        }

        /**
         * Returns the first section whose running size exceeds the offset past the headers.
         * Example: 2 headers and sections of 3 and 4, position 7 gives offset 5; the total 3 is
         * not over 5, the total 7 is, so the result is 1. A position past all sections returns 0.
         */
        private int getBaseRecyclerViewIndex(int position) {
            int livep = position - anyViews.size();
            int totalSize = 0;
            int vs = viewList.size();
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
     * Refresh and initial load share the same path.
     */
    private void refresh() {
        loadData();
    }

    @Override
    public void setCartData(CartCacheObject cartCacheObject) {
        closeLoading();
        adapter1.setList(cartCacheObject.getCartCacheBaselist());
        if (cartCacheObject.getCartCacheBaselist().size() > 0) {
            emptyLay.setVisibility(android.view.View.GONE);
            totalPriceTv.setText("￥" + cartCacheObject.getPayPricesNoFree());
            totalYouhuiPriceTv.setText("优惠金额：￥" + cartCacheObject.getJianPrices());
            settlementBtn.setText("去结算(" + cartCacheObject.getJiesuanProductCount() + ")");
        } else {
            emptyLay.setVisibility(android.view.View.VISIBLE);
            totalPriceTv.setText("￥0");
            totalYouhuiPriceTv.setText("优惠金额：￥0");
            settlementBtn.setText("去结算(0)");
        }
        Intent intent = new Intent("updateCartNum");
        getActivity().sendBroadcast(intent);


    }

    @Override
    public void setRecommendData(List<Recommend> recommendList) {
        // The header shows one row only when recommendations exist; a null or empty list hides it,
        // and adapter4 receives the list as given.
        if (recommendList != null && recommendList.size() > 0) {
            adapter3.setItemCount(1);
        } else {
            adapter3.setItemCount(0);
        }
        adapter4.setList(recommendList);


    }

    @Override
    public void toJieSuan() {
        Intent intent = new Intent();
        intent.setClass(getContext(), SettlementActivity.class);
        ((Activity) getContext()).startActivityForResult(intent, 10001);
    }

    @Override
    public void deleteSkuSuccess(CartCacheObject cartCacheObject) {
        if (loadingDailog != null) {
            loadingDailog.dismiss();
        }
        adapter1.setList(cartCacheObject.getCartCacheBaselist());

    }

    @Override
    public Context getMyContext() {
        return getActivity();
    }

    @Override
    public void showLoading(String msg) {
        if (TextUtils.isEmpty(msg)) {
            loadingDailog = LoadingDailog.createLoadingDialog(getContext(), R.string.submiting);
        } else {
            loadingDailog = LoadingDailog.createLoadingDialog(getContext(), msg);
        }
        loadingDailog.show();
    }

    @Override
    public void closeLoading() {
        if (loadingDailog != null && loadingDailog.isShowing()) {
            loadingDailog.dismiss();
            loadingDailog = null;
        }
    }

    @Override
    public void showMessage(String msg) {
        // Toasts use the application context rather than the fragment's activity.
        ToastUtil.showMessage(AppContext.getAppContext(), msg);
    }

    /**
     * 广播接收器
     * 接收更新
     */
    BroadcastReceiver mBroadcastReceiverCart = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadData();
            TTLog.d("Fragment", "注册刷新购物车数据广播");

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads on return from request code 10001, which the host activity hands on.
        if (requestCode == 10001) {
            refresh();
        }
    }
}
