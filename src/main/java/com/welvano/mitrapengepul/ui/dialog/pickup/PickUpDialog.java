/*
 * Shows a full-screen, untitled confirmation dialog with two buttons. Cancel only dismisses it.
 * Pick up asks the hosting activity to run its pick-up-today action and then dismisses. Views and
 * clicks are wired through ButterKnife when the dialog is built, and show adds the fragment with a
 * commit that is allowed after state is saved.
 */
package com.welvano.mitrapengepul.ui.dialog.pickup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseDialogFragment;
import com.welvano.mitrapengepul.ui.activity.transaction.TransactionDetailAct;

public class PickUpDialog extends BaseDialogFragment {

    public static PickUpDialog newInstance() {
        Bundle args = new Bundle();
        PickUpDialog fragment = new PickUpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        // Title removal must be requested before setContentView, because Android rejects window
        // features once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_pick_up);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Runs after setContentView so that the button ids can be found in the dialog's content.
        ButterKnife.bind(this, dialog);
        return dialog;
    }

    public void show(FragmentManager manager) {
        try {
            manager.beginTransaction().add(this, PickUpDialog.class.getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        dismissAllowingStateLoss();
    }

    /**
     * Casts mContext, so this dialog must be hosted by TransactionDetailAct.
     */
    @OnClick(R.id.btn_pick_up)
    void pickUp() {
        ((TransactionDetailAct)mContext).pickUpToday();
        dismissAllowingStateLoss();
    }
}
