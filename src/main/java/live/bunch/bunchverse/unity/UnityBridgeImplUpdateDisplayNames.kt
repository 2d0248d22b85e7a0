/*
 * Builds the display-name update request from per-account name entries, carried as one vector.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.space.update_display_names.Request as R
import live.bunch.model.space.AccountDisplayName

internal class UnityBridgeImplUpdateDisplayNames(private val displayNames: List<AccountDisplayName>) :
    (FlatBufferBuilder) -> Int {
    /**
     * Names serialize first in list order, then the vector of their offsets; an empty list still
     * produces a zero-length vector.
     */
    override fun invoke(builder: FlatBufferBuilder): Int =
        R.createRequest(
            builder = builder,
            accountDisplayNamesOffset =
            R.createAccountDisplayNamesVector(
                builder,
                displayNames.map { it.toFBS(builder) }.toIntArray()
            )
        )
}
