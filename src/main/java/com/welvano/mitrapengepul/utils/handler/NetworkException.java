/*
 * A checked exception that carries a server error body and the HTTP status code.
 * RxUtils.applyApiCall creates it, and ErrorHandler reads its message.
 */
package com.welvano.mitrapengepul.utils.handler;

import com.welvano.mitrapengepul.base.BaseResponse;

public class NetworkException extends Exception {

    private final BaseResponse mBaseResponse;

    private final int mResponseCode;

    public NetworkException(BaseResponse baseResponse, int responseCode) {
        mBaseResponse = baseResponse;
        // This is the HTTP status; RxUtils branches on the code inside the body's meta, which can
        // differ from it.
        mResponseCode = responseCode;
    }

    public BaseResponse getResponse() {
        return mBaseResponse;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

}
