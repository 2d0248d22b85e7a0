package com.snap.loginkit;

import com.snap.loginkit.exceptions.LoginException;

/**
 * Registered through {@link SnapLogin#addLoginStateCallback}; told of every login start, outcome
 * and logout.
 */
public interface LoginStateCallback {
    void onStart();

    void onSuccess(String accessToken);

    void onFailure(LoginException exception);

    void onLogout();
}
