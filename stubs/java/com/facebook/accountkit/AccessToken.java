// Stands in for Facebook Account Kit's com.facebook.accountkit.AccessToken (a discontinued sign-in service).
package com.facebook.accountkit;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
