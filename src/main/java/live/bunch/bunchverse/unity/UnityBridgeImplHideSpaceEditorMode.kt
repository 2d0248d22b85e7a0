package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.v1.space_customization.hide_edit_space_mode.Request

/**
 * Builds the empty hide edit space mode request into a flatbuffer.
 */
internal object UnityBridgeImplHideSpaceEditorMode : (FlatBufferBuilder) -> Int {
    /**
     * A table with no fields still needs a matching start and end to yield a valid offset.
     */
    override fun invoke(builder: FlatBufferBuilder): Int {
        Request.startRequest(builder)
        return Request.endRequest(builder)
    }
}
