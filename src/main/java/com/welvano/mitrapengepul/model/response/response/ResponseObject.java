package com.welvano.mitrapengepul.model.response.response;

import com.welvano.mitrapengepul.base.BaseResponse;

/**
 * Wraps a reply holding one T under data; Retrofit's declared return type tells Gson what T is.
 */
public class ResponseObject<T> extends BaseResponse {

    private T data;

    public T getData() {
        return data;
    }

}
