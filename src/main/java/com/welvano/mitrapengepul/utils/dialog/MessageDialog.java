/*
 * Shows a one-button message dialog. The string-resource overload resolves the text and hands it
 * to the String overload, and the OK button simply dismisses the dialog.
 */
package com.welvano.mitrapengepul.utils.dialog;

import android.content.Context;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.welvano.mitrapengepul.R;

public class MessageDialog {

    public static void showMessage(Context context, @StringRes int resMessage) {
        showMessage(context, context.getString(resMessage));
    }

    public static void showMessage(Context context, String message) {
        new MaterialDialog.Builder(context)
                .content(message)
                .positiveText(R.string.ok)
                .onPositive((dialog, which) -> dialog.dismiss())
                .show();
    }
}
