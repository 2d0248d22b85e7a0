/*
 * Chains a list of middlewares into one middleware, with a blocking and a suspending path. Each
 * middleware's continuation calls the next middleware by index, so metadata a middleware passes on
 * becomes the next one's input. The first middleware in the list is the outermost. With an empty
 * list, the real call runs directly with the original metadata.
 */
package live.bunch.middleware

class CompositeApiMiddleware(private val middlewares: List<ApiMiddleware>): ApiMiddleware {
    private fun <T> runMiddlewareRecursive(index: Int, meta: ApiMiddleware.Meta, makeApiCall: (ApiMiddleware.Meta) -> T): T {
        // Past the last middleware, the real call gets whatever metadata the chain handed down.
        if (index >= middlewares.size) return makeApiCall(meta)

        return middlewares[index].onPerformApiCall(meta) { newMeta ->
            runMiddlewareRecursive(index + 1, newMeta, makeApiCall)
        }
    }
    private suspend fun <T> runSuspendingMiddlewareRecursive(index: Int, meta: ApiMiddleware.Meta, makeApiCall: suspend (ApiMiddleware.Meta) -> T): T {
        if (index >= middlewares.size) return makeApiCall(meta)

        return middlewares[index].onPerformSuspendingApiCall(meta) { newMeta ->
            runSuspendingMiddlewareRecursive(index + 1, newMeta, makeApiCall)
        }
    }

    override fun <T> onPerformApiCall(meta: ApiMiddleware.Meta, makeApiCall: (ApiMiddleware.Meta) -> T): T {
        return runMiddlewareRecursive(0, meta, makeApiCall)
    }

    override suspend fun <T> onPerformSuspendingApiCall(meta: ApiMiddleware.Meta, makeApiCall: suspend (ApiMiddleware.Meta) -> T): T {
        return runSuspendingMiddlewareRecursive(0, meta, makeApiCall)
    }
}
