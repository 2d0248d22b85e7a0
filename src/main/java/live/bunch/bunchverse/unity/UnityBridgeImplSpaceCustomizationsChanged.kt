/*
 * Builds the request that reports a space instance's current customizations: each customization,
 * the instance id and then their vector are written before the request table that references them.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.space_customization.space_customizations_changed.Request as R
import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceInstanceId

internal class UnityBridgeImplSpaceCustomizationsChanged(
    private val spaceCustomizations: List<SpaceCustomization>,
    private val instanceId: SpaceInstanceId
) : (FlatBufferBuilder) -> Int {
    /**
     * The list is mapped in order, so vector entries keep the caller's order, and an empty list
     * still writes a zero-length vector.
     */
    override fun invoke(builder: FlatBufferBuilder): Int {
        // Customization offsets are written before the instance id
        val spaceCustomizationOffsets = spaceCustomizations.map { it.toFBS(builder) }
        return R.createRequest(
            builder = builder,
            instanceIdOffset = instanceId.toFBS(builder),
            spaceCustomizationsOffset =
                R.createSpaceCustomizationsVector(
                    builder,
                    spaceCustomizationOffsets.toIntArray()
                )
        )
    }
}
