// Stand-in for the spinner-date-picker library (not served): Android's own DatePicker in spinner
// mode.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;

public class DatePicker extends android.widget.DatePicker {

    DatePicker(Context context) {
        // The pre-material style leaves the picker in its default mode, spinners.
        super(context, null, 0, android.R.style.Widget_DatePicker);
        setCalendarViewShown(false);
    }
}
