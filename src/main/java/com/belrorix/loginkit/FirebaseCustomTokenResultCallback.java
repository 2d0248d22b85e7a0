package com.belrorix.loginkit;

import com.belrorix.loginkit.exceptions.FirebaseCustomTokenException;

/**
 * Result of a Firebase custom token request, delivered by FirebaseTokenListener.
 */
public interface FirebaseCustomTokenResultCallback {
    void onSuccess(String customToken);

    void onFailure(FirebaseCustomTokenException exception);
}
