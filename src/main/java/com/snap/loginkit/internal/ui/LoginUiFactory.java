/*
 * Builds a LoginUi from its three dependencies, passing them through unchanged and in the same
 * order. The private constructor leaves the class with only its static method.
 */
package com.snap.loginkit.internal.ui;

import com.snap.corekit.controller.LoginStateController;
import com.snap.corekit.networking.AuthTokenManager;
import com.snap.loginkit.internal.LoginMetricsReporter;

/**
 * Provides the component's LoginUi.
 */
public final class LoginUiFactory {
    private LoginUiFactory() {}

    public static LoginUi create(final AuthTokenManager authTokenManager,
                                 final LoginStateController loginStateController,
                                 final LoginMetricsReporter metricsReporter) {
        // Each call makes a new LoginUi; nothing is cached here.
        return new LoginUi(authTokenManager, loginStateController, metricsReporter);
    }
}
