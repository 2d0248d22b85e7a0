/*
 * Turns login events and fetch durations into count and timer OpMetrics and pushes them onto a
 * metric queue passed in from outside. Each metric name is prefixed with the underscored version
 * tag and "login".
 */
package com.snap.loginkit.internal;

import com.snap.corekit.metrics.MetricQueue;
import com.snap.corekit.metrics.OpMetricFactory;
import com.snap.corekit.metrics.models.OpMetric;

public class LoginMetricsReporter {
    private static final String fetchUserDataFromCanvasApiEvent = "fetchUserDataFromCanvasApi";
    /**
     * Dots become underscores, e.g. "2.1.1" becomes "2_1_1".
     */
    private static final String versionTag = "2.1.1".replace('.', '_');

    private final MetricQueue<OpMetric> metricQueue;

    public LoginMetricsReporter(final MetricQueue<OpMetric> metricQueue) {
        this.metricQueue = metricQueue;
    }

    /**
     * Pushes a count of 1 named like "2_1_1:login:<event>".
     */
    public synchronized final void countEvent(final String eventNameWithSuffix) {
        // The lock is on this instance only, so two reporters sharing one queue do not block each
        // other.
        metricQueue.push(OpMetricFactory.createCount(String.format("%s:login:%s", versionTag, eventNameWithSuffix), 1L));
    }

    /**
     * Timer name is always "2_1_1:login:fetchUserDataFromCanvasApi".
     */
    public synchronized final void recordFetchTimer(final long milliseconds) {
        // The duration is passed through unchecked, so zero or negative values are pushed as
        // given.
        metricQueue.push(OpMetricFactory.createTimer(String.format("%s:login:%s", versionTag, fetchUserDataFromCanvasApiEvent), milliseconds));
    }
}
