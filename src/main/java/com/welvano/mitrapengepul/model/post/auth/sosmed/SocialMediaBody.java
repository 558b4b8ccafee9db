/*
 * Request body for a login through a social account. It carries the token-grant fields of a
 * password login plus the account's social_id and provider, a device id, a firebase_token value
 * and a position. All of them are fixed by the constructor.
 */
package com.welvano.mitrapengepul.model.post.auth.sosmed;

public class SocialMediaBody {

    private String grant_type;
    private String client_id;
    private String client_secret;
    private String username;
    private String password;
    private String login_by;
    private String social_id;
    private String provider;
    private String role;
    private String device_id;
    private String firebase_token;
    /**
     * latitude and longitude are doubles, so a missing position can only be given as a number such
     * as 0.0, never as null.
     */
    private double latitude;
    private double longitude;

    public SocialMediaBody(String grant_type, String client_id, String client_secret, String username,
                           String password, String login_by, String social_id, String provider,
                           String role, String device_id, String firebase_token,
                           double latitude, double longitude) {
        this.grant_type = grant_type;
        this.client_id = client_id;
        this.client_secret = client_secret;
        this.username = username;
        this.password = password;
        this.login_by = login_by;
        this.social_id = social_id;
        this.provider = provider;
        this.role = role;
        this.device_id = device_id;
        this.firebase_token = firebase_token;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
