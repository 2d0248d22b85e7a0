/*
 * Creates a CanvasRepository from an API client and a metrics reporter. The repository's
 * constructor is package-private, so this is how code outside the package builds one.
 */
package com.snap.loginkit.internal.networking;

import com.snap.loginkit.internal.LoginMetricsReporter;

/**
 * Provides the component's CanvasRepository.
 */
public final class CanvasRepositoryFactory {
    private CanvasRepositoryFactory() {}

    public static CanvasRepository create(final CanvasApiClient canvasApiClient, final LoginMetricsReporter metricsReporter) {
        return new CanvasRepository(canvasApiClient, metricsReporter);
    }
}
