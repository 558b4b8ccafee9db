/*
 * Shows transaction models in a RecyclerView, with a second row kind for loading placeholders.
 * getItemViewType sends a null entry to VIEW_TYPE_LOADING and any other entry to VIEW_TYPE_ITEM.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder dispatches on the holder's
 * class. Item rows show id, date, total, a status colored by its code and the item count. A tap
 * starts the detail screen for a result, with the whole Transaction as the extra. The list is the
 * adapter's own copy and is replaced wholesale by replaceItem.
 */
package com.welvano.mitrapengepul.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseActivity;
import com.welvano.mitrapengepul.holder.TransactionHolder;
import com.welvano.mitrapengepul.model.response.transaction.Transaction;
import com.welvano.mitrapengepul.ui.activity.transaction.TransactionDetailAct;
import com.welvano.mitrapengepul.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these codes and onCreateViewHolder compares against them; any code
     * other than VIEW_TYPE_ITEM produces a loading row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private Context mContext;
    private List<Transaction> transactionList = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Entries are copied in as given, null placeholders included, so the caller decides where
     * loading rows appear.
     */
    public TransactionAdapter(Context context, List<Transaction> transactions) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        transactionList.clear();
        transactionList.addAll(transactions);
    }

    public void replaceItem(List<Transaction> transactions) {
        transactionList.clear();
        transactionList.addAll(transactions);
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType == VIEW_TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_transaction, parent, false);
            return new TransactionHolder(view);
        } else {
            // item_loading must contain a view with id progressBar, which LoadingViewHolder looks
            // up.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading, parent, false);
            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof TransactionHolder) {
            TransactionHolder mHolder = (TransactionHolder) holder;
            // For an id_loak of 57 the text reads "#57 | " followed by the date as formatted by
            // Utils.formatDateWithPattern.
            mHolder.tvDateId.setText("#"+transactionList.get(position).getId_loak()+" | "+Utils.formatDateWithPattern(transactionList.get(position).getDate()));
            mHolder.tvPrice.setText(Utils.convertNumberWithRp(transactionList.get(position).getTotal()));
            // Matching ignores case: "rejected" is red, "pending" and "wait_approval" are orange,
            // and any other status is primary. The text shown comes from status_text, not status,
            // and a null status throws NullPointerException here.
            if(transactionList.get(position).getStatus().equalsIgnoreCase("rejected")){
                mHolder.tvStatusTransaction.setTextColor(ContextCompat.getColor(mContext, R.color.colorRed));
            }else if(transactionList.get(position).getStatus().equalsIgnoreCase("pending")){
                mHolder.tvStatusTransaction.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));
            }else if(transactionList.get(position).getStatus().equalsIgnoreCase("wait_approval")){
                mHolder.tvStatusTransaction.setTextColor(ContextCompat.getColor(mContext, R.color.colorOrange));
            }else{
                mHolder.tvStatusTransaction.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            }
            mHolder.tvStatusTransaction.setText(transactionList.get(position).getStatus_text());
            // Concatenating with an empty string turns the count into text before it reaches
            // setText.
            mHolder.tvTotalItem.setText(""+transactionList.get(position).getTotal_item());
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity)mContext).startActivityForResult(new Intent(mContext, TransactionDetailAct.class)
                            .putExtra(Transaction.class.getSimpleName(), transactionList.get(position)), 100);
                }
            });
        } else if(holder instanceof LoadingViewHolder){
            showLoadingView((LoadingViewHolder) holder, position);
        }
    }

    // A null entry stands for the loading row.
    @Override
    public int getItemViewType(int position) {
        return transactionList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return transactionList == null ? 0 : transactionList.size();
    }

    private void showLoadingView(LoadingViewHolder holder, int position) {}

    /**
     * Holder for loading rows; it only caches the progress bar from item_loading and shows no
     * data.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }
}
