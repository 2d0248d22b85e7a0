/*
 * Serializes a set of avatar data holders into an update-appearances FlatBuffers request and
 * returns the request table's offset in the builder.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.buildComponentsVectorBridgeAvatarDataHolder
import live.bunch.bunchverse.v1.avatar.update_avatar_appearances.Request

internal class AppearancesChangedRequestBuilder(
    private val appearances: Set<BridgeAvatarDataHolder>
) : (FlatBufferBuilder) -> Int {

    /**
     * The components vector is built as an argument, so it is finished before createRequest starts
     * the table, as FlatBuffers does not allow nested building.
     */
    override fun invoke(builder: FlatBufferBuilder) =
        Request.createRequest(
            builder,
            appearances.buildComponentsVectorBridgeAvatarDataHolder(builder)
        )
}
