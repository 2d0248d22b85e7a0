/*
 * Relays the result of a Firebase custom token request to a FirebaseCustomTokenResultCallback.
 * OAuth failure reasons are translated into FirebaseCustomTokenException statuses. On either
 * outcome the listener first unregisters itself from the Firebase state controller, so it reports
 * at most one result per registration.
 */
package com.snap.loginkit.internal;

import com.snap.corekit.controller.FirebaseStateController;
import com.snap.corekit.controller.OAuthFailureReason;
import com.snap.corekit.networking.FirebaseTokenManager;
import com.snap.loginkit.FirebaseCustomTokenResultCallback;
import com.snap.loginkit.exceptions.FirebaseCustomTokenException;

public final class FirebaseTokenListener implements FirebaseStateController.OnFirebaseCustomTokenResultListener {
    private final FirebaseTokenManager firebaseTokenManager;
    private final FirebaseStateController firebaseStateController;

    private FirebaseCustomTokenResultCallback callback;

    public FirebaseTokenListener(final FirebaseTokenManager firebaseTokenManager, final FirebaseStateController firebaseStateController) {
        this.firebaseTokenManager = firebaseTokenManager;
        this.firebaseStateController = firebaseStateController;
    }

    @Override
    public final void onFailure(final OAuthFailureReason oAuthFailureReason) {
        // Removing first keeps any later result from reaching this listener again.
        firebaseStateController.removeOnFirebaseCustomTokenResultListener(this);
        FirebaseCustomTokenException.Status status = FirebaseCustomTokenException.Status.UNKNOWN_ERROR;
        // Reasons other than the two listed map to UNKNOWN_ERROR.
        switch (oAuthFailureReason) {
            case INVALID_OAUTH_RESPONSE: {
                status = FirebaseCustomTokenException.Status.AUTHORIZATION_FAILURE;
                break;
            }
            case FIREBASE_CUSTOM_TOKEN_FETCH_FAILURE: {
                status = FirebaseCustomTokenException.Status.CUSTOM_TOKEN_FETCH_FAILURE;
                break;
            }
            default:
                break;
        }
        // Writes into the shared enum constant and clears it when there is no description,
        // so no earlier description carries over.
        if (oAuthFailureReason.errorDescription != null) {
            status.extras = oAuthFailureReason.errorDescription;
        } else {
            status.extras = null;
        }
        // The exception copies the description when it is constructed, so later changes to extras
        // on the shared constant do not affect it.
        callback.onFailure(new FirebaseCustomTokenException(status));
    }

    @Override
    public final void onSuccess(final String s) {
        // Unregisters before passing the token on, as the failure path does.
        firebaseStateController.removeOnFirebaseCustomTokenResultListener(this);
        callback.onSuccess(s);
    }
}
