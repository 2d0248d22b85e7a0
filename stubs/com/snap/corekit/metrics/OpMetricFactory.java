// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit.metrics;

import com.snap.corekit.metrics.models.OpMetric;

public final class OpMetricFactory {
    private OpMetricFactory() {}

    public static OpMetric createCount(String name, long count) {
        return new OpMetric(name, OpMetric.Kind.COUNT, count);
    }

    public static OpMetric createTimer(String name, long milliseconds) {
        return new OpMetric(name, OpMetric.Kind.TIMER, milliseconds);
    }
}
