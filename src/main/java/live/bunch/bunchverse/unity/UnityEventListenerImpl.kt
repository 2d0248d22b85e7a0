/*
 * Event listener that reads each incoming envelope's payload as the given FlatBuffers table class
 * and passes it to the callback. Its communicator field is filled when addTo is called.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.MessageEnvelope

class UnityEventListenerImpl<EventType : Table>(
    private val inboundMessageParser: Class<EventType>,
    private val listener: (EventType) -> Unit
) : UnityEventListener {

    override lateinit var communicator: UnityCommunicator

    override fun receivedMessageData(message: MessageEnvelope) {
        val payload = inboundMessageParser.cast(message.payload(inboundMessageParser.newInstance()))!!
        listener.invoke(payload)
    }
}
