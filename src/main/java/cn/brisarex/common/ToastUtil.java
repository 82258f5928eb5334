/*
 * Shows short toasts centred on screen; every overload routes its toast through getToast for
 * gravity before calling show.
 */
package cn.brisarex.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {

    public static final void showMessage(Context context, int resId) {
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);

        getToast(toast).show();

    }

    public static final void showMessage(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

        getToast(toast).show();
    }

    public static final void showMessage(Context context, String message, View view) {

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast = getToast(toast);
        if (null != view) {
            toast.setView(view);
            // A custom view must contain a TextView with id android.R.id.message, which receives
            // the message text.
            TextView tv = (TextView) view.findViewById(android.R.id.message);
            tv.setText(message);
        }
        toast.show();

    }

    private static Toast getToast(Toast toast) {
        // Mutates and returns the same Toast, centred with zero offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);

        return toast;
    }

}
