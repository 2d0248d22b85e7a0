/*
 * Wraps the Canvas API client so that each user data query reports its outcome to a callback and
 * to the metrics reporter. fetchUserData calls the client directly on the caller's thread. An
 * IllegalStateException becomes an unauthorised-access failure, and any other runtime exception
 * becomes an unknown error. Elapsed time is recorded only after a successful call.
 */
package com.snap.loginkit.internal.networking;

import com.snap.loginkit.UserDataResultCallback;
import com.snap.loginkit.exceptions.UserDataException;
import com.snap.loginkit.internal.LoginMetricsReporter;
import com.snap.loginkit.models.UserDataResult;

/**
 * Runs Canvas queries for SnapLogin, timing each and counting its outcome.
 */
public final class CanvasRepository {
    private final CanvasApiClient canvasApiClient;
    private final LoginMetricsReporter metricsReporter;

    CanvasRepository(final CanvasApiClient canvasApiClient, final LoginMetricsReporter metricsReporter) {
        this.canvasApiClient = canvasApiClient;
        this.metricsReporter = metricsReporter;
    }

    /**
     * A refused call (no session) is an unauthorised access; any other failure an unknown error.
     */
    public void fetchUserData(final String query, final UserDataResultCallback callback) {
        // Wall-clock start, read once before the call. Failures return early, so they count an
        // event but add no duration to the fetch timer.
        final long start = System.currentTimeMillis();
        final UserDataResult result;
        try {
            result = canvasApiClient.fetchUserData(query);
        } catch (IllegalStateException e) {
            // IllegalStateException must be caught before RuntimeException, which it extends.
            // Reversing the two clauses would not compile.
            metricsReporter.countEvent("fetchUserData:failure");
            callback.onFailure(new UserDataException(UserDataException.Status.UNAUTHORIZED_ACCESS_ERROR));
            return;
        } catch (RuntimeException e) {
            metricsReporter.countEvent("fetchUserData:failure");
            callback.onFailure(new UserDataException(UserDataException.Status.UNKNOWN_ERROR));
            return;
        }
        // The timer covers only the API call, because the success count and callback come after
        // the duration is taken.
        metricsReporter.recordFetchTimer(System.currentTimeMillis() - start);
        metricsReporter.countEvent("fetchUserData:success");
        callback.onSuccess(result);
    }
}
