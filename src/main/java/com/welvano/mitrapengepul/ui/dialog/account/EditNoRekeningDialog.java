/*
 * Full-screen dialog for editing a bank account, with a spinner of bank names, an account number
 * and an account holder name. newInstance puts the saved accounts and the bank master list into
 * the arguments. onCreateDialog reads them back, fills the spinner from the master list and then
 * prefills the fields from the first saved account. Saving checks the inputs, builds a BankBody
 * from the selected master entry and hands it to the hosting AccountAct. The spinner must be
 * filled before initView selects a position in it.
 */
package com.welvano.mitrapengepul.ui.dialog.account;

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
import com.welvano.mitrapengepul.model.post.bank.BankBody;
import com.welvano.mitrapengepul.model.response.bank.Bank;
import com.welvano.mitrapengepul.model.response.master.MasterBank;
import com.welvano.mitrapengepul.ui.activity.account.AccountAct;

import java.util.ArrayList;

public class EditNoRekeningDialog extends BaseDialogFragment {
    @BindView(R.id.spin_master_bank) Spinner spinMasterBank;
    @BindView(R.id.et_rekening_1) EditText etRekening1;
    @BindView(R.id.et_name_rekening_1) EditText etNameRekening1;

    /**
     * Saved accounts from the arguments; only the first one is used to prefill the inputs.
     */
    private ArrayList<Bank> bankList = new ArrayList<>();
    /**
     * Bank master list. Spinner position p maps to index p - 1 here, because position 0 holds the
     * placeholder.
     */
    private ArrayList<MasterBank> masterBankArrayList = new ArrayList<>();
    /**
     * initSpinner replaces this with an array one entry longer than the master list.
     */
    private String[] arrMasterBank = new String[]{"Pilih Bank"};

    public static EditNoRekeningDialog newInstance(ArrayList<Bank> bankList, ArrayList<MasterBank> listMasterBank) {
        Bundle args = new Bundle();
        EditNoRekeningDialog fragment = new EditNoRekeningDialog();
        // Both lists are keyed by their class's simple name, the same keys that onCreateDialog
        // uses to read them back.
        args.putParcelableArrayList(Bank.class.getSimpleName(), bankList);
        args.putParcelableArrayList(MasterBank.class.getSimpleName(), listMasterBank);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_rekening);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this, dialog);

        // Read after binding so that initSpinner and initView can fill the bound spinner and
        // inputs.
        masterBankArrayList = getArguments().getParcelableArrayList(MasterBank.class.getSimpleName());
        bankList = getArguments().getParcelableArrayList(Bank.class.getSimpleName());

        initSpinner();
        initView();
        return dialog;
    }

    private void initView() {
        // With no saved account, the spinner stays on the placeholder and both fields stay empty.
        if (bankList == null || bankList.size() < 1) return;

        int bankPosition = -1;
        // Linear search for the master entry whose id equals the first saved account's bank id;
        // the first match wins. Example: ids [4, 7, 9] and a saved bank id of 7 give bankPosition
        // 1, which selects spinner position 2.
        for (int i = 0; i < masterBankArrayList.size(); i++) {
            if (masterBankArrayList.get(i).getId() == bankList.get(0).getId_bank()) {
                bankPosition = i;
                break;
            }
        }

        // Spinner entries are shifted by one because of the "Pilih Bank" placeholder, which stays
        // selected when the saved bank is not in the master list.
        spinMasterBank.setSelection(bankPosition + 1);
        etRekening1.setText(bankList.get(0).getAccount_number());
        etNameRekening1.setText(bankList.get(0).getAccount_name());
    }

    private void initSpinner() {
        // Example: three master banks give four entries, the placeholder followed by their names
        // in master order.
        arrMasterBank = new String[masterBankArrayList.size() + 1];
        arrMasterBank[0] = "Pilih Bank";

        for (int i = 0; i < masterBankArrayList.size(); i++) {
            arrMasterBank[i + 1] = masterBankArrayList.get(i).getBank_name();
        }

        // Closed items use spinner_item, while the open list uses the platform's standard
        // drop-down row.
        ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.spinner_item, arrMasterBank);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinMasterBank.setAdapter(adapter);
    }

    public void show(FragmentManager fragmentManager) {
        // commitAllowingStateLoss lets the dialog be added after the host has saved its state. Any
        // exception is swallowed, and the dialog is then simply not shown.
        try {
            fragmentManager
                    .beginTransaction()
                    .add(this, EditNoRekeningDialog.class.getSimpleName())
                    .commitAllowingStateLoss();
        } catch (Exception ignored) { }
    }

    @OnClick(R.id.btn_batalkan) void cancel() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.btn_simpan) void save() {
        // If the placeholder is still selected, the dialog closes without saving and without a
        // message.
        if (spinMasterBank.getSelectedItemPosition() == 0) {
            dismissAllowingStateLoss();
            return;
        }

        // The checks run in this order and stop at the first failure with one toast: empty number,
        // empty name, name shorter than 3, number shorter than 8. Example: name "Ab" with number
        // "123" shows only the name-length toast.
        if (etRekening1.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Nomor Rekening wajib diisi", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etNameRekening1.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Nama di Rekening wajib diisi", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etNameRekening1.getText().length() < 3) {
            Toast.makeText(mContext, "Nama di Rekening tidak boleh kurang dari 3 karakter", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etRekening1.getText().length() < 8) {
            Toast.makeText(mContext, "Nomor Rekening tidak boleh kurang dari 8 karakter", Toast.LENGTH_SHORT).show();
            return;
        }

        BankBody bankBody = new BankBody();
        bankBody.setAccount_name(etNameRekening1.getText().toString());
        bankBody.setAccount_number(etRekening1.getText().toString());
        // Subtracting one skips the placeholder. Spinner position 3 picks master entry 2, and that
        // entry's name and id (as text) are sent.
        bankBody.setBank_name(masterBankArrayList.get(spinMasterBank.getSelectedItemPosition() - 1).getBank_name());
        bankBody.setId_bank_dict(masterBankArrayList.get(spinMasterBank.getSelectedItemPosition() - 1).getId() + "");

        ((AccountAct) mContext).postBankAccount(bankBody);

        dismissAllowingStateLoss();
    }
}
