/*
 * Lists the recently searched keywords that LocalApi has cached, with a footer button that clears
 * the history. The list is reloaded on a background AsyncTask on every onResume. The task swaps
 * the list reference, and the adapter reads the field directly, so swapping and notifying is
 * enough. Tapping a keyword tells the optional listener, opens the search page with that keyword
 * and finishes the host activity.
 */
package com.ralririo.view.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.AppContext;
import com.ralririo.view.R;
import com.ralririo.view.api.LocalApi;
import com.ralririo.view.ui.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class RecentlySearcherFragment extends Fragment{


    private Activity activity;

    private AppContext appContext;
    /**
     * The adapter reads this field on every call. It starts empty in initView, so the list can
     * draw before the first load completes.
     */
    private List<String> allSearchList;
    private ListView all_search_lv;
    private SearchAdapter searchAdapter;
    private View footerView;

    public void setOnSearchListener(OnSearchListener onSearchListener){
        this.onSearchListener = onSearchListener;
    }

    /**
     * Optional. When it is null, the item click still navigates to search.
     */
    private OnSearchListener onSearchListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the application object is an AppContext; the cast fails otherwise.
        appContext = (AppContext) getActivity().getApplicationContext();
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_searcher, container, false);
        initView(convertView);
        return convertView;
    }

    public void initView(View convertView){
        all_search_lv = (MyListView) convertView.findViewById(R.id.all_search_lv);
        allSearchList = new ArrayList<>();
        searchAdapter = new SearchAdapter();
        footerView = LayoutInflater.from(appContext).inflate(R.layout.all_search_footer, null);
        // The footer is added before setAdapter because, on platform versions before KitKat,
        // addFooterView after setAdapter throws.
        all_search_lv.addFooterView(footerView);
        all_search_lv.setAdapter(searchAdapter);

        Button changBtn = (Button) footerView.findViewById(R.id.chang_all_search_btn);
        changBtn.setText(R.string.clear_search_history);
        changBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored cache first and then the in-memory list, so both agree until
                // the next onResume reloads.
                LocalApi.getInstall(appContext).clearCacheSearchRecently();
                allSearchList.clear();
                searchAdapter.notifyDataSetChanged();
            }
        });

        all_search_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header view, so a row's position indexes allSearchList directly.
                String allSearch = allSearchList.get(position);
                if(onSearchListener != null){
                    onSearchListener.searched(allSearch);
                }
                Bundle bundle = new Bundle();
                // The search page reads the keyword from the bundle under "key_word".
                bundle.putString("key_word", allSearch);

                UIHelper.showSimpleBackWithFlag(getActivity(), SimpleBackPage.SEARCH, bundle);
                SearchActivtiy activtiy = (SearchActivtiy) getActivity();
                // Closes the host so that going back from the results skips this screen.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading each time the fragment resumes picks up searches made or cleared while it was
        // hidden.
        loadData();
    }

    public void loadData(){
        new AsyncTask<Object, Object, List<String>>(){
            @Override
            protected List<String> doInBackground(Object... params) {
                // Reads the cache on the background thread, off the UI thread.
                Set<String> allSearchSet = LocalApi.getInstall(appContext).getCacheSearchRecntly();
                // Copies the set into a list, so the display order follows the set's iteration
                // order. A null set stays null.
                return (allSearchSet == null) ? null : new ArrayList<>(allSearchSet);
            }

            @Override
            protected void onPostExecute(List<String> allSearches) {
                // A null result leaves the previous list in place rather than emptying it.
                if (allSearches != null) {
                    allSearchList = allSearches;
                    searchAdapter.notifyDataSetChanged();
                }
            }
        }.execute();
    }




    public class SearchAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return allSearchList.size();
        }

        @Override
        public Object getItem(int position) {
            return allSearchList.get(position);
        }

        @Override
        public long getItemId( int position) {
            // Ids are just positions, because the rows have no stable keys.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HolderView holderView = null;
            // Reuses the recycled row and its cached holder, so findViewById runs once per row
            // rather than once per bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(RecentlySearcherFragment.this.getActivity()).inflate(R.layout.list_item,
                        parent, false);
                holderView = new HolderView(convertView);
                convertView.setTag(holderView);
            } else {
                holderView = (HolderView) convertView.getTag();
            }
            String allSearch = allSearchList.get(position);
            // A null keyword is shown as an empty row.
            allSearch = allSearch == null ? "" : allSearch;
            holderView.title_txt.setText(allSearch);
            return convertView;
        }

        public class HolderView{
            public TextView title_txt;
            public HolderView(View convertView){
                this.title_txt = (TextView) convertView.findViewById(R.id.title_txt);
            }
        }

    }


    /**
     * Lets the host learn which keyword was picked before the fragment opens the search page.
     */
    public interface OnSearchListener{
        void searched(String keyword);
    }

}
