/*
 * Wraps a FlatBuffers table that has no field accessors, so it carries no data.
 */
package live.bunch.bunchverse.v1.interactables.show_bunchie_editor_screen_event

import com.google.flatbuffers.Table

class ShowBunchieEditorScreenEvent : Table() {

    companion object
}
