package com.snap.loginkit;

import com.snap.loginkit.exceptions.LoginException;

/**
 * Per-call result of a login started with a callback; held weakly by SnapLoginImpl.
 */
public interface LoginResultCallback {
    void onStart();

    void onSuccess(String accessToken);

    void onFailure(LoginException exception);
}
