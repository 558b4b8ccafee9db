/*
 * Keeps the four text views of one transaction row, found in the constructor so the adapter only
 * has to set their text.
 */
package com.welvano.mitrapengepul.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;

public class TransactionHolder extends RecyclerView.ViewHolder {

    public TextView tvDateId;
    public TextView tvPrice;
    public TextView tvStatusTransaction;
    public TextView tvTotalItem;

    /**
     * The lookups run once per holder, so a recycled row keeps these same references.
     */
    public TransactionHolder(@NonNull View itemView) {
        super(itemView);
        tvDateId = itemView.findViewById(R.id.tv_date_n_id);
        tvPrice = itemView.findViewById(R.id.tv_price);
        tvStatusTransaction = itemView.findViewById(R.id.tv_status_transaction);
        tvTotalItem = itemView.findViewById(R.id.tv_total_item);
    }
}
