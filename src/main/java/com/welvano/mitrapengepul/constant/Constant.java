package com.welvano.mitrapengepul.constant;

public class Constant {

    /**
     * The server every ApiService path is resolved against: the system property
     * mitrapengepul.base_url, or the server on this machine.
     */
    public static final String BASE_URL = System.getProperty("mitrapengepul.base_url", "http://localhost:8080/");

    public static final String CLIENT_ID = "2";
    public static final String CLIENT_SECRET = "mitra-pengepul-android";
}
