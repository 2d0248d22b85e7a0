/*
 * Provides an extension that wraps any GroupApi in the middleware-routing decorator.
 */
@file:JvmName("GroupApiWithMiddlewareKt")

package live.bunch.network.group

import live.bunch.middleware.ApiMiddleware

fun GroupApi.withMiddleware(middleware: ApiMiddleware): GroupApi =
    GroupApiWithMiddleware(this, middleware)
