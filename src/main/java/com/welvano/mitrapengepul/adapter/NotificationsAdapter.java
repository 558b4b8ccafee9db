/*
 * Feeds a RecyclerView from the adapter's own list of notification models. The constructor and
 * replaceItem both copy the given list into it, onCreateViewHolder inflates one row layout per
 * holder, and onBindViewHolder fills each row from the entry at its position. Unread entries are
 * drawn in the primary color and read ones in gray. Tapping a row opens the transaction detail
 * screen only when the entry's detail has a non-null id_loak, which is passed under the "id"
 * extra.
 */
package com.welvano.mitrapengepul.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.holder.NotificationHolder;
import com.welvano.mitrapengepul.model.response.notifications.Notification;
import com.welvano.mitrapengepul.ui.activity.transaction.TransactionDetailAct;
import com.welvano.mitrapengepul.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter keeps its own list, so later changes to the caller's list are not shown until
     * replaceItem is called with it again.
     */
    private List<Notification> notificationList = new ArrayList<>();

    public NotificationsAdapter(Context context, List<Notification> notifications) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        notificationList.clear();
        notificationList.addAll(notifications);
    }

    public void replaceItem(List<Notification> notifications) {
        notificationList.clear();
        notificationList.addAll(notifications);
        // The whole list was swapped, so a full refresh is needed; without it RecyclerView keeps
        // the old row count and contents.
        this.notifyDataSetChanged();
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_notification, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, final int position) {
        holder.tvNotification.setText(notificationList.get(position).getMessage());
        // Color is chosen per bind, so a recycled row that was unread gets gray again when it
        // shows a read entry.
        holder.tvNotification.setTextColor(ContextCompat.getColor(mContext, notificationList.get(position).isIs_unread() ? R.color.colorPrimary : R.color.colorTextGray));
        holder.tvDate.setText(Utils.formatDateWithSimplePattern(notificationList.get(position).getDate()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDetail() must be non-null here or the tap throws; an entry with a null
                // id_loak leaves the row tappable but opens nothing.
                if(notificationList.get(position).getDetail().getId_loak() != null){
                    mContext.startActivity(new Intent(mContext, TransactionDetailAct.class)
                            .putExtra("id", notificationList.get(position).getDetail().getId_loak()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

}
