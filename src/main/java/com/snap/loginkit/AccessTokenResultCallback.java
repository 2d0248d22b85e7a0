package com.snap.loginkit;

import com.snap.loginkit.exceptions.AccessTokenException;

/**
 * Result of {@link SnapLogin#fetchAccessToken}: the stored or refreshed token, or why there is none.
 */
public interface AccessTokenResultCallback {
    void onSuccess(String accessToken);

    void onFailure(AccessTokenException exception);
}
