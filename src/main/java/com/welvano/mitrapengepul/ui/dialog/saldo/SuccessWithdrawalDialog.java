/*
 * Confirms a finished withdrawal by showing the amount and the receiving account taken from the
 * arguments. The close button asks the SaldoAct host to reload the withdrawal history and then
 * dismisses the dialog.
 */
package com.welvano.mitrapengepul.ui.dialog.saldo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseDialogFragment;
import com.welvano.mitrapengepul.model.response.bank.Bank;
import com.welvano.mitrapengepul.ui.activity.saldo.SaldoAct;
import com.welvano.mitrapengepul.utils.Utils;

public class SuccessWithdrawalDialog extends BaseDialogFragment {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_bank)
    TextView tvBank;

    private int amount;
    private Bank bank;

    public static SuccessWithdrawalDialog newInstance(int amount, Bank bank) {
        Bundle args = new Bundle();
        SuccessWithdrawalDialog fragment = new SuccessWithdrawalDialog();
        args.putInt("amount", amount);
        args.putParcelable("bank", bank);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_success_withdrawal);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, dialog);

        // initView needs the text views that ButterKnife.bind has just assigned.
        initView();
        return dialog;
    }

    private void initView(){
        amount = getArguments().getInt("amount");
        bank = getArguments().getParcelable("bank");

        // The amount is formatted by convertNumberWithRp. The account line uses the same name,
        // space, number form as the account spinner.
        tvAmount.setText(Utils.convertNumberWithRp(amount));
        // bank comes from the arguments, so newInstance must have been given a non-null Bank for
        // this line to work.
        tvBank.setText(bank.getBank_name() + " " + bank.getAccount_number());
    }

    public void show(FragmentManager manager) {
        try {
            // Added with its class's simple name as the tag, using a commit that is allowed after
            // state is saved.
            manager.beginTransaction().add(this, SuccessWithdrawalDialog.class.getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.btn_tutup)
    void close() {
        ((SaldoAct)mContext).getHistoryWithdrawal();
        dismissAllowingStateLoss();
    }

}
