/*
 * Adds a withMiddleware extension that builds SpaceInstanceApiWithMiddleware around the receiver.
 */
@file:JvmName("SpaceInstanceApiWithMiddlewareKt")

package live.bunch.network.space

import live.bunch.middleware.ApiMiddleware

fun SpaceInstanceApi.withMiddleware(middleware: ApiMiddleware): SpaceInstanceApi {
    return SpaceInstanceApiWithMiddleware(
        original = this,
        middleware = middleware
    )
}
