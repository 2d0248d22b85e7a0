/*
 * Builds a one-slot table carrying a single boolean flag.
 */
package live.bunch.bunchverse.v1.space.update_self_game_selected

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

class Request : Table() {
    companion object {
        fun addShowGameConsole(builder: FlatBufferBuilder, showGameConsole: Boolean) {
            // With default false, a false value is not written unless the builder forces defaults,
            // and readers then get false anyway.
            builder.addBoolean(0, showGameConsole, false)
        }

        /**
         * No field is required here, so an empty table is accepted.
         */
        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
        fun createRequest(
            builder: FlatBufferBuilder,
            showGameConsole: Boolean,
        ): Int {
            builder.startTable(1)
            addShowGameConsole(builder, showGameConsole)
            return endRequest(builder)
        }
    }
}
