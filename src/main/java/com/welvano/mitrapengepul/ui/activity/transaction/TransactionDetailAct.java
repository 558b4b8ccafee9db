/*
 * Shows one transaction in detail, including its status, date and id, totals, item rows, item
 * images and pengepul contact, and lets the user verify single items or approve the whole
 * transaction. The transaction comes as a Parcelable intent extra or, when that is absent, is
 * fetched using the "id" extra. initView renders the entire screen from the transaction field. It
 * runs again after each successful verify or approve, using the transaction the server returns.
 * Both actions open VerificationTransactionNewDialog, whose answer comes back through onSubmitted.
 * A whole-transaction answer is recognised by the object type "approve", and a per-item answer
 * applies to the row saved in selectedItemPosition.
 */
package com.welvano.mitrapengepul.ui.activity.transaction;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.holder.TransactionDetailHolder;
import com.welvano.mitrapengepul.listener.OnSubmitListener;
import com.welvano.mitrapengepul.model.post.transaction.VerifyTransactionBody;
import com.welvano.mitrapengepul.model.response.transaction.Transaction;
import com.welvano.mitrapengepul.presenter.TransactionPresenter;
import com.welvano.mitrapengepul.ui.dialog.transaction.MitraPickUpDialog;
import com.welvano.mitrapengepul.ui.dialog.transaction.VerificationTransactionNewDialog;
import com.welvano.mitrapengepul.utils.Utils;
import com.welvano.mitrapengepul.utils.handler.RxUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailAct extends BaseActivity implements OnSubmitListener {

    @BindView(R.id.tv_status_transaction)
    TextView tvStatusTransaction;
    @BindView(R.id.tv_date_n_id)
    TextView tvDateId;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_total_all_item)
    TextView tvTotalAllItem;
    @BindView(R.id.tv_total_item)
    TextView tvTotalItem;
    @BindView(R.id.tv_total_item_mitra)
    TextView tvTotalAmbilSendiri;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.lin_transaction_item)
    LinearLayout linTransactionItem;
    @BindView(R.id.lin_ambil_barang)
    LinearLayout linAmbilBarang;

    @BindView(R.id.lin_image)
    LinearLayout linImage;
    @BindView(R.id.iv_image_item)
    ImageView ivImageItem;

    @BindView(R.id.lin_pengepul)
    LinearLayout linPengepul;
    @BindView(R.id.tv_pengepul_name)
    TextView tvPengepulName;
    @BindView(R.id.tv_pengepul_address)
    TextView tvPengepulAddress;
    @BindView(R.id.tv_pengepul_phone)
    TextView tvPengepulPhone;

    @BindView(R.id.btn_approve)
    TextView btnApprove;

    /**
     * Source for everything initView draws. It is replaced by the server's copy after each
     * successful verify or approve.
     */
    private Transaction transaction;

    /**
     * One holder per item row, in item order, so index i here matches getItems().get(i). The list
     * is cleared and refilled on every rebuild.
     */
    private List<TransactionDetailHolder> transactionDetailHolderList = new ArrayList<>();
    /**
     * Tag counter for item rows that is not reset on rebuild. With 3 items, the first build tags
     * rows 0 to 2 and a rebuild tags them 3 to 5.
     */
    private Integer currentItemCount = 0;
    /**
     * Index of the item whose verify button was tapped last. The per-item branch of onSubmitted
     * and both callbacks of postVerifyTransaction read it.
     */
    private int selectedItemPosition;

    /**
     * Status and reason from the approve dialog. They are stored because the request may be sent
     * later from approveTransactionPickUpBySelf.
     */
    private String mStatusSelected, mReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        ButterKnife.bind(this);

        transaction = getIntent().getParcelableExtra(Transaction.class.getSimpleName());
        // Without the extra, initView has to wait for the fetched transaction, so it is skipped
        // here and runs from getDetailPickUp's callback.
        if (transaction == null) {
            getDetailPickUp(getIntent().getStringExtra("id"));
            return;
        }
        initView();
    }

    private void initView() {
        tvDateId.setText("#" + transaction.getId_loak() + " | " + Utils.formatDateWithPattern(transaction.getDate()));
        tvPrice.setText(Utils.convertNumberWithRp(transaction.getTotal()));
        tvStatusTransaction.setText(transaction.getStatus_text());
        // Status colour is red for rejected, orange for pending and wait_approval, and the primary
        // colour for anything else. Matching ignores case.
        if (transaction.getStatus().equalsIgnoreCase("rejected")) {
            tvStatusTransaction.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
        } else if (transaction.getStatus().equalsIgnoreCase("pending")) {
            tvStatusTransaction.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
        } else if (transaction.getStatus().equalsIgnoreCase("wait_approval")) {
            tvStatusTransaction.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
        } else {
            tvStatusTransaction.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }

        tvTotalItem.setText(Utils.convertNumberWithoutCurrency(transaction.getTotal_price()));
        tvTotalAmbilSendiri.setText(Utils.convertNumberWithoutCurrency(transaction.getTotal_self()));
        tvTotalAllItem.setText(transaction.getTotal_item() + "");
        tvDescription.setText("Note : " + transaction.getDescription());

        // Whole-transaction approval is offered only while the status is WAIT_APPROVAL, in any
        // letter case.
        btnApprove.setVisibility(transaction.getStatus().equalsIgnoreCase("WAIT_APPROVAL") ? View.VISIBLE : View.GONE);
        linAmbilBarang.setVisibility(transaction.isShow_only_total() ? View.VISIBLE : View.GONE);

        // Image rows follow the items, not the images: there is one row per item, and it shows an
        // image only when one exists at the same index. With 3 items and 2 images, the third row
        // shows only its name. With no images, the previous rows in linImage are left in place.
        if (transaction.getImages().size() > 0) {
            linImage.removeAllViews();
            for (int i = 0; i < transaction.getItems().size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.item_image_item, null);
                TextView tvItemName = view.findViewById(R.id.tv_item_name);
                ImageView ivItemImage = view.findViewById(R.id.iv_item_image);

                tvItemName.setText(transaction.getItems().get(i).getName());
                ivItemImage.setVisibility(View.GONE);

                if (i < transaction.getImages().size()) {
                    ivItemImage.setVisibility(View.VISIBLE);
                    // A null file name leaves the image view visible but with nothing loaded.
                    if (transaction.getImages().get(i).getFile_name() != null)
                        Picasso.get().load(transaction.getImages().get(i).getFile_name())
                                .into(ivItemImage);
                }

                linImage.addView(view);
            }
        }

        if (transaction.getPengepul() != null) {
            linPengepul.setVisibility(View.VISIBLE);
            tvPengepulName.setText(transaction.getPengepul().getName());
            tvPengepulAddress.setText(transaction.getPengepul().getAddress());
            tvPengepulPhone.setText(transaction.getPengepul().getPhone());

            navigateToPhoneDial(tvPengepulPhone);
        }

        initItemTransaction();
    }

    private void initItemTransaction() {
        // Old rows and their holders are removed first so that rebuilding after a server update
        // does not duplicate them.
        linTransactionItem.removeAllViews();
        transactionDetailHolderList.clear();
        for (int i = 0; i < transaction.getItems().size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_transaction_detail, null);
            TransactionDetailHolder transactionDetailHolder = new TransactionDetailHolder(view);
            transactionDetailHolder.tvItemName.setText(transaction.getItems().get(i).getName());
            transactionDetailHolder.tvItemCategory.setText(transaction.getItems().get(i).getCategory().getType_name());
            transactionDetailHolder.tvItemQty.setText(transaction.getItems().get(i).getQty() + "");
            transactionDetailHolder.tvItemPrice.setText(Utils.convertNumberWithoutCurrency(transaction.getItems().get(i).getSub_total()));
            // Subtotal is the value shown as the price multiplied by the quantity; for example,
            // 2000 with qty 3 gives 6000.
            transactionDetailHolder.tvItemSubtotal.setText(Utils.convertNumberWithoutCurrency(transaction.getItems().get(i).getSub_total() * transaction.getItems().get(i).getQty()));

            if(transaction.getItems().get(i).getDescription() != null){
                transactionDetailHolder.tvDescription.setText("Note : " + transaction.getItems().get(i).getDescription());
                transactionDetailHolder.tvDescription.setVisibility(View.VISIBLE);
            }

            // The verify button is shown only for items with an empty status and is hidden for
            // every item while the whole transaction is WAIT_APPROVAL. Once an item is Verified or
            // Rejected, the button gives way to a status label, red for Rejected and the primary
            // colour for Verified.
            transactionDetailHolder.btnVerifikasi.setVisibility(transaction.getItems().get(i).getStatus().isEmpty() ? View.VISIBLE : View.GONE);
            if (transaction.getStatus().equalsIgnoreCase("WAIT_APPROVAL"))
                transactionDetailHolder.btnVerifikasi.setVisibility(View.GONE);
            if (transaction.getItems().get(i).getStatus().equalsIgnoreCase("Verified") || transaction.getItems().get(i).getStatus().equalsIgnoreCase("Rejected")) {
                transactionDetailHolder.btnVerifikasi.setVisibility(View.GONE);
                transactionDetailHolder.tvStatus.setVisibility(View.VISIBLE);
                transactionDetailHolder.tvStatus.setText(transaction.getItems().get(i).getStatus());
                if (transaction.getItems().get(i).getStatus().equalsIgnoreCase("rejected")) {
                    transactionDetailHolder.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorRed));
                } else if (transaction.getItems().get(i).getStatus().equalsIgnoreCase("pending")) {
                    transactionDetailHolder.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
                } else if (transaction.getItems().get(i).getStatus().equalsIgnoreCase("wait_approval")) {
                    transactionDetailHolder.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorOrange));
                } else {
                    transactionDetailHolder.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                }
            }
            // Copy of i, because the click listener can only capture an effectively final value.
            int index = i;
            transactionDetailHolder.btnVerifikasi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedItemPosition = index;
                    // Opens the dialog with the row's quantity as currently shown. onSubmitted
                    // treats any type other than "approve" as a per-item verification of
                    // selectedItemPosition.
                    VerificationTransactionNewDialog.newInstance("nope", transactionDetailHolderList.get(selectedItemPosition).tvItemQty.getText().toString())
                            .show(getBaseFragmentManager());
                }
            });
            transactionDetailHolderList.add(transactionDetailHolder);

            view.setTag(currentItemCount);
            linTransactionItem.addView(view);
            currentItemCount++;
        }
    }

    @OnClick(R.id.btn_back)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.btn_approve)
    void approveTransactionClicked() {
        // The "0" quantity is never read, because the approve branch of onSubmitted ignores qty.
        VerificationTransactionNewDialog.newInstance("approve", "0").show(getBaseFragmentManager());
    }

    @OnClick(R.id.img_location)
    void openMaps() {
        // Needs a pengepul with numeric lat and lon strings; otherwise an exception is thrown
        // here.
        double lat = Double.parseDouble(transaction.getPengepul().getLat());
        double lon = Double.parseDouble(transaction.getPengepul().getLon());

        // The coordinates are used both as the map centre and as the query, with the name in
        // parentheses as its label, for example geo:-6.2,106.8?q=-6.2,106.8(Name).
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + "("
                        + transaction.getPengepul().getName() + ")"));
        startActivity(intent);
    }

    @Override
    public void onSubmitted(String status, String reason,
                            String objectType, String desc, String qty) {

        if (objectType.equalsIgnoreCase("approve")) {
            // Stored before branching because the pick-up path sends them later.
            mStatusSelected = status;
            mReason = reason;
            if (transaction.isIs_loakin()) {
                // For a loakin transaction being verified, nothing is sent yet and
                // MitraPickUpDialog is shown instead. Any other status is sent right away.
                if (status.equalsIgnoreCase(VerificationTransactionNewDialog.VERIFY)) {
                    MitraPickUpDialog.newInstance()
                            .show(getBaseFragmentManager());
                } else {
                    approveTransaction();
                }
            } else {
                approveTransaction();
            }
        } else {
            // The row shows the new quantity before the request is sent; a failed request puts
            // the item's quantity back. A non-integer qty makes parseInt throw.
            transactionDetailHolderList.get(selectedItemPosition).tvItemQty.setText(qty);
            // Identifies the transaction and the item at selectedItemPosition, both as strings.
            VerifyTransactionBody verifyTransactionBody = new VerifyTransactionBody(
                    transaction.getId() + "",
                    transaction.getItems().get(selectedItemPosition).getId() + "",
                    status,
                    reason);
            verifyTransactionBody.setQty(Integer.parseInt(qty));
            verifyTransactionBody.setNotes(desc);
            postVerifyTransaction(verifyTransactionBody);
        }
    }

    public void approveTransaction() {
        // Uses an empty item id, unlike the per-item body. It reads mStatusSelected and mReason,
        // so onSubmitted or pickUpToday must set them first.
        VerifyTransactionBody approveTransactionBody = new VerifyTransactionBody(
                transaction.getId() + "",
                "",
                mStatusSelected,
                mReason);
        postApproveTransaction(approveTransactionBody);
    }

    public void approveTransactionPickUpBySelf(String name, String phone) {
        // The six-argument body adds the two given strings to the same id, status and reason that
        // the plain approval sends.
        postApproveTransaction(new VerifyTransactionBody(
                transaction.getId() + "",
                "",
                mStatusSelected,
                mReason, name, phone
        ));
    }

    /**
     * Approves with pick-up today, now: what MitraPickUpDialog sends when its time is left as it
     * opened.
     */
    public void pickUpToday() {
        // Overwrites any values left by onSubmitted, so this approval always goes out as VERIFY
        // with no reason. The date, and the hour and minutes joined by a dot, fill the two extra
        // fields.
        mStatusSelected = VerificationTransactionNewDialog.VERIFY;
        mReason = "";
        approveTransactionPickUpBySelf(Utils.getCurrentDate(), Utils.getCurrentHour() + "." + Utils.getCurrentMinutes());
    }

    public void postVerifyTransaction(VerifyTransactionBody verifyTransactionBody) {
        showLoading();
        TransactionPresenter.postVerifyTransaction(verifyTransactionBody)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(objectResponseObject -> {
                    runOnUiThread(() -> {
                        // The row is marked with the returned status first, and then initView
                        // rebuilds every row and holder from the returned transaction.
                        transactionDetailHolderList.get(selectedItemPosition).btnVerifikasi.setVisibility(View.GONE);
                        transactionDetailHolderList.get(selectedItemPosition).tvStatus.setVisibility(View.VISIBLE);
                        transactionDetailHolderList.get(selectedItemPosition).tvStatus.setText(objectResponseObject.getData().getStatus());

                        transaction = objectResponseObject.getData();
                        initView();
                        // RESULT_OK is reported to the calling screen after each successful
                        // verification.
                        setResult(RESULT_OK);
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    // Restores the quantity the transaction still holds, replacing the value shown
                    // before the request.
                    transactionDetailHolderList.get(selectedItemPosition).tvItemQty
                            .setText(transaction.getItems().get(selectedItemPosition).getQty() + "");
                });
    }

    public void postApproveTransaction(VerifyTransactionBody approveTransactionBody) {
        showLoading();
        TransactionPresenter.postApproveTransaction(approveTransactionBody)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(objectResponseObject -> {
                    runOnUiThread(() -> {
                        // Same refresh as after an item verification, but no single row is updated
                        // first.
                        transaction = objectResponseObject.getData();
                        initView();
                        setResult(RESULT_OK);
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    private void getDetailPickUp(String id) {
        showLoading();
        TransactionPresenter.getDetailTransaction(id)
                .doOnTerminate(() -> runOnUiThread(this::dismissLoading))
                .compose(RxUtils.applyApiCall())
                .subscribe(transactionResponseObject -> {
                    runOnUiThread(() -> {
                        transaction = transactionResponseObject.getData();
                        initView();
                    });
                }, throwable -> {
                    throwable.printStackTrace();
                    // Without the transaction the screen has nothing to show or act on.
                    finish();
                });
    }

    @Override
    public void onBackPressed() {
        // Every return through back reports RESULT_OK, whether or not anything was changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
