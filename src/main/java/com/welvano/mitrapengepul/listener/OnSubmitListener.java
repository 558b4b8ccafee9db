/*
 * Callback carrying a submitted form's five values, all passed as strings.
 */
package com.welvano.mitrapengepul.listener;

public interface OnSubmitListener {

    void onSubmitted(String status, String reason, String objectType, String desc, String qty);
}
