/*
 * Wraps a field-less FlatBuffers request table with no builders or readers.
 */
package live.bunch.bunchverse.v1.space.request_exit_map_mode

import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {
    companion object {
    }
}
