/*
 * Builds the app's loading and alert dialogs through static factories that inflate a layout,
 * optionally set its message text or image, and decide whether the back key can cancel. Every
 * factory uses the themed constructor, which stores the context as an Activity. show uses that
 * Activity to refuse to appear over a finishing screen. Variants built with a false flag install a
 * key listener that finishes the Activity on back; in the other variants, a back press that
 * reaches onKeyDown dismisses the dialog.
 */
package com.ralririo.view.ui.weget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralririo.view.R;

public class LoadingDailog extends Dialog {

    private Activity activity;

    /**
     * This constructor leaves activity null, so show never displays a dialog built with it.
     */
    public LoadingDailog(Context context) {
        super(context);
    }

    public LoadingDailog(Context context, int theme) {
        super(context, theme);
        // The context must be an Activity; the cast fails for any other Context.
        activity = (Activity) context;

    }

    /**
     * 得到自定义的progressDialog
     */
    public static LoadingDailog createLoadingDialog(Context context) {

        // 首先得到整个View
        final LoadingDailog dailog = new LoadingDailog(context, R.style.loading_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);

        dailog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dailog.setCancelable(false);// 不可以用"返回键"取消
        return dailog;
    }


    /**
     * flag true makes the dialog cancelable; false consumes every key through the listener below,
     * so back finishes the owning Activity instead of closing the dialog.
     */
    public static LoadingDailog createLoadingDialog(Context context, boolean flag) {

        // 首先得到整个View   cancelable
        final LoadingDailog dailog = new LoadingDailog(context, R.style.loading_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);

        dailog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dailog.setCancelable(flag);// 是否可以用"返回键"取消
        if (!flag) {
            // 不可取消时按返回键关闭所在的Activity
            dailog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                    // Returning true for every key, not just back, means no key reaches onKeyDown
                    // while this listener is set.
                    return true;
                }
            });
        }
        return dailog;
    }


    public static LoadingDailog createLoadingDialog(Context context, String msg, boolean flag) {

        // 首先得到整个View   cancelable
        final LoadingDailog dailog = new LoadingDailog(context, R.style.loading_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        dailog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView msgTxt = (TextView) v.findViewById(R.id.message);
        msgTxt.setText(msg);

        dailog.setCancelable(flag);// 是否可以用"返回键"取消
        if (!flag) {
            // 不可取消时按返回键关闭所在的Activity
            dailog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                    return true;
                }
            });
        }
        return dailog;
    }

    public static LoadingDailog createLoadingDialog(Context context, String msg) {

        // 首先得到整个View   cancelable
        final LoadingDailog dailog = new LoadingDailog(context, R.style.loading_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        TextView msgTxt = (TextView) v.findViewById(R.id.message);
        msgTxt.setText(msg);
        dailog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dailog.setCancelable(false);// 不可以用"返回键"取消
        return dailog;
    }


    public static LoadingDailog createLoadingDialog(Context context, int id) {

        // 首先得到整个View   cancelable
        final LoadingDailog dailog = new LoadingDailog(context, R.style.loading_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        TextView msgTxt = (TextView) v.findViewById(R.id.message);
        // id is a string resource id, so setText looks up the text rather than showing the number.
        msgTxt.setText(id);
        dailog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dailog.setCancelable(false);// 不可以用"返回键"取消
        return dailog;
    }


    /**
     * Uses the alert layout with the message text, the drawable res in the img view through
     * setImage, and listener on the close view; clicking close does not dismiss the dialog unless
     * listener does.
     */
    public static LoadingDailog createAlertDailog(Context context, String message, int res, View.OnClickListener listener) {

        // 首先得到整个View   cancelable
        final LoadingDailog dailog = new LoadingDailog(context, R.style.loading_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dailog_alert_layout, null);
        TextView msgTxt = (TextView) v.findViewById(R.id.message);
        msgTxt.setText(message);
        dailog.setImage(v, res);

        dailog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dailog.setCancelable(false);// 不可以用"返回键"取消
        v.findViewById(R.id.close).setOnClickListener(listener);
        return dailog;
    }


    /**
     * v must be the inflated layout that contains the img view, and res must be a drawable
     * resource id.
     */
    public final void setImage(View v, int res) {
        ImageView imageView = (ImageView) v.findViewById(R.id.img);
        imageView.setImageDrawable(getContext().getResources().getDrawable(res));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //这里监听返回键事件
        boolean flag;
        // Only the first back press (repeat count 0) dismisses, whatever setCancelable was given;
        // other keys and repeats go to Dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {//返回键只关闭对话框
            dismiss();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }


    @Override
    public void show() {
        // show does nothing when no Activity was stored, when that Activity is finishing, or when
        // the dialog is already visible, so a second call while visible has no effect.
        if (activity != null && !activity.isFinishing() && !isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Any exception thrown while dismissing is printed instead of reaching the caller.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
