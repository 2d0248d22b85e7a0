package live.bunch.network.account

import live.bunch.middleware.ApiMiddleware

/**
 * Wraps this api so every call passes through the middleware; the receiver stays the underlying
 * implementation.
 */
internal fun AccountApi.withMiddleware(middleware: ApiMiddleware): AccountApi =
    AccountApiWithMiddleware(this, middleware)
