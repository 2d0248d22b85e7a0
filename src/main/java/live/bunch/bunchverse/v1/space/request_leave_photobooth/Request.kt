/*
 * Wraps a field-less FlatBuffers request table with no builders or readers.
 */
package live.bunch.bunchverse.v1.space.request_leave_photobooth

import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
    }
}
