// Stand-in for material-dialogs 0.9's MaterialDialog (it needs the old support libraries, which are
// not served): the Builder calls MessageDialog makes, handed on to android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Unlike the library's MaterialDialog, which is itself a Dialog, this stub only wraps an
 * AlertDialog and offers nothing but dismiss().
 */
public class MaterialDialog {

    private final AlertDialog dialog;

    private MaterialDialog(Builder builder) {
        dialog = new AlertDialog.Builder(builder.context)
                .setMessage(builder.content)
                .setPositiveButton(builder.positiveText, (d, which) -> {
                    if (builder.onPositive != null) {
                        builder.onPositive.onClick(this, DialogAction.POSITIVE);
                    }
                })
                .create();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public enum DialogAction {
        POSITIVE
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public static class Builder {

        private final Context context;
        private CharSequence content;
        private CharSequence positiveText;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            this.positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog materialDialog = new MaterialDialog(this);
            materialDialog.dialog.show();
            return materialDialog;
        }
    }
}
