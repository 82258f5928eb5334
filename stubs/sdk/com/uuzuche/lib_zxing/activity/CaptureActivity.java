// Stand-in for the QR scanner SDK (com.uuzuche.lib_zxing): a scan screen that hosts
// CaptureFragment and hands the decoded text back as its result (RESULT_OK, CodeUtils extras).
package com.uuzuche.lib_zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class CaptureActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The fragment goes straight into the window content, not the library's camera layout,
            // and only on first start, so a restored fragment is kept.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new CaptureFragment()).commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CaptureFragment) {
            ((CaptureFragment) fragment).setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    finishWith(CodeUtils.RESULT_SUCCESS, result);
                }

                @Override
                public void onAnalyzeFailed() {
                    finishWith(CodeUtils.RESULT_FAILED, "");
                }
            });
        }
    }

    private void finishWith(int type, String text) {
        Intent data = new Intent();
        data.putExtra(CodeUtils.RESULT_TYPE, type);
        data.putExtra(CodeUtils.RESULT_STRING, text);
        setResult(RESULT_OK, data);
        finish();
    }
}
