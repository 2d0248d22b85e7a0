/*
 * Turns one outbound FlatBuffers message into a suspending call. send builds the body into the
 * builder, queues it on the communicator with this object as its listener, and suspends until
 * receivedMessageData resumes it with an ApiResult. An error payload becomes a failure that
 * carries its reason. Any other payload is read as the expected table type and handed to the
 * mapper.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import live.bunch.bunchverse.v1.MessageEnvelope
import live.bunch.bunchverse.v1.common.ErrorResponse
import live.bunch.network.ApiResult
import live.bunch.network.apiFailure

class UnityBridgeRequest<T : Table, U>(
    private val messageType: UByte,
    private val messageBody: (FlatBufferBuilder) -> Int,
    private val inboundMessageParser: Class<T>,
    private val resultMapper: (T) -> ApiResult<U>
) : UnityCommunicatorListener {

    private val builder = FlatBufferBuilder()
    /**
     * Set by send before the request is queued. receivedMessageData resumes it, so a reply can
     * only be handled after send has run.
     */
    private lateinit var continuation: Continuation<ApiResult<U>>

    suspend fun send(communicator: UnityCommunicator): ApiResult<U> = suspendCoroutine { continuation ->
        this.continuation = continuation
        val offset = messageBody(builder)
        communicator.queueRequest(builder, messageType, offset, this)
    }

    override fun receivedMessageData(message: MessageEnvelope) {
        // 32 is the ErrorResponse payload type
        if (message.payloadType == 32.toUByte()) {
            val error = message.payload(ErrorResponse()) as ErrorResponse?
            continuation.resume(
                apiFailure(Throwable(error?.reason ?: "no error received"))
            )
            return
        }

        // A new instance of the table class is made with its no-argument constructor, and the
        // envelope fills it. The cast and the !! throw if the payload is absent or of another
        // class.
        val payload = inboundMessageParser.cast(message.payload(inboundMessageParser.newInstance()))!!
        // Only UnityBridgeErrorResponseException from the mapper becomes a failure. Other
        // exceptions escape receivedMessageData and leave the caller suspended.
        val result = try {
            resultMapper.invoke(payload)
        } catch (exception: UnityBridgeErrorResponseException) {
            apiFailure(exception)
        }

        continuation.resume(result)
    }
}
