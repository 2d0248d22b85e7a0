package com.belrorix.loginkit.internal.ui;

import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.networking.AuthTokenManager;
import com.belrorix.loginkit.internal.LoginMetricsReporter;

/**
 * The kit's login screens, over the session's token manager and login state.
 */
public final class LoginUi {
    final AuthTokenManager authTokenManager;
    final LoginStateController loginStateController;
    final LoginMetricsReporter metricsReporter;

    LoginUi(final AuthTokenManager authTokenManager, final LoginStateController loginStateController,
            final LoginMetricsReporter metricsReporter) {
        this.authTokenManager = authTokenManager;
        this.loginStateController = loginStateController;
        this.metricsReporter = metricsReporter;
    }
}
