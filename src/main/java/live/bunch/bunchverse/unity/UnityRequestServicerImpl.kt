package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import java.util.UUID
import live.bunch.bunchverse.v1.MessageEnvelope

class UnityRequestServicerImpl<RequestType : Table, ResponseModelType>(
    private val requestType: Class<RequestType>,
    private val requestProcessor: (RequestType, ((ResponseModelType) -> Unit)) -> Unit,
    private val responseType: UByte,
    private val responsePayloadBuilder: (FlatBufferBuilder, ResponseModelType) -> Int
) : UnityRequestServicer {

    private val builder = FlatBufferBuilder()
    /**
     * Holds only the latest request id, so a response resolved after a newer request arrives goes
     * out under the newer id.
     */
    private lateinit var requestId: UUID
    private lateinit var currentCommunicator: UnityCommunicator

    fun getCommunicator(): UnityCommunicator = currentCommunicator

    override fun setCommunicator(communicator: UnityCommunicator) {
        currentCommunicator = communicator
    }

    override fun receivedMessageData(message: MessageEnvelope) {
        // Requests without an associated id throw here.
        requestId = UUID.fromString(message.associatedRequestId!!.uuidString)
        val request = requestType.cast(message.payload(requestType.newInstance()))!!
        // The processor may resolve later; the response is built only when it calls back.
        requestProcessor(request) { onResolve(it) }
    }

    private fun onResolve(response: ResponseModelType) {
        val payloadOffset = responsePayloadBuilder(builder, response)
        getCommunicator().queueResponse(builder, responseType, payloadOffset, requestId)
    }
}
