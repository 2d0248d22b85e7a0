/*
 * Keeps the assistant chat history in memory and updates it from the API results. prompt sends the
 * input to the injected DashAssistantApi and, only on success, appends the exchange to the
 * MutableStateFlow that getMessages exposes. endSession empties that history on success, and a
 * failed call leaves the history as it was and hands the error back to the caller.
 */
package live.bunch.repository.dash

import kotlinx.coroutines.flow.MutableStateFlow

import live.bunch.model.dash.DashMessage
import live.bunch.model.dash.DashMessageSender
import live.bunch.network.ApiResult
import live.bunch.network.dash.DashAssistantApi
import live.bunch.repository.REPOSITORY_WRAPPED_API

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DashAssistantRepositoryImpl : DashAssistantRepository, KoinComponent {

    private val dashAssistantApi: DashAssistantApi by inject(REPOSITORY_WRAPPED_API)

    private val messages = MutableStateFlow<List<DashMessage>>(emptyList())
    override fun getMessages() = messages

    override suspend fun prompt(input: String) = dashAssistantApi.prompt(input).also { res ->
        if (res is ApiResult.Success) {
            // For example, input "hi" with replies ["a","b"] appends YOU "hi", then DASH_ASSISTANT
            // "a" and DASH_ASSISTANT "b", in that order.
            messages.value += listOf(
                DashMessage(
                    sender = DashMessageSender.YOU,
                    text = input
                )
            ) + res.result.map { text ->
                DashMessage(
                    sender = DashMessageSender.DASH_ASSISTANT,
                    text = text
                )
            }
        }
    }

    override suspend fun endSession() = dashAssistantApi.endSession().also { res ->
        if(res.isSuccess) messages.value = emptyList()
    }
}
