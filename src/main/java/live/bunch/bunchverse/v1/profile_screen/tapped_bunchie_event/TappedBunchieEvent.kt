/*
 * Declares a FlatBuffers table type with no fields or accessors.
 */
package live.bunch.bunchverse.v1.profile_screen.tapped_bunchie_event

import com.google.flatbuffers.Table

class TappedBunchieEvent : Table() {

    companion object {
    }
}
