/*
 * Converts a FlatBuffers analytic event request into an Amplitude BaseEvent via toModel and hands
 * it to the listener.
 */
package live.bunch.bunchverse.unity

import amplitude.ampli.BaseEvent
import live.bunch.bunchverse.flatbuffers.toModel
import live.bunch.bunchverse.v1.analytics.request_analytic_event.RequestAnalyticEvent

internal class RequestAnalyticEventHandler(
    private val listener: (BaseEvent) -> Unit
) : (RequestAnalyticEvent) -> Unit {

    override fun invoke(event: RequestAnalyticEvent) =
        listener(
            event.toModel()
        )
}
