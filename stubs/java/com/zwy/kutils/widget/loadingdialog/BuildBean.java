/*
 * Stand-in for kutils' dialog builder returned by DialogUIUtils.showLoadingHorizontal:
 * show() builds, shows and returns the loading dialog (a ProgressBar and the message, in code).
 */
package com.zwy.kutils.widget.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BuildBean {

    private final Context context;
    private final CharSequence msg;
    private final boolean cancelable;
    private final boolean outsideTouchable;

    BuildBean(Context context, CharSequence msg, boolean cancelable, boolean outsideTouchable) {
        this.context = context;
        this.msg = msg;
        this.cancelable = cancelable;
        this.outsideTouchable = outsideTouchable;
    }

    public Dialog show() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        TextView message = new TextView(context);
        message.setText(msg);
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);

        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        dialog.show();
        return dialog;
    }
}
