/*
 * Empty FlatBuffers table type with no fields or builder helpers.
 */
package live.bunch.bunchverse.v1.profile_screen.tapped_outside_emote_event

import com.google.flatbuffers.Table

class TappedOutsideEmoteEvent : Table() {

    companion object {
    }
}
