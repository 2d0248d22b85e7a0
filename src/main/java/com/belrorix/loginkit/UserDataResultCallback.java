package com.belrorix.loginkit;

import com.belrorix.loginkit.exceptions.UserDataException;
import com.belrorix.loginkit.models.UserDataResult;

/**
 * Result of {@link SnapLogin#fetchUserData}.
 */
public interface UserDataResultCallback {
    void onSuccess(UserDataResult userDataResult);

    void onFailure(UserDataException exception);
}
