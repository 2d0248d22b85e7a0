/*
 * Passes DashAssistantApi calls through an ApiMiddleware. prompt puts its input into the Meta
 * parameter map and reads it back inside the block, so a middleware that replaces that entry
 * changes the prompt that is sent.
 */
package live.bunch.network.dash

import live.bunch.middleware.ApiMiddleware
import live.bunch.network.ApiResult

private class DashAssistantApiWithMiddleware(
	private val original: DashAssistantApi,
	private val middleware: ApiMiddleware,
) : DashAssistantApi {
	override suspend fun prompt(input: String): ApiResult<List<String>> {
		return middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("prompt", mapOf("input" to input), emptySet())) {
			// The input is read from what the middleware passes to the block, not from the
			// argument. The entry must still be a String, or the cast throws.
			val input = it.functionParameters["input"] as String
			original.prompt(input)
		}
	}
	
	override suspend fun endSession(): ApiResult<Unit> {
		return middleware.onPerformSuspendingApiCall(ApiMiddleware.Meta("endSession", emptyMap(), emptySet())) {
			original.endSession()
		}
	}
}

internal fun DashAssistantApi.withMiddleware(middleware: ApiMiddleware): DashAssistantApi =
	DashAssistantApiWithMiddleware(original = this, middleware = middleware)
