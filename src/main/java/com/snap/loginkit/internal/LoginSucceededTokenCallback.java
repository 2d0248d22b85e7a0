package com.snap.loginkit.internal;

import com.snap.loginkit.AccessTokenResultCallback;
import com.snap.loginkit.LoginResultCallback;
import com.snap.loginkit.LoginStateCallback;
import com.snap.loginkit.exceptions.AccessTokenException;

/**
 * After a granted login, hands the access token to the login's callback and every state callback;
 * without a token the login counts as failed.
 */
final class LoginSucceededTokenCallback implements AccessTokenResultCallback {
    private final SnapLoginImpl snapLogin;

    LoginSucceededTokenCallback(final SnapLoginImpl snapLogin) {
        this.snapLogin = snapLogin;
    }

    @Override
    public void onSuccess(final String accessToken) {
        final LoginResultCallback loginCallback =
                snapLogin.loginCallbackRef != null ? snapLogin.loginCallbackRef.get() : null;
        if (loginCallback != null) {
            loginCallback.onSuccess(accessToken);
        }
        for (final LoginStateCallback callback : snapLogin.getLoginStateCallbacks()) {
            callback.onSuccess(accessToken);
        }
    }

    @Override
    public void onFailure(final AccessTokenException exception) {
        snapLogin.onLoginFailed();
    }
}
