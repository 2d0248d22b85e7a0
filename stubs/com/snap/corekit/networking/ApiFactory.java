// Stand-in for the sign-in kit's core (com.snap.corekit), which the registry does not serve: a plain
// sign-in service with only the members loginkit calls. There is no companion app to grant tokens
// here, so a token grant fails and no access token is ever held.
package com.snap.corekit.networking;

import com.snap.corekit.metrics.models.KitType;

import java.lang.reflect.Proxy;

/**
 * Makes the kits' authorised API clients. Without a session every call of such a client fails, as
 * the service would refuse it.
 */
public final class ApiFactory {
    @SuppressWarnings("unchecked")
    public <T> T generateAuthedClientForCanvasApi(Class<T> api, KitType kitType, String kitVersion) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[] {api}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return api.getName() + "(" + kitType + " " + kitVersion + ")";
                }
            }
            throw new IllegalStateException(method.getName() + ": not authorised, no session was granted");
        });
    }
}
