/*
 * Extension that wraps any ShopApi in ShopApiWithMiddleware; JvmName sets the generated Java class
 * name.
 */
@file:JvmName("ShopApiWithMiddlewareKt")

package live.bunch.network.shop

import live.bunch.middleware.ApiMiddleware

fun ShopApi.withMiddleware(middleware: ApiMiddleware): ShopApi =
    ShopApiWithMiddleware(
        this,
        middleware
    )
