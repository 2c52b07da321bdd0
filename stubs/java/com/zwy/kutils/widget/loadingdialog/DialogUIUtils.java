/*
 * Stand-in for kutils' DialogUIUtils (com.zwy.kutils.widget.loadingdialog.DialogUIUtils):
 * the loading dialog and the two-button alert the app shows, built in code.
 */
package com.zwy.kutils.widget.loadingdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogUIUtils {

    /** A loading dialog with a horizontal layout; call show() on the result. */
    public static BuildBean showLoadingHorizontal(Context context, CharSequence msg, boolean isWhiteBg,
                                                  boolean cancelable, boolean outsideTouchable) {
        // isWhiteBg is ignored in this stub, so the dialog always keeps the plain Dialog
        // background; the library's loading dialog uses it to choose between a white and a dark
        // style.
        return new BuildBean(context, msg, cancelable, outsideTouchable);
    }

    /** Shows a dialog with a title, a message and two buttons; a button dismisses it, then runs its listener. */
    public static Dialog showTwoButtonAlertDialog(Activity activity, String title, String msg,
                                                  String leftText, final View.OnClickListener leftListener,
                                                  String rightText, final View.OnClickListener rightListener,
                                                  boolean cancelable) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(18);
        layout.addView(titleView);

        TextView msgView = new TextView(activity);
        msgView.setText(msg);
        msgView.setPadding(0, padding, 0, padding);
        layout.addView(msgView);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button left = new Button(activity);
        left.setText(leftText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (leftListener != null) {
                    leftListener.onClick(v);
                }
            }
        });
        buttons.addView(left, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button right = new Button(activity);
        right.setText(rightText);
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (rightListener != null) {
                    rightListener.onClick(v);
                }
            }
        });
        buttons.addView(right, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);

        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
