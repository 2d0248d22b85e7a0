/*
 * Wraps a DashAssistantApi so that each of its six prompt, suggestion and feedback calls runs
 * inside an ApiMiddleware block, and the wrapped api makes the real call inside that block. The
 * withMiddleware extension builds the wrapper. Any interface member not overridden here goes
 * straight to api through Kotlin's `by api` delegation, so it skips the middleware.
 */
package live.bunch.network.dash

import live.bunch.middleware.ApiMiddleware

/**
 * Because the class is private, withMiddleware is the only way to build it. As a data class, two
 * wrappers are equal when both the api and the middleware are equal.
 */
private data class DashAssistantApiWithMiddleware(val api: DashAssistantApi, val middleware: ApiMiddleware) : DashAssistantApi by api {
    override suspend fun promptDashAssistant(contextTag: String, text: String, imageUuid: Uuid?) = middleware {
        api.promptDashAssistant(contextTag = contextTag, text = text, imageUuid = imageUuid)
    }

    override suspend fun promptDashAssistantWithImage(contextTag: String, text: String, byteArray: ByteArray) = middleware {
        api.promptDashAssistantWithImage(contextTag = contextTag, text = text, byteArray = byteArray)
    }

    override suspend fun acceptDashAssistantLocationSuggestion(suggestionDto: DashSuggestionDto) = middleware {
        api.acceptDashAssistantLocationSuggestion(suggestionDto)
    }

    override suspend fun rejectDashAssistantLocationSuggestion(suggestionUuid: Uuid) = middleware {
        api.rejectDashAssistantLocationSuggestion(suggestionUuid)
    }

    override suspend fun completeDashAssistantSuggestion(partyDto: PartyDto) = middleware {
        api.completeDashAssistantSuggestion(partyDto)
    }

    override suspend fun sendDashAssistantFeedback(feedback: String) = middleware {
        api.sendDashAssistantFeedback(feedback)
    }
}

/**
 * Each call returns a new wrapper. Calling it on an already wrapped api nests the wrappers, so the
 * outer middleware block encloses the inner one.
 */
internal fun DashAssistantApi.withMiddleware(middleware: ApiMiddleware): DashAssistantApi {
    return DashAssistantApiWithMiddleware(api = this, middleware = middleware)
}
