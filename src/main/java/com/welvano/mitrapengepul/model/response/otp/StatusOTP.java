/*
 * Holds a phone and a verify flag, with no getters.
 */
package com.welvano.mitrapengepul.model.response.otp;

public class StatusOTP {

    private String phone;
    private boolean is_verify;
}
