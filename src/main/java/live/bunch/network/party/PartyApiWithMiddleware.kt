package live.bunch.network.party

import live.bunch.middleware.ApiMiddleware

/**
 * The returned PartyApi forwards each call to this instance through the given middleware.
 */
fun PartyApi.withMiddleware(middleware: ApiMiddleware): PartyApi = PartyApiWithMiddleware(
    delegate = this,
    middleware = middleware
)
