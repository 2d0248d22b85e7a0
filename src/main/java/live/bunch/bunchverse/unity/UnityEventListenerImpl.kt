package live.bunch.bunchverse.unity

import com.google.flatbuffers.Table
import live.bunch.bunchverse.v1.MessageEnvelope

class UnityEventListenerImpl<EventType : Table>(
    private val eventType: Class<EventType>,
    private val eventProcessor: (EventType) -> Unit
) : UnityEventListener {

    /**
     * Stays unset until addTo runs; reading it earlier throws.
     */
    override lateinit var communicator: UnityCommunicator

    override fun receivedMessageData(message: MessageEnvelope) {
        // Throws if the envelope carries no payload or a payload of another type.
        val payload = eventType.cast(message.payload(eventType.newInstance()))!!
        eventProcessor.invoke(payload)
    }
}
