/*
 * Extension that wraps any SearchApi so its calls run through the given middleware.
 */
@file:JvmName("SearchApiWithMiddlewareKt")

package live.bunch.network.search

import live.bunch.middleware.ApiMiddleware

fun SearchApi.withMiddleware(middleware: ApiMiddleware): SearchApi {
    return SearchApiWithMiddleware(this, middleware)
}
