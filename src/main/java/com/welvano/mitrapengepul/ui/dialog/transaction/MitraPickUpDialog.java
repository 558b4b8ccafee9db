/*
 * Shows a full-screen dialog for choosing a pick-up time, prefilled with the current date, hour
 * and minutes. Tapping the hour or minutes opens a 24-hour picker whose result is written back
 * into the same text views, so those views hold the dialog's only time state. Both buttons dismiss
 * the dialog and then call into the hosting TransactionDetailAct, and the btn_terima button also
 * passes the date and an "hour.minute" time string.
 */
package com.welvano.mitrapengepul.ui.dialog.transaction;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvano.mitrapengepul.R;
import com.welvano.mitrapengepul.base.BaseDialogFragment;
import com.welvano.mitrapengepul.ui.activity.transaction.TransactionDetailAct;
import com.welvano.mitrapengepul.utils.Utils;
import com.welvano.mitrapengepul.widget.HourMinutePicker;

public class MitraPickUpDialog extends BaseDialogFragment {

    @BindView(R.id.tv_date) TextView tvDate;
    /**
     * The text of tvHour and tvMinutes is read back both to seed the picker and to build the
     * submitted time.
     */
    @BindView(R.id.tv_hour) TextView tvHour;
    @BindView(R.id.tv_minutes) TextView tvMinutes;


    public static MitraPickUpDialog newInstance() {
        Bundle args = new Bundle();
        MitraPickUpDialog fragment = new MitraPickUpDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = getDefaultDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_mitra_pick_up);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Binding must come before initCurrentTime, which writes to the bound views.
        ButterKnife.bind(this, dialog);
        initCurrentTime();
        return dialog;
    }

    private void initCurrentTime(){
        tvDate.setText(Utils.getCurrentDate());
        tvHour.setText(Utils.getCurrentHour());
        tvMinutes.setText(Utils.getCurrentMinutes());
    }


    public void show(FragmentManager fragmentManager) {
        try {
            fragmentManager.beginTransaction().add(this, MitraPickUpDialog.class.getSimpleName()).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    @OnClick({R.id.tv_hour, R.id.tv_minutes})
    void chooseTime(){
        HourMinutePicker hourMinutePicker = new HourMinutePicker(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // There is no zero padding, so 9:05 is stored as "9" and "5" and later submitted
                // as "9.5".
                tvHour.setText("" + hourOfDay);
                tvMinutes.setText("" + minute);
            }
        }, Integer.parseInt(tvHour.getText().toString()), Integer.parseInt(tvMinutes.getText().toString()), true);
        hourMinutePicker.setTitle("Select Time");
        hourMinutePicker.show();
    }

    @OnClick(R.id.btn_tidak)
    void cancel(){
        // The host context must be a TransactionDetailAct, otherwise the cast on the next line
        // throws ClassCastException.
        dismissAllowingStateLoss();
        ((TransactionDetailAct) mContext).approveTransaction();
    }

    @OnClick(R.id.btn_terima)
    void submit(){
        dismissAllowingStateLoss();
        ((TransactionDetailAct) mContext).approveTransactionPickUpBySelf(tvDate.getText().toString(), tvHour.getText().toString()+"."+tvMinutes.getText().toString());
    }
}
