/*
 * Wraps a FlatBuffers table with no field accessors and no readable data.
 */
package live.bunch.bunchverse.v1.interactables.show_games_tab_event

import com.google.flatbuffers.Table

class ShowGamesTabEvent : Table() {

    companion object
}
