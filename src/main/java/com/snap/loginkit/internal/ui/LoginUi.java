/*
 * Holds the token manager, login state controller and metrics reporter that the login screens
 * share. The fields are final and package-private, so code in this package reads them directly,
 * and they are fixed at construction.
 */
package com.snap.loginkit.internal.ui;

import com.snap.corekit.controller.LoginStateController;
import com.snap.corekit.networking.AuthTokenManager;
import com.snap.loginkit.internal.LoginMetricsReporter;

/**
 * The kit's login screens, over the session's token manager and login state.
 */
public final class LoginUi {
    final AuthTokenManager authTokenManager;
    final LoginStateController loginStateController;
    final LoginMetricsReporter metricsReporter;

    /**
     * Package-private, so LoginUiFactory.create is the way to build one from outside the package.
     */
    LoginUi(final AuthTokenManager authTokenManager, final LoginStateController loginStateController,
            final LoginMetricsReporter metricsReporter) {
        this.authTokenManager = authTokenManager;
        this.loginStateController = loginStateController;
        this.metricsReporter = metricsReporter;
    }
}
