/*
 * Holds only a phone number and has no getter for it.
 */
package com.welvano.mitrapengepul.model.response.auth.register;

public class Register {

    private String phone;
}
