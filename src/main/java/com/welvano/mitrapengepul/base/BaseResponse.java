package com.welvano.mitrapengepul.base;

/**
 * The envelope of every response, error bodies included: {"meta":{"code":…,"message":…},"data":…}.
 */
public class BaseResponse {

    private Meta meta;

    public Meta getMeta() {
        return meta;
    }

    public static class Meta {

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
