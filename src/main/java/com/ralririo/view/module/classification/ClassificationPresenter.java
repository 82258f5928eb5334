/*
 * Loads the category list for the fragment and reshapes it for display. getCataListNew gathers
 * request parameters, signs them and passes the call to the repository, registering the result
 * with addDisposable. A reply with header code 0 is regrouped so that each level-3 category hangs
 * under its level-1 grandparent, and only the level-1 list goes to the view. Any other code, or a
 * failed call, sends its message text to showMessage instead.
 */
package com.ralririo.view.module.classification;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ralririo.view.cache.CacheDataUtil;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.data.AppDataRepository;
import com.ralririo.view.data.CallBack;
import com.ralririo.view.data.HttpUtil;
import com.ralririo.view.data.entities.Classification;
import com.ralririo.view.data.entities.ClassificationList;
import com.ralririo.view.module.BasePresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassificationPresenter extends BasePresenter implements ClassificationContract.Presenter {

    private AppDataRepository mAppDataRepository;
    private ClassificationContract.View mUI;

    public ClassificationPresenter(ClassificationContract.View ui) {
        this.mUI = ui;
        this.mAppDataRepository = new AppDataRepository();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getCataListNew() {
        Map<String, String> params = new HashMap<String, String>();
        // The token is sent only when one is cached; requests without one simply omit it.
        if (!TextUtils.isEmpty(CacheLoginUtil.getToken())) {
            params.put("token", CacheLoginUtil.getToken());
        }
        try {
            // cityId is the cached lon/lat string, trimmed and URL-encoded; UTF-8 is always
            // available, so the catch exists only because the checked exception must be handled.
            String cityId = URLEncoder.encode(
                    CacheDataUtil.getLonLat().trim(), "UTF-8");
            params.put("cityId", cityId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The signature covers the parameters gathered so far and is added last, so it is not
        // itself part of the signed set.
        String sign = HttpUtil.makeOldSign("getcatalistnew", params);
        params.put("sign", sign);
        addDisposable(mAppDataRepository.getCataListNew(params, new CallBack<ClassificationList>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSucceed(ClassificationList result) {
                if (result.getHeader().getCode() == 0) {
                    mUI.updateData(assembleClassificationData(result.getCataListNew()));
                } else {
                    mUI.showMessage(result.getHeader().getMessage());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                mUI.showMessage(throwable.getMessage());
            }
        }));
    }

    /**
     * 把分类数据重新组装：第三级分类挂到所属的第一级分类下
     *
     * @param classifications 分类列表
     * @return 重新组装后的数据
     */
    private List<Classification> assembleClassificationData(final List<Classification> classifications) {
        List<Classification> temp = new ArrayList<Classification>();
        // First pass indexes every item by typeId and keeps level-1 items in input order; a
        // duplicate typeId overwrites the earlier entry in the index.
        SparseArray<Classification> tempMap = new SparseArray<Classification>();
        for (Classification c : classifications) {
            tempMap.put(c.getTypeId(), c);
            //获取第一级分类
            if (c.getLevel() == 1) {
                temp.add(c);
            }
        }
        for (Classification c : classifications) {
            //获取第三级分类
            if (c.getLevel() == 3) {
                // Two hops up: a level-3 item with id 30 and parent 20, where 20's parent is 10,
                // is appended to item 10's subList. If either hop is missing from the index, the
                // item is dropped.
                Classification parent = tempMap.get(c.getParentId());
                Classification key = parent == null ? null : tempMap.get(parent.getParentId());
                if (key != null) {
                    // The grandparent's existing subList is extended in place, otherwise a new one
                    // is created, so the input objects themselves are modified.
                    List<Classification> sublist = key.getSubList();
                    if (sublist != null) {
                        sublist.add(c);
                    } else {
                        List<Classification> sublist1 = new ArrayList<Classification>();
                        sublist1.add(c);
                        key.setSubList(sublist1);
                    }
                }
            }
        }
        // Level-2 items serve only as links and are not returned; a level-3 item whose grandparent
        // is not level 1 is attached but never shown.
        return temp;
    }
}
