/*
 * Wraps a JSON reply whose data key holds an array; data is null when the key is absent.
 */
package com.welvano.mitrapengepul.model.response.response;

import com.welvano.mitrapengepul.base.BaseResponse;

import java.util.List;

public class ResponseList<T> extends BaseResponse {

    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
