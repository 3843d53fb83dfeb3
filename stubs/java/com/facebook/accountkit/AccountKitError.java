// Stands in for Facebook Account Kit's AccountKitError (discontinued sign-in service); the stand-in never fails.
package com.facebook.accountkit;

public interface AccountKitError {
    int getDetailErrorCode();
}
