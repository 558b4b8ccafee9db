/*
 * Turns an error into a user-facing message. A NetworkException yields the message from the
 * server's meta block, and any other throwable, including null, yields "Connection Problem".
 */
package com.welvano.mitrapengepul.utils.handler;

import androidx.annotation.Nullable;

public class ErrorHandler {

    public static String handleError(@Nullable Throwable throwable) {
        if (throwable == null) {
            return "Connection Problem";
        }
        if (throwable instanceof NetworkException) {
            NetworkException networkException = (NetworkException) throwable;
            // Relies on RxUtils having filled the exception with a parsed body that contains meta.
            return networkException.getResponse().getMeta().getMessage();
        } else {
            return "Connection Problem";
        }
    }
}
