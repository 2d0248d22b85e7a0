/*
 * Adapts the core token refresh result interface to the public AccessTokenResultCallback. A
 * successful refresh passes the new token straight through. A failure is mapped case by case onto
 * the AccessTokenException status of the same name.
 */
package com.snap.loginkit.internal;

import com.snap.corekit.networking.RefreshAccessTokenResult;
import com.snap.corekit.networking.RefreshAccessTokenResultError;
import com.snap.loginkit.AccessTokenResultCallback;
import com.snap.loginkit.exceptions.AccessTokenException;

class RefreshAccessTokenAdapter implements RefreshAccessTokenResult {

    final AccessTokenResultCallback callback;

    RefreshAccessTokenAdapter(final SnapLoginImpl snapLoginImpl, final AccessTokenResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onRefreshAccessTokenSuccess(String accessToken) {
        callback.onSuccess(accessToken);
    }

    @Override
    public final void onRefreshAccessTokenFailure(RefreshAccessTokenResultError refreshAccessTokenResultError) {
        // Stays UNKNOWN_ERROR when the error matches none of the four cases below.
        AccessTokenException.Status status = AccessTokenException.Status.UNKNOWN_ERROR;
        switch (refreshAccessTokenResultError) {
            case NETWORK_ERROR:
                status = AccessTokenException.Status.NETWORK_ERROR;
                break;
            case REVOKED_SESSION:
                status = AccessTokenException.Status.REVOKED_SESSION;
                break;
            case NO_REFRESH_TOKEN:
                status = AccessTokenException.Status.NO_REFRESH_TOKEN;
                break;
            case BUSY:
                status = AccessTokenException.Status.BUSY;
                break;
            default:
                break;
        }
        // A new exception is built for each failure, with its message fixed from the status at
        // that moment.
        callback.onFailure(new AccessTokenException(status));
    }
}
