/*
 * Shows a two-pane category browser: a left list of top-level categories and a right grid for the
 * selected one, with a title above the grid. onCreateView wires the views, builds its own
 * presenter and asks it for data, and pull-to-refresh asks again. The presenter answers through
 * updateData, which fills the left list and selects its first entry. Selecting a left entry goes
 * through LeftAdapter's callback, which sets the title and the grid data. Tapping a grid item
 * opens the search page filtered by that item's type id, and the presenter is unsubscribed when
 * the view is destroyed.
 */
package com.ralririo.view.module.classification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralririo.mvp.app.AppApplication;
import com.ralririo.mvp.base.SimpleBackPage;
import com.ralririo.mvp.helper.UIHelper;
import com.ralririo.view.R;
import com.ralririo.view.data.entities.Classification;
import com.ralririo.view.ui.SearchActivtiy;
import com.ralririo.view.ui.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class CatalistTypeFragment extends BaseFragment implements ClassificationContract.View {

    private ClassificationContract.Presenter mPresenter;

    private SmartRefreshLayout refreshLayout;
    private ListView lv_left;
    private GridView lv_right;
    private LeftAdapter leftAdapter;
    private RightAdapter rightAdapter;
    private TextView txt_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View viewRoot = inflater.inflate(R.layout.fragment_type, container, false);
        viewRoot.findViewById(R.id.search_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivtiy.class);
                startActivity(intent);
            }
        });
        // init must run before loadData, since loadData uses the presenter that init creates.
        init(viewRoot);
        loadData();
        return viewRoot;
    }

    private void init(View viewRoot) {
        // The presenter is built here rather than handed in through setPresenter, and it keeps
        // this fragment as its view; each new view gets a new presenter.
        mPresenter = new ClassificationPresenter(this);
        lv_left = viewRoot.findViewById(R.id.lv_left);
        lv_right = viewRoot.findViewById(R.id.lv_right);
        txt_title = viewRoot.findViewById(R.id.txt_title);
        refreshLayout = viewRoot.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The header closes after a fixed 1000 ms whether or not the request has answered,
                // so the spinner is not tied to the response.
                refreshlayout.finishRefresh(1000);
                mPresenter.getCataListNew();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setEnableOverScrollBounce(false);
        // Both adapters start with no data; the left one is filled in updateData and the right one
        // only through the selection callback.
        leftAdapter = new LeftAdapter(getActivity(), null);
        rightAdapter = new RightAdapter(getActivity(), null);
        lv_left.setAdapter(leftAdapter);
        lv_right.setAdapter(rightAdapter);
        //设置左侧联动
        lv_left.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter resolves the tapped position and hands back the entry's name and
                // list, which replace the title and the grid contents.
                leftAdapter.setSelectItem(position, new LeftAdapter.SelectCallback() {
                    @Override
                    public void callback(String typeName, List<Classification> classificationList) {
                        txt_title.setText(typeName);
                        rightAdapter.setData(classificationList);
                    }
                });
            }
        });

        lv_right.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItem returns a plain Object, so the cast relies on RightAdapter holding
                // Classification items; the numeric type id travels as a string under the
                // "type_id" key.
                Classification type = (Classification) rightAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("type_id", String.valueOf(type.getTypeId()));
                UIHelper.showSimpleBackWithFlag(AppApplication.getContext(), SimpleBackPage.SEARCH,
                        bundle);
            }
        });
    }

    /**
     * Failure texts and non-zero response codes from the presenter arrive here and are not
     * displayed.
     */
    @Override
    public void showMessage(String msg) {

    }

    private void loadData() {
        mPresenter.getCataListNew();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Because every onCreateView creates a fresh presenter, each one is unsubscribed when its
        // view goes away.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Left empty because init constructs the presenter directly.
     */
    @Override
    public void setPresenter(ClassificationContract.Presenter presenter) {

    }

    @Override
    public void updateData(List<Classification> classifications) {
        // The list is replaced first so that selecting position 0 shows the first category's title
        // and grid after each load or refresh.
        leftAdapter.setData(classifications);
        leftAdapter.setSelectItem(0, new LeftAdapter.SelectCallback() {
            @Override
            public void callback(String typeName, List<Classification> classificationList) {
                txt_title.setText(typeName);
                rightAdapter.setData(classificationList);
            }
        });
    }
}
