/*
 * Shows a product's reviews in a vertical RecyclerView and pages them in from the server fifteen
 * at a time. install puts the review type and product code into the arguments, and onCreateView
 * reads them back and issues the first load. A scroll listener asks for the next page once the
 * last row is visible. The RecyclerView's tag is the state shared between that listener and the
 * response handlers, and holds loading, more or complete. Each response either replaces or extends
 * the list the adapter reads, then switches between the list and the empty placeholder.
 */
package com.ralririo.view.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.brisarex.http.Response;
import cn.brisarex.http.VolleyError;

import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.Api;
import com.ralririo.view.api.HttpApiHeader;
import com.ralririo.view.bean.Comment;
import com.ralririo.view.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentFragment extends BaseFragment {
    /**
     * Both are filled from the arguments by getArgumentsData and passed unchanged to
     * Api.getProductComment on every load.
     */
    private String talktype;
    private String productcode;
    private RecyclerView rv;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Backing store for RvAdapter: a refresh replaces it, a later page appends to it, and its size
     * also decides which page to request next.
     */
    private List<Comment> list = new ArrayList<>();
    private RvAdapter adapter;
    private View view;
    /**
     * These states are kept as the RecyclerView's tag rather than in a field, and the scroll
     * listener reads them back by parsing the tag's string form.
     */
    private static final int LISTVIEW_DATA_LOADING = 0;    // 正在加载
    private static final int LISTVIEW_DATA_MORE = 1;    //加载完成
    private static final int LISTVIEW_DATA_COMPLET =2;    // 全部加载完成
    /**
     * REFRESH and MORE reuse the values 0 and 1 only as action codes for load; they are compared
     * with load's argument, never with the tag.
     */
    private final int REFRESH =LISTVIEW_DATA_LOADING;
    private final int MORE =LISTVIEW_DATA_MORE;

    /**
     * Puts both strings under the keys getArgumentsData reads; create the fragment this way,
     * because getArgumentsData uses the arguments Bundle without a null check.
     */
    public static CommentFragment install(String talktype,String productcode){
        CommentFragment commentFragment =new CommentFragment();
        Bundle bundle =new Bundle();
        bundle.putString("talktype",talktype);
        bundle.putString("productcode",productcode);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    private void getArgumentsData() {
        Bundle bundle =getArguments();
        talktype = bundle.getString("talktype");
        productcode =bundle.getString("productcode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_commnet, null);

        rv =(RecyclerView)view.findViewById(R.id.rv);
        linearLayoutManager =new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(linearLayoutManager.VERTICAL);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);
        adapter =new RvAdapter();
        rv.setAdapter(adapter);

        rv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem =linearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem =linearLayoutManager.findLastVisibleItemPosition();
                int totalItemCount =linearLayoutManager.getItemCount();
                // 判断是否滚动到底部
                int lvDataState=   Integer.valueOf(rv.getTag().toString());;
                // The next page is requested only when the last visible position is the list's
                // last index and the previous page came back full (state MORE). For example, with
                // 30 items loaded, it fires once position 29 is on screen.
                if (lastVisibleItem == list.size()-1 && lvDataState==LISTVIEW_DATA_MORE) {
                    if (lvDataState != LISTVIEW_DATA_COMPLET) {
                        // Setting LOADING before calling load stops further scroll events from
                        // starting duplicate requests until a callback sets the tag back.
                        rv.setTag(LISTVIEW_DATA_LOADING);
                        load(MORE);
                    }
                }
            }
        });

        // The arguments must be read before the first load, since the request sends talktype and
        // productcode.
        getArgumentsData();
        load(REFRESH);
        return view;
    }

    private void load(int action) {

        int pageindex=1;
        if(action==MORE){
            // The page comes from the number of items held, by integer division: 30 items gives
            // 30/15+1 = 3, and 37 also gives page 3. A refresh always asks for page 1.
            pageindex =list.size()/15+1;
        }
        // The page size "15" has to agree with the 15 in the page formula above and in the
        // short-page check below.
        Api.getProductComment(productcode, talktype, pageindex + "", "15", AppContext.getAppContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    HttpApiHeader headerObject = HttpApiHeader.parseObject(jsonObject);
                    // On a non-normal header the server message is shown, the list stays as it
                    // was, and paging is allowed again.
                    if (headerObject.getCode() != HttpApiHeader.CODE_NORMAL) {
                        Toast.makeText(appContext, headerObject.getMessage(), Toast.LENGTH_SHORT).show();
                        rv.setTag(LISTVIEW_DATA_MORE);
                        return;
                    }

                    // Reviews sit under GoodsReviewList.reviewList. A missing key throws
                    // JSONException, and the catch then resets the tag to MORE without touching
                    // the list.
                    JSONObject goodsReviewList = jsonObject.getJSONObject("GoodsReviewList");
                    JSONArray jsonArray = goodsReviewList.getJSONArray("reviewList");
                    List<Comment> templist = Comment.parseArrayJson(jsonArray);
                    if(action ==REFRESH){
                        // A refresh swaps the list reference itself; the adapter reads the field
                        // on every call, so it sees the new list.
                        list=templist;
                    }else {
                        list.addAll(templist);
                    }
                    adapter.notifyDataSetChanged();
                    // Worked case: a page of 15 leaves the state at MORE, so the next scroll to
                    // the end asks for page 2. A page of 8 ends at COMPLET, and the listener loads
                    // nothing more.
                    rv.setTag(LISTVIEW_DATA_MORE);
                    // A page shorter than 15 is the last one.
                    if (templist.size() < 15) {
                        rv.setTag(LISTVIEW_DATA_COMPLET);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rv.setTag(LISTVIEW_DATA_MORE);
                }finally {
                    // The finally block also runs after the early return on a non-normal header,
                    // so every parsed response updates the placeholder. The network-error path
                    // below does not reach it.
                    if(list!=null && list.size()>0){
                        view.findViewById(R.id.nullRL).setVisibility(View.GONE);
                        rv.setVisibility(View.VISIBLE);
                    }else {
                        view.findViewById(R.id.nullRL).setVisibility(View.VISIBLE);
                        rv.setVisibility(View.GONE);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network failure the list and the visibility stay as they were; resetting
                // the tag to MORE lets a later scroll to the end retry.
                Toast.makeText(appContext, "网络异常", Toast.LENGTH_SHORT).show();
                rv.setTag(LISTVIEW_DATA_MORE);
            }
        });
    }

    /**
     * Reads the outer list field directly, so a replaced list is picked up at the next
     * notifyDataSetChanged.
     */
    private class RvAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated with appContext from BaseFragment and no parent.
            return new RvViewHolder(LayoutInflater.from(appContext).inflate(R.layout.comment_item, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            RvViewHolder holderView = (RvViewHolder) holder;
            Comment comment = list.get(position);

            holderView.content.setText(comment.getReviewContent());
            holderView.nickname.setText(comment.getStoreName());
            holderView.date.setText(comment.getCreateTime());

            // The grade is parsed as a float only when it is non-empty; an empty grade leaves the
            // rating bar as it was.
            String scroce = comment.getGrade();
            if (!TextUtils.isEmpty(scroce)) {
                holderView.comment_rating_bar.setRating(Float.valueOf(scroce));
            }
        }

        /**
         * Looks up the four row views once per inflated row, so binding only sets their values.
         */
        private class RvViewHolder extends RecyclerView.ViewHolder {
            public TextView content;
            public RatingBar comment_rating_bar;
            public TextView nickname;
            public TextView date;

            public RvViewHolder(View itemView) {
                super(itemView);
                content = (TextView) itemView.findViewById(R.id.content);
                comment_rating_bar = (RatingBar) itemView.findViewById(R.id.comment_rating_bar);
                nickname = (TextView) itemView.findViewById(R.id.nickname);
                date = (TextView) itemView.findViewById(R.id.date);
            }
        }
    }
}
