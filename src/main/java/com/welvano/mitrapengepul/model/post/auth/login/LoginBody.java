/*
 * Request body for a password login. The constructor sets all seven fields once, and the class has
 * no setters or getters to change or read them afterwards.
 */
package com.welvano.mitrapengepul.model.post.auth.login;

public class LoginBody {

    private String grant_type;
    private String client_id;
    private String client_secret;
    private String username;
    private String password;
    private String login_by;
    private String role;

    public LoginBody(String grant_type, String client_id, String client_secret, String username,
                     String password, String login_by, String role) {
        this.grant_type = grant_type;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.username = username;
        this.password = password;
        this.login_by = login_by;
        this.role = role;
    }
}
