/*
 * Queues a message for Unity: send runs the body lambda on the event's own FlatBufferBuilder, then
 * hands the builder, the message type and the resulting offset to the communicator, with this
 * event as listener.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.MessageEnvelope

class UnityBridgeEvent(
    private val messageType: UByte,
    private val messageBody: FlatBufferBuilder.() -> Int
) : UnityCommunicatorListener {
    private val builder = FlatBufferBuilder()

    fun send(communicator: UnityCommunicator) {
        val payload = messageBody.invoke(builder)
        communicator.queueRequest(builder, messageType, payload, this)
    }

    /** Incoming messages are ignored for events. */
    override fun receivedMessageData(message: MessageEnvelope) {}
}
