/*
 * Receives the outcome of a user data fetch: either the parsed Canvas answer or a
 * UserDataException.
 */
package com.snap.loginkit;

import com.snap.loginkit.exceptions.UserDataException;
import com.snap.loginkit.models.UserDataResult;

/**
 * Result of {@link SnapLogin#fetchUserData}.
 */
public interface UserDataResultCallback {
    void onSuccess(UserDataResult userDataResult);

    void onFailure(UserDataException exception);
}
