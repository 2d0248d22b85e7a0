/*
 * A request table that declares no fields to read.
 */
package live.bunch.bunchverse.v1.space.request_show_photobooth

import com.google.flatbuffers.Table

class Request : Table() {

    companion object
}
