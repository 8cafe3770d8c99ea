/*
 * Builds the app's standard dialogs. The progress dialog is only created, and the caller shows and
 * dismisses it; the other two are shown at once. showUpdateDialog installs its button handlers
 * after show, because AlertDialog's buttons exist only then. Its handlers replace the defaults, so
 * each click dismisses the dialog and then calls back.
 */
package com.zp.zptvstation.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class DialogUtils {

    /**
     * A waiting dialog that the back key does not close; the caller shows and dismisses it.
     */
    public static Dialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        // Back and outside taps can't close it, so only the caller's dismiss does.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Shows a two-button dialog. A null title shows none; a null listener just closes the dialog.
     */
    public static void showDefaultDialog(Context context, String title, String message,
                                         String positiveText, DialogInterface.OnClickListener positiveListener,
                                         String negativeText, DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * Shows the new version's name and notes. Either button closes the dialog, then calls its
     * listener with the button; cancelable says whether back or a tap outside closes it too.
     */
    public static void showUpdateDialog(Activity activity, String title, String content, String versionName,
                                        String positiveText, final View.OnClickListener positiveListener,
                                        String negativeText, final View.OnClickListener negativeListener,
                                        boolean cancelable) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("V" + versionName + "\n" + (content == null ? "" : content))
                .setPositiveButton(positiveText, null)
                .setNegativeButton(negativeText, null)
                .setCancelable(cancelable)
                .create();
        // Outside taps follow the same flag as the back key.
        dialog.setCanceledOnTouchOutside(cancelable);
        // Must come before getButton, which returns the buttons only once the dialog is shown.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the callback runs with the dialog already gone.
                dialog.dismiss();
                positiveListener.onClick(v);
            }
        });
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                negativeListener.onClick(v);
            }
        });
    }
}
