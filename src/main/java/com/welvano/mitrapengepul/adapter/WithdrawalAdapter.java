/*
 * Displays withdrawal records in a RecyclerView from the adapter's own copy of the given list,
 * which replaceItem replaces as a whole. Each row shows the amount formatted by
 * Utils.convertNumberWithRp, the date string as received and the status text. The status
 * background is blue when the status code is "verified" and orange otherwise.
 */
package com.welvano.mitrapengepul.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.holder.WithdrawalHolder;
import com.welvano.mitrapengepul.model.response.withdrawal.Withdrawal;
import com.welvano.mitrapengepul.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter keeps its own list, so the caller's list can change without affecting the rows
     * until replaceItem is called.
     */
    private List<Withdrawal> withdrawalList = new ArrayList<>();

    public WithdrawalAdapter(Context context, List<Withdrawal> withdrawals) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        withdrawalList.clear();
        withdrawalList.addAll(withdrawals);
    }

    public void replaceItem(List<Withdrawal> withdrawals) {
        withdrawalList.clear();
        withdrawalList.addAll(withdrawals);
        // A full refresh is needed because every entry may have changed position or content.
        this.notifyDataSetChanged();
    }

    @Override
    public WithdrawalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_withdrawal, parent, false);
        return new WithdrawalHolder(view);
    }

    @Override
    public void onBindViewHolder(WithdrawalHolder holder, final int position) {
        holder.tvAmount.setText(Utils.convertNumberWithRp(withdrawalList.get(position).getAmount()));
        // The date is set as received, with no formatting applied.
        holder.tvDate.setText(withdrawalList.get(position).getDate());
        holder.tvStatus.setText(withdrawalList.get(position).getStatus_text());

        // Matching ignores case, so "Verified" is also blue. Every other code, unknown ones
        // included, gets orange, and a null status throws NullPointerException.
        if(withdrawalList.get(position).getStatus().equalsIgnoreCase("verified")){
            holder.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_blue_solid));
        }else{
            holder.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_radius_orange_solid));
        }

    }

    @Override
    public int getItemCount() {
        return withdrawalList.size();
    }

}
