/*
 * Builds one list row of fixed buttons for vlayout's DelegateAdapter. setList or setItemCount
 * decides how many rows exist, and onCreateViewHolder inflates home_adapter_e4. onBindViewHolder
 * wires every button to this adapter and labels the four e4 buttons from the first four CMS
 * entries. Taps come back to onClick, which maps each button id to a fixed page address
 * (onItemClick2), to a login and role check through CacheLoginUtil, or to a list entry
 * (onItemClick). mList and the listener are read at tap time, so later setter calls affect rows
 * already on screen.
 */
package com.ralririo.view.module.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.brisarex.common.ToastUtil;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.entity.CommonCmsEntity;
import com.ralririo.view.utils.imageloadutil.DisplayOptions;

import java.util.List;

public class HomeAdapter2_E4 extends DelegateAdapter.Adapter<HomeAdapter2_E4.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<CommonCmsEntity> mList;
    private DisplayOptions displayOptions;
    /**
     * Row count returned by getItemCount; it starts at 0, so nothing shows until setList or
     * setItemCount raises it.
     */
    private int mItemCount = 0;

    /**
     * While this is null, taps on the e1, e2 and e4 buttons do nothing, and the e3 buttons can
     * only reach their toast branch.
     */
    private HomeAdapter2_E4.OnItemClickLitener mOnItemClickLitener;//条目点击监听事件
    /**
     * Told only about exceptions caught in onBindViewHolder; while it is null those exceptions are
     * dropped silently.
     */
    private CallBack mCallBack;//出错回调

    /**
     * Sets any count directly, unlike setList. Each extra row binds the same first four entries
     * because onBindViewHolder ignores its position, so setItemCount(2) with a four-entry list
     * shows the same buttons twice.
     */
    public void setItemCount(int mCount) {
        this.mItemCount = mCount;
        this.notifyDataSetChanged();
    }

    public HomeAdapter2_E4(Context context, List<CommonCmsEntity> mList) {
        this.mContext = context;
        this.mList = mList;
        displayOptions = new DisplayOptions(R.drawable.default_640_260, R.drawable.default_640_260);

    }

    /**
     * Keeps the caller's list reference and raises the count to 1 only for a non-empty list. A
     * null or empty list leaves mItemCount as it was. For example, four entries give count 1 and
     * one row; a later empty list keeps count 1, and that row is bound as GONE.
     */
    public void setList(List<CommonCmsEntity> mList) {
        this.mList = mList;
        if (this.mList != null && this.mList.size() > 0) {
            mItemCount = 1;
        }
        this.notifyDataSetChanged();//刷新
    }

    /**
     * 设置屏幕点击事件
     *
     * @param onItemClickLitener
     */
    public void setOnItemClickLitener(HomeAdapter2_E4.OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }


    public void setOnCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }


    /**
     * The host supplies toLogin for a logged-out tap on an e3 button, onItemClick2 with a page
     * address for the e1, e2 and allowed e3 buttons, and onItemClick with a list entry for the e4
     * buttons.
     */
    public interface OnItemClickLitener {

        void toLogin();

        void onItemClick(CommonCmsEntity entity, int position);

        void onItemClick2(String url, int position);
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Lays this adapter's rows out one under another within the shared vlayout list.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        return layoutHelper;
    }


    @Override
    public HomeAdapter2_E4.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeAdapter2_E4.MyViewHolder holder = null;

        View view = LayoutInflater.from(mContext).inflate(
                R.layout.home_adapter_e4, parent, false);
        holder = new HomeAdapter2_E4.MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(HomeAdapter2_E4.MyViewHolder holder, final int position) {
        // The try covers the whole bind, so a short list or a missing view id ends in
        // CallBack.onErrorOccurred instead of a crash.
        try {

            if (mList != null && mList.size() > 0) {
                holder.itemView.setVisibility(View.VISIBLE);

                // The adapter itself is the listener for every button, so onClick tells them apart
                // by view id.
                holder.iv_home_e1_1.setOnClickListener(this);
                holder.iv_home_e1_2.setOnClickListener(this);
                holder.iv_home_e1_3.setOnClickListener(this);


                holder.btn_home_e2_1.setOnClickListener(this);
                holder.btn_home_e2_2.setOnClickListener(this);
                holder.btn_home_e2_3.setOnClickListener(this);
                holder.btn_home_e2_4.setOnClickListener(this);

                holder.btn_home_e3_1.setOnClickListener(this);
                holder.btn_home_e3_2.setOnClickListener(this);

                holder.btn_home_e4_1.setOnClickListener(this);
                holder.btn_home_e4_2.setOnClickListener(this);
                holder.btn_home_e4_3.setOnClickListener(this);
                holder.btn_home_e4_4.setOnClickListener(this);

                // Needs at least four entries. With three, get(3) throws after three titles are
                // set, the listeners stay attached, and the catch reports the error.
                holder.btn_home_e4_1.setText(mList.get(0).getTitle());
                holder.btn_home_e4_2.setText(mList.get(1).getTitle());
                holder.btn_home_e4_3.setText(mList.get(2).getTitle());
                holder.btn_home_e4_4.setText(mList.get(3).getTitle());

            } else {
                holder.itemView.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            if (mCallBack != null) {
                mCallBack.onErrorOccurred();
            }
        }
    }

    /**
     * Left empty; vlayout calls this besides onBindViewHolder, which does all the binding.
     */
    @Override
    protected void onBindViewHolderWithOffset(HomeAdapter2_E4.MyViewHolder holder, int position, int offsetTotal) {

    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }


    /**
     * Fixed type 2 for every position; the other home adapters return 3 and 4, so each adapter's
     * rows keep a distinct view type.
     */
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * Each cast assumes the id names a Button in home_adapter_e4; an id the layout lacks leaves
     * its field null.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        Button btn_eyc;
        Button iv_home_e1_1;
        Button iv_home_e1_2;
        Button iv_home_e1_3;

        Button btn_ejf;
        Button btn_home_e2_1;
        Button btn_home_e2_2;
        Button btn_home_e2_3;
        Button btn_home_e2_4;

        Button btn_esuda;
        Button btn_home_e3_1;
        Button btn_home_e3_2;

        Button btn_esc;
        Button btn_home_e4_1;
        Button btn_home_e4_2;
        Button btn_home_e4_3;
        Button btn_home_e4_4;


        public MyViewHolder(View view) {
            super(view);

            btn_eyc = (Button) view.findViewById(R.id.btn_eyc);
            // The iv_home_e1_* fields hold the btn_home_e1_* views, whose ids are the ones onClick
            // switches on.
            iv_home_e1_1 = (Button) view.findViewById(R.id.btn_home_e1_1);
            iv_home_e1_2 = (Button) view.findViewById(R.id.btn_home_e1_2);
            iv_home_e1_3 = (Button) view.findViewById(R.id.btn_home_e1_3);

            btn_ejf = (Button) view.findViewById(R.id.btn_ejf);
            btn_home_e2_1 = (Button) view.findViewById(R.id.btn_home_e2_1);
            btn_home_e2_2 = (Button) view.findViewById(R.id.btn_home_e2_2);
            btn_home_e2_3 = (Button) view.findViewById(R.id.btn_home_e2_3);
            btn_home_e2_4 = (Button) view.findViewById(R.id.btn_home_e2_4);

            btn_esuda = (Button) view.findViewById(R.id.btn_esuda);
            btn_home_e3_1 = (Button) view.findViewById(R.id.btn_home_e3_1);
            btn_home_e3_2 = (Button) view.findViewById(R.id.btn_home_e3_2);

            btn_esc = (Button) view.findViewById(R.id.btn_esc);
            btn_home_e4_1 = (Button) view.findViewById(R.id.btn_home_e4_1);
            btn_home_e4_2 = (Button) view.findViewById(R.id.btn_home_e4_2);
            btn_home_e4_3 = (Button) view.findViewById(R.id.btn_home_e4_3);
            btn_home_e4_4 = (Button) view.findViewById(R.id.btn_home_e4_4);

        }

    }

    public interface CallBack {
        void onErrorOccurred();
    }

    @Override
    public void onClick(View v) {
        // Only views registered in onBindViewHolder arrive here; each e1 and e2 case passes one
        // fixed page address with position 0.
        switch (v.getId()) {
            case R.id.btn_home_e1_1:
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick2("http://webapi.example/html/eAdvantage.html", 0);
                }
                break;
            case R.id.btn_home_e1_2:
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick2("http://webapi.example/html/applyStorage.html", 0);
                }
                break;
            case R.id.btn_home_e1_3:
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick2("http://webapi.example/html/eHosted.html", 0);
                }
                break;

            case R.id.btn_home_e2_1:
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick2("http://webapi.example/html/cangdanrongzi.html", 0);
                }
                break;
            case R.id.btn_home_e2_2:
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick2("http://webapi.example/html/caigoupeizi.html", 0);
                }
                break;
            case R.id.btn_home_e2_3:
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick2("http://webapi.example/html/yingshouzhangkuan.html", 0);
                }
                break;
            case R.id.btn_home_e2_4:
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick2("http://webapi.example/html/zichandiya.html", 0);
                }
                break;
            case R.id.btn_home_e3_1:
                // Logged-out users go to toLogin; logged-in users who are not business users get
                // only a toast; only logged-in business users have the page opened through
                // onItemClick2.
                if (CacheLoginUtil.isLogin()) {
                    if (CacheLoginUtil.isBusiness()){
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick2("http://webapi.example/html/send.html", 0);
                        }
                    } else {
                        ToastUtil.showMessage(mContext, "目前仅对租仓用户开放");
                    }
                } else {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.toLogin();
                    }
                }

                break;
            case R.id.btn_home_e3_2:
                if (CacheLoginUtil.isLogin()) {
                    if (CacheLoginUtil.isBusiness()) {
                        if (mOnItemClickLitener != null) {
                            mOnItemClickLitener.onItemClick2("http://webapi.example/html/ereach-waybill.html", 0);
                        }
                    } else {
                        ToastUtil.showMessage(mContext, "目前仅对租仓用户开放");
                    }
                } else {
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.toLogin();
                    }
                }

                break;
            // Reads the list at click time, outside the bind's try block. Entry 0 must still exist
            // when the button is tapped; a missing entry 1, 2 or 3 is skipped.
            case R.id.btn_home_e4_1:
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(mList.get(0), 0);
                }
                break;
            case R.id.btn_home_e4_2:
                if (mOnItemClickLitener != null && mList.size() > 1) {
                    mOnItemClickLitener.onItemClick(mList.get(1), 0);
                }
                break;
            case R.id.btn_home_e4_3:
                if (mOnItemClickLitener != null && mList.size() > 2) {
                    mOnItemClickLitener.onItemClick(mList.get(2), 0);
                }
                break;
            case R.id.btn_home_e4_4:
                if (mOnItemClickLitener != null && mList.size() > 3) {
                    mOnItemClickLitener.onItemClick(mList.get(3), 0);
                }
                break;
        }
    }
}
