// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit.metrics;

import java.util.ArrayList;
import java.util.List;

/** Collects the kits' operational metrics in memory; there is no metrics service to send them to. */
public final class MetricQueue<T> {
    private final List<T> metrics = new ArrayList<>();

    public synchronized void push(T metric) {
        metrics.add(metric);
    }
}
