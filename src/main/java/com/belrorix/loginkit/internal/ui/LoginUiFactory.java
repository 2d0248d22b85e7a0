package com.belrorix.loginkit.internal.ui;

import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.networking.AuthTokenManager;
import com.belrorix.loginkit.internal.LoginMetricsReporter;

/**
 * Provides the component's LoginUi.
 */
public final class LoginUiFactory {
    private LoginUiFactory() {}

    public static LoginUi create(final AuthTokenManager authTokenManager,
                                 final LoginStateController loginStateController,
                                 final LoginMetricsReporter metricsReporter) {
        return new LoginUi(authTokenManager, loginStateController, metricsReporter);
    }
}
