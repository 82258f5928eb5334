/*
 * Builds a centered dialog from any layout resource with one fixed style. It hands itself to a
 * caller-supplied callback during construction, so the caller can find and wire the views.
 */
package com.ralririo.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ralririo.view.R;

/**
 * 公共dialog
 */
public class CommonDialog extends Dialog {

    private CommonDialogInterface mScoreDialogInterface;

    public CommonDialog(Context context, int LayoutId, CommonDialogInterface scoreDialogInterface) {
        // The public constructor always applies R.style.commentdialog.
        this(context, R.style.commentdialog, LayoutId, scoreDialogInterface);
    }

    private CommonDialog(Context context, int style, int LayoutId, CommonDialogInterface scoreDialogInterface) {
        super(context, style);
        setContentView(LayoutId);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow(); //获取当前Dialog的Window
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取Window的属性
        dialogWindow.setGravity(Gravity.CENTER); //设置Window的位置
        dialogWindow.setAttributes(lp); //将属性设置给Window
        // Runs last, after the content view and window are set up, so the callback can look up
        // views by id. A null callback throws here.
        scoreDialogInterface.init(this);
    }

    /**
     * 初始化View
     */
    public interface CommonDialogInterface {
        public void init(CommonDialog dialog);
    }


}
