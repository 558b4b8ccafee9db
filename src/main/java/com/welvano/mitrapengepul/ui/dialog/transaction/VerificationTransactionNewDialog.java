/*
 * Shows a full-screen verification dialog whose layout depends on the status argument. For
 * "approve", in any letter case, the layout stays as inflated and either button reports at once.
 * Any other status reveals a quantity stepper and notes field, relabels the title and accept
 * button, hides the reject button and requires valid input before reporting. Reporting dismisses
 * the dialog, then calls the host's OnSubmitListener with VERIFY or REJECT, an empty string, the
 * status, the notes and the quantity text.
 */
package com.welvano.mitrapengepul.ui.dialog.transaction;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseDialogFragment;
import com.welvano.mitrapengepul.listener.OnSubmitListener;

public class VerificationTransactionNewDialog extends BaseDialogFragment {

    public final static String VERIFY = "verify";
    public final static String REJECT = "reject";

    @BindView(R.id.et_notes)
    EditText etNotes;
    @BindView(R.id.et_qty)
    EditText etQty;
    @BindView(R.id.btn_terima)
    Button btnTerima;
    @BindView(R.id.btn_tolak)
    Button btnTolak;

    @BindView(R.id.lin_qty)
    LinearLayout linQty;

    @BindView(R.id.v_divider_right)
    View vDividerRight;
    @BindView(R.id.v_divider_left)
    View vDividerLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OnSubmitListener onSubmitListener;

    /**
     * status and qty are copied from the arguments in onCreateDialog; status must be non-null, as
     * every handler calls equalsIgnoreCase on it.
     */
    private String status;
    private String qty;

    public static VerificationTransactionNewDialog newInstance(String status, String qty) {
        Bundle args = new Bundle();
        VerificationTransactionNewDialog fragment = new VerificationTransactionNewDialog();
        args.putString("status", status);
        args.putString("qty", qty);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_verification_new);
        dialog.getWindow()
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, dialog);
        status = getArguments().getString("status");
        qty = getArguments().getString("qty");
        // The host context must implement OnSubmitListener, or this cast throws
        // ClassCastException.
        onSubmitListener = (OnSubmitListener) mContext;

        // Any status other than "approve" shows the quantity and notes form
        if (!status.equalsIgnoreCase("approve")) {
            linQty.setVisibility(View.VISIBLE);
            etNotes.setVisibility(View.VISIBLE);
            // qty should be a plain integer, since the stepper buttons parse this text.
            etQty.setText(qty);
            tvTitle.setText(mContext.getString(R.string.text_verifikasi));
            btnTerima.setText(mContext.getString(R.string.text_verifikasi));
            btnTolak.setVisibility(View.GONE);
            vDividerLeft.setVisibility(View.VISIBLE);
            vDividerRight.setVisibility(View.VISIBLE);
        }

        return dialog;
    }

    public void show(FragmentManager fragmentManager) {
        try {
            fragmentManager.beginTransaction()
                    .add(this, VerificationTransactionDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    private boolean validationForm() {
        // Notes are checked first, so with empty notes and a quantity of 12 only the notes message
        // appears.
        if (etNotes.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Catatan wajib diisi", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!etQty.getText().toString().isEmpty()
                && Integer.parseInt(etQty.getText().toString()) > 10) {
            Toast.makeText(mContext, "Jumlah tidak boleh lebih dari 10", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_min_qty)
    void minQty() {
        int qty = etQty.getText().toString().isEmpty() ? 0
                : Integer.parseInt(etQty.getText().toString());
        // The count never goes below 0: "1" becomes "0", and "0" or an empty field is left
        // unchanged.
        if (qty != 0) {
            qty--;
            etQty.setText(qty + "");
        }
    }

    @OnClick(R.id.btn_add_qty)
    void addQty() {
        int qty = etQty.getText().toString().isEmpty() ? 0
                : Integer.parseInt(etQty.getText().toString());
        // The count stops at 10, matching the limit in validationForm: "9" becomes "10", and "10"
        // is left unchanged.
        if (qty < 10) {
            qty++;
            etQty.setText(qty + "");
        }
    }

    @OnClick(R.id.btn_tolak)
    void cancel() {
        // For "approve" the || short-circuits, so validationForm is skipped and the notes may be
        // empty.
        if (status.equalsIgnoreCase("approve") || validationForm()) {
            dismissAllowingStateLoss();
            onSubmitListener.onSubmitted(REJECT, "", status, etNotes.getText().toString(),
                    etQty.getText().toString());
        }
    }

    @OnClick(R.id.btn_terima)
    void submit() {
        if (status.equalsIgnoreCase("approve") || validationForm()) {
            dismissAllowingStateLoss();
            onSubmitListener.onSubmitted(VERIFY, "", status, etNotes.getText().toString(),
                    etQty.getText().toString());
        }

    }
}
