package com.welvano.mitrapengepul.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    /**
     * The hosting activity, kept after the dialog is dismissed so late callbacks can still use it.
     */
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected Dialog getDefaultDialog() {
        return new Dialog(mContext);
    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) mContext;
    }
}
