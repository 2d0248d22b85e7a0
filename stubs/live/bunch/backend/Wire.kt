// Part of the backend stand-in (BackendServer): reads a request by its field numbers. Many of the
// app's request messages are write-only on the client side and have no getters, so the server
// reads their wire form; the numbers come from each message's *_FIELD_NUMBER constants.
package live.bunch.backend

import com.google.protobuf.ByteString
import com.google.protobuf.MessageLite
import com.google.protobuf.Timestamp
import com.google.protobuf.WireFormat

class Read(bytes: ByteString) {
    private val values = mutableMapOf<Int, MutableList<Any>>()

    init {
        val input = bytes.newCodedInput()
        while (true) {
            val tag = input.readTag()
            if (tag == 0) break
            val value: Any = when (WireFormat.getTagWireType(tag)) {
                WireFormat.WIRETYPE_VARINT -> input.readInt64()
                WireFormat.WIRETYPE_FIXED64 -> input.readFixed64()
                WireFormat.WIRETYPE_LENGTH_DELIMITED -> input.readBytes()
                WireFormat.WIRETYPE_FIXED32 -> input.readFixed32().toLong()
                else -> { input.skipField(tag); continue }
            }
            values.getOrPut(WireFormat.getTagFieldNumber(tag)) { mutableListOf() }.add(value)
        }
    }

    fun has(number: Int) = values.containsKey(number)
    fun long(number: Int): Long = values[number]?.lastOrNull() as? Long ?: 0L
    fun int(number: Int): Int = long(number).toInt()
    fun bool(number: Int): Boolean = long(number) != 0L
    fun bytes(number: Int): ByteString? = values[number]?.lastOrNull() as? ByteString
    fun str(number: Int): String = bytes(number)?.toStringUtf8() ?: ""
    fun msg(number: Int): Read? = bytes(number)?.let(::Read)
    fun msgs(number: Int): List<Read> = values[number].orEmpty().filterIsInstance<ByteString>().map(::Read)

    /** An id message (AccountId, PartyId, GameKey, ShareCode...): its one string field. */
    fun id(number: Int): String = msg(number)?.str(1) ?: ""
    fun ids(number: Int): List<String> = msgs(number).map { it.str(1) }

    @Suppress("UNCHECKED_CAST")
    fun <T : MessageLite> parse(number: Int, proto: T): T? =
        bytes(number)?.let { proto.parserForType.parseFrom(it) as T }
}

fun MessageLite.read() = Read(toByteString())

/** An id message of type [T] holding [value] in its field 1. */
fun <T : MessageLite> T.id(value: String): T = with { str(1, value) }

fun timestamp(millis: Long): Timestamp =
    Timestamp.newBuilder().setSeconds(millis / 1000).setNanos((millis % 1000 * 1_000_000).toInt()).build()
