/*
 * Lets callers put any SafetyApi behind an ApiMiddleware in one call.
 */
@file:JvmName("SafetyApiWithMiddlewareKt")

package live.bunch.network.safety

import live.bunch.middleware.ApiMiddleware

fun SafetyApi.withMiddleware(middleware: ApiMiddleware): SafetyApi =
    SafetyApiWithMiddleware(this, middleware)
