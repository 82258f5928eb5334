/*
 * Discover tab with three entries: a code scanner, image recognition and shake. onCreateView wires
 * each entry's tap to a method that navigates through GoToActivity, using the activity held by
 * BaseFragment. Shake requires a logged-in user and otherwise opens the login screen.
 */
package com.ralririo.view.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.cache.CacheLoginUtil;
import com.ralririo.view.ui.GoToActivity;
import com.ralririo.view.ui.base.BaseFragment;
import com.ralririo.view.utils.Utils;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Map;

import cn.brisarex.common.ToastUtil;

/**
 *  发现界面
 *
 */
public class FindFragment extends BaseFragment {


    /**
     * Needs no arguments, so it only constructs the fragment.
     */
    public static FindFragment install(){
        FindFragment findFragment =new FindFragment();
        return findFragment;
    }


    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view =inflater.inflate(R.layout.fragment_find,null);

        TextView txt_title =(TextView)view.findViewById(R.id.txt_title);
        txt_title.setText("发现");
        view.findViewById(R.id.txt_saosao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSaoSao(v);
            }
        });


        view.findViewById(R.id.txt_wineIdentify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toWineIdentifyActivity(v);
            }
        });
        view.findViewById(R.id.txt_yyy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toYyy(v);
            }
        });

        return  view;
    }

    /**
     * 跳转到图片识别页面
     */
    public void toWineIdentifyActivity(View view){
        GoToActivity.toWineIdentifyActivity(activity);
    }

    /**
     * 跳转到摇一摇
     */
    public  void toYyy(View view){
       // The login state is checked at tap time, so logging in and coming back makes the same tap
       // open shake.
       if(CacheLoginUtil.isLogin()){
           GoToActivity.toShakeActivity(activity);
       }else{
           GoToActivity.toLogin(activity);
       }
    }

    /**
     * 扫描二维码，条形码
     */
    public static final int REQUEST_CODE = 111;
    /**
     * The scanner is started through the activity for a result with REQUEST_CODE 111, which
     * MainActivity hands to the current tab as it is; onActivityResult below opens the
     * goods of a scanned goods code (type=1&tag=X), like the scan screen.
     */
    public void toSaoSao(View v){
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        getActivity().startActivityForResult(intent, REQUEST_CODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE whose result type is RESULT_SUCCESS are handled; a
        // cancelled scan with no data, or any other result type, is ignored silently.
        if (requestCode == REQUEST_CODE && data != null && data.getIntExtra(CodeUtils.RESULT_TYPE, 0) == CodeUtils.RESULT_SUCCESS) {
            Map<String, String> map = Utils.parseQrcodeStr(data.getStringExtra(CodeUtils.RESULT_STRING));
            // The scanned text is split into key–value pairs; any type other than "1" shows an
            // error, while type 1 with an empty tag does nothing.
            if (!"1".equals(map.get("type"))) {
                ToastUtil.showMessage(getActivity(), "该二维码错误");
            } else if (!TextUtils.isEmpty(map.get("tag"))) {
                GoToActivity.toGoodsDetail(activity, map.get("tag"));
            }
        }
    }

}
