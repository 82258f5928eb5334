/*
 * Shows a bottom-sheet dialog of four share rows plus a cancel button, and reports which row was
 * tapped as one of the string constants below. Each row's click handler reads mCallback at click
 * time, so setCallback works whether it is called before or after show(), and taps made while no
 * callback is set do nothing. Tapping a row does not dismiss the dialog; only the cancel button
 * and close() do, and both drop the dialog so the next show() rebuilds it through initDialog().
 */
package com.fendario.libsocialize3rd;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class ShareDialog {

    /**
     * Null after cancel or close(); show() checks this to decide whether to rebuild the dialog and
     * its inflated view.
     */
    private BottomSheetDialog bottomSheetDialog;
    private Context mContext;
    private Callback mCallback;

    /**
     * Values passed to Callback.onItemClick, one for each clickable row in the share_dialog
     * layout.
     */
    public static final String PLATFORM_WEIBO = "weibo";
    public static final String PLATFORM_WEIXIN = "weixin";
    public static final String PLATFORM_WEIXIN_PENGYOUQUAN = "pengyouquan";
    public static final String COPY_KOULING="kouling";

    public ShareDialog(Context context) {
        mContext = context;
        initDialog();
    }

    /**
     * Inflates share_dialog with no parent, wires each row to its constant and sets the result as
     * the sheet's content; the constructor calls it, and show() calls it again after a dismissal.
     */
    private void initDialog() {
        bottomSheetDialog = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);

        LinearLayout share_weixin_lay = (LinearLayout) view.findViewById(R.id.share_weixin_lay);
        LinearLayout share_weixin_pengyouquan_lay = (LinearLayout) view.findViewById(R.id.share_weixin_pengyouquan_lay);
        LinearLayout share_weibo_lay = (LinearLayout) view.findViewById(R.id.share_weibo_lay);
        LinearLayout copy_kouling = (LinearLayout) view.findViewById(R.id.copy_kouling);
        Button share_cancel_btn = (Button) view.findViewById(R.id.share_cancel_btn);

        share_weixin_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the tap is ignored and the sheet stays open.
                if (mCallback != null) {
                    mCallback.onItemClick(PLATFORM_WEIXIN);
                }
            }
        });
        share_weixin_pengyouquan_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onItemClick(PLATFORM_WEIXIN_PENGYOUQUAN);
                }
            }
        });
        share_weibo_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onItemClick(PLATFORM_WEIBO);
                }
            }
        });

        copy_kouling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onItemClick(COPY_KOULING);
                }
            }
        });
        share_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Clearing the field makes the next show() build a new dialog rather than reshow
                // this dismissed one.
                bottomSheetDialog = null;
            }
        });
        bottomSheetDialog.setContentView(view);

    }

    public void show() {
        // A null dialog means cancel or close() ran earlier, so a new one is built before showing.
        if (bottomSheetDialog == null) {
            initDialog();
        }
        bottomSheetDialog.show();
    }

    /**
     * Dismisses and clears the dialog; a second call finds null and does nothing.
     */
    public void close() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Receives the constant of the tapped row; the dialog stays open unless the receiver calls
     * close().
     */
    public interface Callback {
        void onItemClick(String type);
    }
}
