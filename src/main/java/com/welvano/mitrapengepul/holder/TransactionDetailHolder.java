/*
 * Looks up the eight views of a transaction item row once, in the constructor, and exposes them as
 * public fields for the code that fills the row. findViewById returns null when the inflated
 * layout has no view with that id, and the matching field then stays null.
 */
package com.welvano.mitrapengepul.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;

/**
 * One item row of TransactionDetailAct, which inflates it into a LinearLayout rather than a list.
 */
public class TransactionDetailHolder extends RecyclerView.ViewHolder {

    public TextView tvItemName;
    public TextView tvItemCategory;
    public TextView tvItemQty;
    public TextView tvItemPrice;
    public TextView tvItemSubtotal;
    public TextView tvDescription;
    public TextView tvStatus;
    /**
     * The field is typed as TextView, so any TextView subclass under that id, such as a Button,
     * fits it.
     */
    public TextView btnVerifikasi;

    public TransactionDetailHolder(@NonNull View itemView) {
        super(itemView);
        tvItemName = itemView.findViewById(R.id.tv_item_name);
        tvItemCategory = itemView.findViewById(R.id.tv_item_category);
        tvItemQty = itemView.findViewById(R.id.tv_item_qty);
        tvItemPrice = itemView.findViewById(R.id.tv_item_price);
        tvItemSubtotal = itemView.findViewById(R.id.tv_item_subtotal);
        tvDescription = itemView.findViewById(R.id.tv_description);
        tvStatus = itemView.findViewById(R.id.tv_status);
        btnVerifikasi = itemView.findViewById(R.id.btn_verifikasi);
    }
}
