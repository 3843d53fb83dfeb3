// Stands in for Facebook Account Kit's com.facebook.accountkit.AccountKitError (a discontinued sign-in service); the
// stand-in's sign-in never fails.
package com.facebook.accountkit;

public interface AccountKitError {
    int getDetailErrorCode();
}
