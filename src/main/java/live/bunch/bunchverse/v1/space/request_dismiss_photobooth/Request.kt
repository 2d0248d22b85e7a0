/*
 * Table type for a dismiss-photobooth request; it declares no fields to read.
 */
package live.bunch.bunchverse.v1.space.request_dismiss_photobooth

import com.google.flatbuffers.Table

@Suppress("unused")
class Request : Table() {

    companion object {
    }
}
