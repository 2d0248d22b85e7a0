package live.bunch.bunchverse.v1

import com.google.flatbuffers.Constants
import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import java.nio.ByteBuffer
import java.nio.ByteOrder
import live.bunch.bunchverse.v1.common.Id

/**
 * Every message between the app and Unity: its kind (0 request, 1 response, 2 event), the id
 * that pairs a response with its request, and the payload, a union whose table payloadType names.
 */
@Suppress("unused")
class MessageEnvelope : Table() {

    fun __init(_i: Int, _bb: ByteBuffer) {
        __reset(_i, _bb)
    }

    fun __assign(_i: Int, _bb: ByteBuffer): MessageEnvelope {
        __init(_i, _bb)
        return this
    }

    val messageType: Byte
        get() {
            val o = __offset(4)
            return if (o != 0) bb.get(o + bb_pos) else 0
        }

    val associatedRequestId: Id?
        get() {
            val o = __offset(6)
            return if (o != 0) Id().__assign(__indirect(o + bb_pos), bb) else null
        }

    val payloadType: UByte
        get() {
            val o = __offset(8)
            return if (o != 0) bb.get(o + bb_pos).toUByte() else 0u
        }

    /**
     * Points obj at the payload table; the caller picks obj's type from payloadType.
     */
    fun payload(obj: Table): Table? {
        val o = __offset(10)
        return if (o != 0) __union(obj, o + bb_pos) else null
    }

    companion object {
        fun getRootAsMessageEnvelope(_bb: ByteBuffer): MessageEnvelope {
            Constants.FLATBUFFERS_24_3_25()
            _bb.order(ByteOrder.LITTLE_ENDIAN)
            return MessageEnvelope().__assign(_bb.getInt(_bb.position()) + _bb.position(), _bb)
        }

        fun startMessageEnvelope(builder: FlatBufferBuilder) = builder.startTable(4)
        fun addMessageType(builder: FlatBufferBuilder, messageType: Byte) = builder.addByte(0, messageType, 0)
        fun addAssociatedRequestId(builder: FlatBufferBuilder, associatedRequestId: Int) =
            builder.addOffset(1, associatedRequestId, 0)
        fun addPayloadType(builder: FlatBufferBuilder, payloadType: UByte) =
            builder.addByte(2, payloadType.toByte(), 0)
        fun addPayload(builder: FlatBufferBuilder, payload: Int) = builder.addOffset(3, payload, 0)
        fun endMessageEnvelope(builder: FlatBufferBuilder): Int = builder.endTable()
    }
}
