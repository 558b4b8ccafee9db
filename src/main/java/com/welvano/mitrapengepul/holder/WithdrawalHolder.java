/*
 * Finds the amount, date and status text views of one withdrawal row once, in the constructor; the
 * fields then stay fixed while the holder is recycled for other withdrawals.
 */
package com.welvano.mitrapengepul.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;

public class WithdrawalHolder extends RecyclerView.ViewHolder {

    public TextView tvAmount;
    public TextView tvDate;
    public TextView tvStatus;

    public WithdrawalHolder(@NonNull View itemView) {
        super(itemView);
        tvAmount = itemView.findViewById(R.id.tv_amount);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvStatus = itemView.findViewById(R.id.tv_status);
    }
}
