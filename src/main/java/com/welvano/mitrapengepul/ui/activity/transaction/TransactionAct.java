/*
 * Shows the user's transaction history as a vertical list loaded one page at a time, with the
 * summed item count and summed price above it. onCreate binds the views and sets up the adapter
 * and scroll listener, then requests the statistics and page 1. Reaching the last row requests the
 * next page, and a null placeholder row sits at the end of the list while it loads. Each response
 * removes that placeholder, appends its rows and adds them to the totals. A RESULT_OK for request
 * code 100 clears everything and loads again from page 1.
 */
package com.welvano.mitrapengepul.ui.activity.transaction;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.adapter.TransactionAdapter;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.model.response.transaction.Transaction;
import com.welvano.mitrapengepul.presenter.TransactionPresenter;
import com.welvano.mitrapengepul.utils.Utils;
import com.welvano.mitrapengepul.utils.handler.RxUtils;

import java.util.ArrayList;
import java.util.List;

public class TransactionAct extends BaseActivity {

    @BindView(R.id.rv_transaction)
    RecyclerView rvTransaction;

    @BindView(R.id.tv_total_all_item)
    TextView tvTotalAllItem;
    @BindView(R.id.tv_total_transaction)
    TextView tvTotalTransaction;

    private TransactionAdapter transactionAdapter;
    /**
     * Backing list for the adapter. It is passed to the adapter at creation and again through
     * replaceItem after each change. While a next page loads, its last element is the null
     * placeholder.
     */
    private List<Transaction> transactionList = new ArrayList<>();

    /**
     * True from a scroll-triggered request until its response or error is handled. It blocks
     * further page requests and tells both callbacks that the last element is the placeholder to
     * remove.
     */
    private boolean isLoading = false;
    /**
     * Page number sent with the next history request, starting at 1.
     */
    private int page = 1;

    /**
     * Sums over every page received since the last reset; for example, pages whose items total 3
     * and 5 give 8.
     */
    private int totalItem = 0;
    private int totalPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);

        initAdapter();
        getStatistic();
        // List and page are reset before the first request so that page 1 fills an empty list.
        transactionList.clear();
        page = 1;
        getHistoryTransaction();
    }

    /**
     * Adds each page to the running totals; a reload from page 1 starts them again from zero.
     */
    private void initView(List<Transaction> transactions) {
        for (Transaction transaction : transactions) {
            totalItem += transaction.getTotal_item();
            totalPrice += transaction.getTotal();
        }
        tvTotalAllItem.setText(totalItem + "");
        tvTotalTransaction.setText(Utils.convertNumberWithRp(totalPrice));
    }

    private void initAdapter() {
        transactionAdapter = new TransactionAdapter(this, transactionList);
        LinearLayoutManager llm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvTransaction.setLayoutManager(llm);
        rvTransaction.setAdapter(transactionAdapter);

        initScrollListener();
    }

    private void initScrollListener() {
        rvTransaction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Fires when the last row is completely visible, for example position 9 in a
                    // list of 10 rows. page is increased before loadMore so that the request asks
                    // for the new page.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == transactionList.size() - 1) {
                        page++;
                        loadMore();
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadMore() {
        // null entry acts as the loading row at the end of the list
        transactionList.add(null);
        // The placeholder is added at the old size, for example index 10 after 10 rows.
        transactionAdapter.notifyItemInserted(transactionList.size() - 1);
        transactionAdapter.replaceItem(transactionList);

        getHistoryTransaction();
    }

    @OnClick(R.id.btn_back)
    void back() {
        onBackPressed();
    }

    public void getHistoryTransaction() {
        TransactionPresenter.getHistoryTransaction(page)
                .compose(RxUtils.applyApiCall())
                .subscribe(transactions -> {
                    runOnUiThread(() -> {
                        // When a next page was pending, the last element is its placeholder, and
                        // it is removed before the new rows are appended. After the removal, the
                        // size equals the placeholder's old index, which is the position reported
                        // as removed.
                        if (isLoading) {
                            transactionList.remove(transactionList.size() - 1);
                            int scrollPosition = transactionList.size();
                            transactionAdapter.notifyItemRemoved(scrollPosition);

                            isLoading = false;
                        }
                        transactionList.addAll(transactions.getData());
                        transactionAdapter.replaceItem(transactionList);
                        // Only this page's rows are passed, so earlier pages are not counted
                        // twice.
                        initView(transactions.getData());
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failed next page takes its loading row away and gives its page number
                    // back, so the next scroll to the end asks for it again.
                    if (isLoading) {
                        transactionList.remove(transactionList.size() - 1);
                        transactionAdapter.replaceItem(transactionList);
                        page--;
                        isLoading = false;
                    }
                });
    }

    public void getStatistic() {
        // The loading indicator is dismissed on the UI thread when the request ends, whether it
        // succeeds or fails.
        showLoading();
        TransactionPresenter.getStatistic()
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(statisticResponseObject -> {
                    runOnUiThread(() -> {
                        // Writes the server's all_item count into the same view that initView
                        // fills with the summed item count.
                        tvTotalAllItem.setText(statisticResponseObject.getData().getAll_item() + "");
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 100 returning RESULT_OK discards the loaded pages and totals, then fetches
        // page 1 and the statistics again. The totals are zeroed here so that initView sums only
        // the fresh pages.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            page = 1;
            totalItem = 0;
            totalPrice = 0;
            transactionList.clear();
            getHistoryTransaction();
            getStatistic();
        }
    }
}
