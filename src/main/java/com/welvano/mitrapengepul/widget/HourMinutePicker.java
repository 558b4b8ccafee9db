/*
 * A holo-light time picker dialog whose minute wheel counts in steps of TIME_PICKER_INTERVAL. The
 * superclass gets a null listener, and this class's onClick reports the chosen time to its own
 * listener, turning the wheel index back into minutes. onAttachedToWindow finds the platform
 * TimePicker and, through reflection on an internal id, resets the minute NumberPicker's range and
 * labels. updateTime and onClick use the picker found there, so they need the dialog to be
 * attached first.
 */
package com.welvano.mitrapengepul.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HourMinutePicker extends TimePickerDialog {
    /**
     * Step in minutes; with the value 1 the minute wheel is the ordinary 0–59.
     */
    private static final int TIME_PICKER_INTERVAL = 1;
    private final OnTimeSetListener mTimeSetListener;
    private TimePicker mTimePicker;

    public HourMinutePicker(Context context, OnTimeSetListener listener,
                            int hourOfDay, int minute, boolean is24HourView) {
        // The minute is divided into a wheel index; with a step of 5, minute 35 becomes index 7.
        super(context, TimePickerDialog.THEME_HOLO_LIGHT, null, hourOfDay, minute / TIME_PICKER_INTERVAL,
                is24HourView);
        this.mTimeSetListener = listener;
    }

    @Override
    public void updateTime(int hourOfDay, int minuteOfHour) {
        // mTimePicker is only assigned in onAttachedToWindow, so this needs the dialog to be
        // attached already.
        this.mTimePicker.setCurrentHour(hourOfDay);
        this.mTimePicker.setCurrentMinute(minuteOfHour / TIME_PICKER_INTERVAL);
    }

    /**
     * Handles the dialog's button clicks
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_NEGATIVE:
                // Cancelling reports no time to the listener.
                this.cancel();
                break;
            case BUTTON_POSITIVE:
                if (this.mTimeSetListener != null) {
                    this.mTimeSetListener.onTimeSet(this.mTimePicker,
                            this.mTimePicker.getCurrentHour(),
                            this.mTimePicker.getCurrentMinute() * TIME_PICKER_INTERVAL);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Looked up by name, which every platform allows, so the positive button always has it.
        this.mTimePicker = this.findViewById(getContext().getResources().getIdentifier("timePicker", "id", "android"));
        try {
        /* Using reflection on the MinutePicker */
            Class<?> classForid = Class.forName("com.android.internal.R$id");

            Field field = classForid.getField("minute");
            NumberPicker minutePicker = this.mTimePicker
                    .findViewById(field.getInt(null));
            minutePicker.setMinValue(0);
            // With a step of 1 this is 60/1 − 1 = 59.
            minutePicker.setMaxValue(60 / TIME_PICKER_INTERVAL - 1);
            List<String> displayedValues = new ArrayList<String>();
            for (int i = 0; i < 60; i += TIME_PICKER_INTERVAL) {
                // Labels are zero-padded ("00", "05"…). Their count, 60/step, must equal the
                // wheel's range size, which holds when the step divides 60.
                displayedValues.add(String.format("%02d", i));
            }
            minutePicker.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
