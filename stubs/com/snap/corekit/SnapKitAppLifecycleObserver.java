// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit;

/** Lifecycle hook of the kit; the stand-in has nothing to flush or restore. */
public final class SnapKitAppLifecycleObserver {
}
