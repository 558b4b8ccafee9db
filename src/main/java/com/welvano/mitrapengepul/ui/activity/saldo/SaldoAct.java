/*
 * Loads the balance, the withdrawal history and the saved bank accounts when created. It keeps
 * them in fields that the withdraw button hands to ChooseRekeningDialog. getHistoryWithdrawal
 * refreshes both balance and history and is public, as is postSendOTP, which requests a code and
 * reports success with a toast. Each request runs on its own, so results can arrive in any order.
 */
package com.welvano.mitrapengepul.ui.activity.saldo;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.adapter.WithdrawalAdapter;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.model.response.bank.Bank;
import com.welvano.mitrapengepul.model.response.withdrawal.Withdrawal;
import com.welvano.mitrapengepul.presenter.BankPresenter;
import com.welvano.mitrapengepul.presenter.OTPPresenter;
import com.welvano.mitrapengepul.presenter.ProfilePresenter;
import com.welvano.mitrapengepul.presenter.WithdrawalPresenter;
import com.welvano.mitrapengepul.ui.dialog.saldo.ChooseRekeningDialog;
import com.welvano.mitrapengepul.utils.Utils;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The balance and the withdrawal history; a withdrawal starts in ChooseRekeningDialog.
 */
public class SaldoAct extends BaseActivity {

    @BindView(R.id.tv_saldo)
    TextView tvSaldo;
    @BindView(R.id.rv_withdrawal)
    RecyclerView rvWithdrawal;

    private WithdrawalAdapter withdrawalAdapter;
    /**
     * The adapter holds this same list, which the history response clears and refills before
     * replaceItem.
     */
    private List<Withdrawal> withdrawalList = new ArrayList<>();
    private ArrayList<Bank> bankList = new ArrayList<>();
    /**
     * Stays 0 until the balance arrives, so a withdraw press before then passes 0.
     */
    private int saldo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saldo);
        ButterKnife.bind(this);

        withdrawalAdapter = new WithdrawalAdapter(this, withdrawalList);
        rvWithdrawal.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvWithdrawal.setAdapter(withdrawalAdapter);

        getHistoryWithdrawal();
        getListBankAccount();
    }

    @OnClick(R.id.btn_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_withdraw)
    void withdraw() {
        // The dialog gets whatever has loaded so far. Before the responses arrive, that is a
        // balance of 0 and an empty bank list.
        ChooseRekeningDialog.newInstance(saldo, bankList).show(getBaseFragmentManager());
    }

    /**
     * Reads the balance and the history again, as after a withdrawal.
     */
    public void getHistoryWithdrawal() {
        // The balance request is fired first but not waited for, so the two results can land in
        // either order.
        getSaldo();
        WithdrawalPresenter.getHistoryWithdrawal()
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    withdrawalList.clear();
                    withdrawalList.addAll(response.getData());
                    withdrawalAdapter.replaceItem(withdrawalList);
                }), Throwable::printStackTrace);
    }

    private void getSaldo() {
        ProfilePresenter.getSaldo()
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    saldo = response.getData().getSaldo();
                    // The number is stored as well as shown, so the next withdraw uses the latest
                    // balance.
                    tvSaldo.setText(Utils.convertNumberWithRp(saldo));
                }), Throwable::printStackTrace);
    }

    private void getListBankAccount() {
        BankPresenter.getListBankAccount()
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() -> {
                    // The list is filled in place, and this same object is what withdraw passes to
                    // the dialog.
                    bankList.clear();
                    bankList.addAll(response.getData());
                }), Throwable::printStackTrace);
    }

    public void postSendOTP() {
        // The loading dialog stays until the request ends either way, and only success shows the
        // toast.
        showLoading();
        OTPPresenter.postSendOTP()
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(response -> runOnUiThread(() ->
                        Toast.makeText(this, "Kode OTP berhasil dikirim", Toast.LENGTH_SHORT).show()),
                        Throwable::printStackTrace);
    }
}
