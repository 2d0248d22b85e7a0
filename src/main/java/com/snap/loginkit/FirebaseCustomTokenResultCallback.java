package com.snap.loginkit;

import com.snap.loginkit.exceptions.FirebaseCustomTokenException;

/**
 * Result of a Firebase custom token request, delivered by FirebaseTokenListener.
 */
public interface FirebaseCustomTokenResultCallback {
    void onSuccess(String customToken);

    void onFailure(FirebaseCustomTokenException exception);
}
