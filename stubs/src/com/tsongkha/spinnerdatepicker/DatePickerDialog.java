// Stand-in for the spinner-date-picker library (not served): a dialog around a spinner DatePicker
// that reports the picked date on OK.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;

public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    DatePickerDialog(Context context, OnDateSetListener callback, boolean showTitle,
                     int year, int monthOfYear, int dayOfMonth) {
        super(context);
        DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(year, monthOfYear, dayOfMonth);
        setView(datePicker);
        // This stub sets the title once from the starting date, whereas the library's dialog
        // changes its title as the spinners change.
        if (showTitle) {
            setTitle(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
        setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), (dialog, which) -> {
            if (callback != null) {
                callback.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), (dialog, which) -> cancel());
    }
}
