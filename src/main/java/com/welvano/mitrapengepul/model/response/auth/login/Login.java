package com.welvano.mitrapengepul.model.response.auth.login;

/**
 * The token of a login; NetworkModule sends it as the bearer of every request.
 */
public class Login {

    private String access_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }
}
