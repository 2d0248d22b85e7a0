package live.bunch.network.clubs

import live.bunch.middleware.ApiMiddleware

/**
 * Returns a new wrapper on each call; calling twice stacks the middleware.
 */
fun ClubApi.withMiddleware(middleware: ApiMiddleware): ClubApi =
    ClubApiWithMiddleware(this, middleware)
