package com.snap.loginkit.internal.networking;

import com.snap.loginkit.models.UserDataResult;

/**
 * The Canvas API, as an authorised client made by corekit's ApiFactory.
 */
public interface CanvasApiClient {
    UserDataResult fetchUserData(String query);
}
