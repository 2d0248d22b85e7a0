@file:JvmName("UnityBridgeWithMiddlewareKt")

package live.bunch.bunchverse.unity

import live.bunch.middleware.ApiMiddleware

/**
 * Returns a new bridge that routes this bridge's calls through the given middleware.
 */
fun UnityBridge.withMiddleware(middleware: ApiMiddleware): UnityBridge =
    UnityBridgeWithMiddleware(this, middleware)

/** A listener the bridge calls with each event of one kind sent by Unity. */
typealias EventListener<T> = (T) -> Unit
