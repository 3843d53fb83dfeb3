// Stands in for Facebook Account Kit's com.facebook.accountkit.ui.LoginType (a discontinued sign-in service).
package com.facebook.accountkit.ui;

public enum LoginType {
    PHONE
}
