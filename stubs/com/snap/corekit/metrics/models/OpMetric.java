// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit.metrics.models;

public final class OpMetric {
    public enum Kind { COUNT, TIMER }

    public final String name;
    public final Kind kind;
    public final long value;

    public OpMetric(String name, Kind kind, long value) {
        this.name = name;
        this.kind = kind;
        this.value = value;
    }
}
