/*
 * Wraps any GamesApi with middleware by building a GamesApiWithMiddleware around it.
 */
@file:JvmName("GamesApiWithMiddlewareKt")

package live.bunch.network.game

import live.bunch.middleware.ApiMiddleware

fun GamesApi.withMiddleware(middleware: ApiMiddleware): GamesApi =
    GamesApiWithMiddleware(this, middleware)
