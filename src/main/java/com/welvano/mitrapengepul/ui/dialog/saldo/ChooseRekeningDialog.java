/*
 * Lets the user pick one of their bank accounts and enter a withdrawal amount, capped by the
 * balance passed in. The balance and the account list travel in the arguments set by newInstance
 * and are read when the dialog is built. The spinner is filled with a placeholder followed by one
 * entry per account. Pressing withdraw validates the form; if it passes, the OTP dialog opens with
 * the parsed amount and the chosen account, this dialog dismisses, and the SaldoAct host is asked
 * to send an OTP.
 */
package com.welvano.mitrapengepul.ui.dialog.saldo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseDialogFragment;
import com.welvano.mitrapengepul.model.response.bank.Bank;
import com.welvano.mitrapengepul.ui.activity.saldo.SaldoAct;

import java.util.ArrayList;

public class ChooseRekeningDialog extends BaseDialogFragment {

    /**
     * Replaced by the argument list in initSpinnerRekening, where index i here matches spinner
     * position i + 1.
     */
    private ArrayList<Bank> bankList = new ArrayList<>();
    /**
     * Balance read from the arguments; it is the upper bound checked in validationForm.
     */
    private int saldo = 0;

    @BindView(R.id.spin_rekening)
    Spinner spinRekening;

    @BindView(R.id.et_amount)
    EditText etAmount;

    public static ChooseRekeningDialog newInstance(int saldo, ArrayList<Bank> bankList) {
        Bundle args = new Bundle();
        ChooseRekeningDialog fragment = new ChooseRekeningDialog();
        args.putInt("saldo", saldo);
        args.putParcelableArrayList(Bank.class.getSimpleName(), bankList);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choose_rekening);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, dialog);

        // Arguments are the ones set in newInstance, so this key must match the one used there.
        saldo = getArguments().getInt("saldo");

        initSpinnerRekening();
        return dialog;
    }

    private void initSpinnerRekening() {
        bankList = getArguments().getParcelableArrayList(Bank.class.getSimpleName());

        // Position 0 is a placeholder entry, banks follow from position 1
        String[] bankArrays;
        if (bankList.size() == 0) {
            bankArrays = new String[1];
            bankArrays[0] = "No Rekening";
        }else {
            bankArrays= new String[bankList.size() +1];
            bankArrays[0] = "No Rekening";

            for (int i =0; i < bankList.size(); i++) {
                // Entry text is the bank name and account number joined by a space, the same text
                // the success dialog shows later.
                bankArrays[i +1] = bankList.get(i).getBank_name() + " " + bankList.get(i).getAccount_number();
            }
        }

        // spinner_item styles the closed spinner, and the dropdown resource styles the open list.
        ArrayAdapter<String> spinRekeningAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_item, bankArrays);
        spinRekeningAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinRekening.setAdapter(spinRekeningAdapter);
    }

    public void show(FragmentManager manager) {
        try {
            manager.beginTransaction().add(this, ChooseRekeningDialog.class.getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.btn_tarik)
    void withdrawal() {
        getBaseActivity().hideSoftKeyboard();
        if (validationForm()) {
            // The position is shifted down by one to skip the placeholder. With accounts [A, B],
            // selecting position 2 picks bankList.get(1), which is B. validationForm has already
            // rejected position 0, so the index here is not -1.
            OTPWithdrawalDialog.newInstance(Integer.parseInt(etAmount.getText().toString()), bankList.get(spinRekening.getSelectedItemPosition() -1)).show(getFragmentManager());
            // The OTP dialog is added first and then this one is dismissed. The next line requires
            // the host to be SaldoAct.
            dismissAllowingStateLoss();
            ((SaldoAct)mContext).postSendOTP();
        }
    }

    /**
     * Checks run in order: account, non-empty amount, nonzero, not above saldo. Only the first
     * failure is shown. An amount equal to saldo passes. The digits are read as a double, so an
     * amount too long for an int is above saldo instead of an error.
     */
    private boolean validationForm(){
        if(spinRekening.getSelectedItemPosition() == 0){
            Toast.makeText(mContext, "Nomor Rekening wajib diisi", Toast.LENGTH_SHORT).show();
            return false;
        }else if(etAmount.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Nominal penarikan wajib diisi", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Double.parseDouble(etAmount.getText().toString()) == 0) {
            Toast.makeText(mContext, "Nominal harus lebih besar dari Rp 0", Toast.LENGTH_SHORT).show();
            return false;
        } else if (Double.parseDouble(etAmount.getText().toString()) > saldo) {
            Toast.makeText(mContext, "Nominal saldo anda tidak mencukupi untuk melakukan penarikan", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }

}
