/*
 * Base for activities that share one loading dialog, keyboard hiding, fragment swapping and a
 * tap-to-dial helper. showLoading and dismissLoading pair up through the progressDialog field.
 * Only its null check stops a second dialog. dismissLoading clears the field so the next
 * showLoading builds a new one. Both fragments and the dialog go through getBaseFragmentManager,
 * which hands back the support fragment manager.
 */
package com.welvano.mitrapengepul.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvano.mitrapengepul.utils.dialog.ProgressDialog;

public class BaseActivity extends AppCompatActivity {

    /**
     * One loading dialog at a time: a second showLoading keeps the first.
     */
    private ProgressDialog progressDialog;

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.create().show(getBaseFragmentManager());
        }
    }

    public void dismissLoading() {
        // Calling this without an earlier showLoading finds a null field and does nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // getCurrentFocus returns null when no view in the window has focus; there is then no
        // window token and no keyboard to hide.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void replaceFragment(int containerId, Fragment fragment) {
        // commit schedules the swap on the main thread rather than running it at once.
        getBaseFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public FragmentManager getBaseFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * A tap on the view opens the dialer with the view's text.
     */
    public void navigateToPhoneDial(TextView textView) {
        // The text is read when the tap happens, not when the listener is set, so later changes to
        // the view's text are the ones dialled.
        textView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + textView.getText()))));
    }
}
