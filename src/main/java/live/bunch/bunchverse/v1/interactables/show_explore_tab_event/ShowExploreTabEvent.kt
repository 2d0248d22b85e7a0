/*
 * Wraps a FlatBuffers table with no readable fields; only its type tells readers anything.
 */
package live.bunch.bunchverse.v1.interactables.show_explore_tab_event

import com.google.flatbuffers.Table

class ShowExploreTabEvent : Table() {

    companion object
}
