/*
 * Reads a one-byte result from a FlatBuffers response table, giving 0 when the field is absent.
 */
package live.bunch.bunchverse.v1.actions.set_action_quick_selector_state

import com.google.flatbuffers.Table

@Suppress("PackageName", "unused")
class Response : Table() {
    companion object {
    }

    val result: Byte
        get() = {
            val o = __offset(4)
            if (o != 0) bb.get(o + bb_pos) else 0.toByte()
        }()
}
