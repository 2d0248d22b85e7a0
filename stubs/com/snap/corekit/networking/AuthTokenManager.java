// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit.networking;

import com.snap.corekit.controller.LoginStateController;
import com.snap.corekit.models.SnapKitFeatureOptions;

/**
 * Holds the session's tokens. A grant needs the companion app, which is absent here: it starts and
 * fails, so no token is ever held and a refresh has nothing to refresh.
 */
public final class AuthTokenManager {
    private final LoginStateController loginStateController;

    public AuthTokenManager(LoginStateController loginStateController) {
        this.loginStateController = loginStateController;
    }

    public String getAccessToken() {
        return null;
    }

    public void refreshAccessToken(RefreshAccessTokenResult result) {
        result.onRefreshAccessTokenFailure(RefreshAccessTokenResultError.NO_REFRESH_TOKEN);
    }

    public void startTokenGrantWithOptions(SnapKitFeatureOptions options) {
        loginStateController.onLoginStart();
        loginStateController.onLoginFailed();
    }
}
