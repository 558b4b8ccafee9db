/*
 * Shows a two-button dialog. On either choice it closes itself and asks the hosting activity for
 * the matching permission, and the dialog has no result of its own. The buttons are bound to the
 * dialog built in onCreateDialog, so they exist only once that has run.
 */
package com.welvano.mitrapengepul.ui.dialog.common;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseDialogFragment;

/**
 * Camera or gallery. The hosting activity is asked for the permission under request code 100
 * (camera) or 200 (gallery); its onRequestPermissionsResult opens the picker.
 */
public class UploadPhotoDialog extends BaseDialogFragment {

    /**
     * The arguments bundle is empty, since the dialog needs no input.
     */
    public static UploadPhotoDialog newInstance() {
        Bundle args = new Bundle();
        UploadPhotoDialog fragment = new UploadPhotoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_upload_photo);
        // Binds against the dialog rather than a fragment view, because the content is set on the
        // dialog itself.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        try {
            // The transaction may commit after state is saved, and any exception is swallowed, so
            // a failed show does nothing visible.
            fragmentManager.beginTransaction().add(this, UploadPhotoDialog.class.getSimpleName()).commitAllowingStateLoss();
        } catch (Exception ignored) { }
    }

    @OnClick(R.id.btn_camera)
    void camera() {
        // Dismissing first means the dialog is already closed, whatever the user answers to the
        // permission prompt.
        dismissAllowingStateLoss();
        ActivityCompat.requestPermissions(getBaseActivity(), new String[]{Manifest.permission.CAMERA}, 100);
    }

    @OnClick(R.id.btn_gallery)
    void gallery() {
        dismissAllowingStateLoss();
        // Same order as camera: close the dialog, then request, so the result reaches the activity
        // under 200.
        ActivityCompat.requestPermissions(getBaseActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 200);
    }
}
