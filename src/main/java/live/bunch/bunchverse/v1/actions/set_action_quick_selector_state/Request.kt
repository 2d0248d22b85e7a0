/*
 * Defines a FlatBuffers request table with one boolean field, visible, written through the
 * companion's create, add and end helpers.
 */
package live.bunch.bunchverse.v1.actions.set_action_quick_selector_state

import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table

@Suppress("PackageName", "unused")
class Request : Table() {
    companion object {
        fun createRequest(
            builder: FlatBufferBuilder,
            visible: Boolean,
        ): Int {
            // Reserves one field slot. addVisible must run between this call and endRequest, which
            // returns the table offset.
            builder.startTable(1)
            addVisible(
                builder = builder,
                visible = visible,
            )
            return endRequest(builder)
        }

        fun addVisible(
            builder: FlatBufferBuilder,
            visible: Boolean,
        ) = builder.addBoolean(0, visible, false)

        fun endRequest(builder: FlatBufferBuilder) = builder.endTable()
    }
}
