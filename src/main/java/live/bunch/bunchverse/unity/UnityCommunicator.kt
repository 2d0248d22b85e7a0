/*
 * Contract for the channel to Unity. It queues requests that have a reply listener and queues
 * responses keyed by request id. It also sets or removes request servicers and adds event
 * listeners, each by payload type.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import java.util.UUID

interface UnityCommunicator {
    fun queueRequest(
        builder: FlatBufferBuilder,
        payloadType: UByte,
        payloadOffset: Int,
        listener: UnityCommunicatorListener
    )

    fun setRequestServicer(servicer: UnityRequestServicer, payloadType: UByte)
    fun removeRequestServicer(payloadType: UByte)
    fun addEventListener(listener: UnityEventListener, payloadType: UByte): EventListenerHandle
    fun queueResponse(builder: FlatBufferBuilder, payloadType: UByte, payloadOffset: Int, requestId: UUID)
}
