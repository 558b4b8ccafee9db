/*
 * Wraps one int balance, read through getSaldo.
 */
package com.welvano.mitrapengepul.model.response.saldo;

public class Saldo {

    private int saldo;

    public int getSaldo() {
        return saldo;
    }
}
