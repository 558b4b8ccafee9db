/*
 * Holds the two text views of one notification row, looked up once from the row's view so a list
 * adapter can fill them without searching again.
 */
package com.welvano.mitrapengepul.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvano.mitrapengepul.R;

public class NotificationHolder extends RecyclerView.ViewHolder {

    public TextView tvNotification;
    public TextView tvDate;

    public NotificationHolder(@NonNull View itemView) {
        super(itemView);
        tvNotification = itemView.findViewById(R.id.tv_notification);
        tvDate = itemView.findViewById(R.id.tv_date);
    }
}
