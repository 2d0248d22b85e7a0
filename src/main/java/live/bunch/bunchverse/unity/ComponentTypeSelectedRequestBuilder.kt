/*
 * Builds a component-type-selected FlatBuffers request from a ComponentType, converts the type
 * with toFBS and returns the request's offset in the builder.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.avatar.component_type_selected.Request
import live.bunch.model.avatar.ComponentType

internal class ComponentTypeSelectedRequestBuilder(
    private val type: ComponentType
) : (FlatBufferBuilder) -> Int {

    override fun invoke(builder: FlatBufferBuilder) =
        Request.createRequest(
            builder,
            type.toFBS()
        )
}
