/*
 * Answers requests that arrive as envelopes. The request id and payload are read from each
 * envelope, and the payload goes to the handler along with a completion callback. When the handler
 * calls it, the mapper serializes the response model into the builder and the result is queued on
 * the communicator under that id. setCommunicator must run before any response is sent.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import java.util.UUID
import live.bunch.bunchverse.v1.MessageEnvelope

class UnityRequestServicerImpl<RequestType : Table, ResponseModelType>(
    private val inboundMessageParser: Class<RequestType>,
    private val requestHandler: (RequestType, ((ResponseModelType) -> Unit)) -> Unit,
    private val messageType: UByte,
    private val resultMapper: (FlatBufferBuilder, ResponseModelType) -> Int
) : UnityRequestServicer {

    private val builder = FlatBufferBuilder()
    /**
     * Holds the id of the request whose response is currently being sent.
     */
    private lateinit var requestId: UUID
    private lateinit var currentCommunicator: UnityCommunicator

    fun getCommunicator(): UnityCommunicator = currentCommunicator

    override fun setCommunicator(communicator: UnityCommunicator) {
        currentCommunicator = communicator
    }

    override fun receivedMessageData(message: MessageEnvelope) {
        // The envelope must carry an associated request id. Without one, this throws before the
        // handler runs.
        val id = UUID.fromString(message.associatedRequestId!!.uuidString)
        val request = inboundMessageParser.cast(message.payload(inboundMessageParser.newInstance()))!!
        // The id is stored only when the handler resolves, so onResolve queues the response under
        // the id captured for this request.
        requestHandler(request) { requestId = id; onResolve(it) }
    }

    private fun onResolve(response: ResponseModelType) {
        val payloadOffset = resultMapper(builder, response)
        getCommunicator().queueResponse(builder, messageType, payloadOffset, requestId)
    }
}
