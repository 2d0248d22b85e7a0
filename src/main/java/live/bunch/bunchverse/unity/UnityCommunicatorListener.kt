/*
 * Callback invoked with each incoming message envelope routed to it.
 */
package live.bunch.bunchverse.unity

import live.bunch.bunchverse.v1.MessageEnvelope

fun interface UnityCommunicatorListener {
    fun receivedMessageData(message: MessageEnvelope)
}
