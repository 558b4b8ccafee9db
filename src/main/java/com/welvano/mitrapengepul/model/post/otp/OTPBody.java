/*
 * Pairs a phone number with a code; both are fixed at construction.
 */
package com.welvano.mitrapengepul.model.post.otp;

public class OTPBody {

    private String phone;
    private String code;

    public OTPBody(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
