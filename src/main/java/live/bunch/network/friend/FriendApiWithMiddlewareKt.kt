@file:JvmName("FriendApiWithMiddlewareKt")

package live.bunch.network.friend

import live.bunch.middleware.ApiMiddleware

/**
 * Returns a [FriendApi] that delegates to this instance and routes its calls through the given [middleware].
 */
fun FriendApi.withMiddleware(middleware: ApiMiddleware): FriendApi =
    FriendApiWithMiddleware(original = this, middleware = middleware)
