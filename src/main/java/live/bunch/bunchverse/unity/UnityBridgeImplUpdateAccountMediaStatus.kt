/*
 * Builds the media-status update request from a list of per-account statuses, packed into one
 * vector.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.space.update_media_statuses.Request as R
import live.bunch.model.space.AccountMediaStatus

internal class UnityBridgeImplUpdateAccountMediaStatus(private val accountsMediaStatus: List<AccountMediaStatus>) :
    (FlatBufferBuilder) -> Int {
    /**
     * Statuses serialize in list order; their offsets become the vector, written before
     * createRequest opens the table.
     */
    override fun invoke(builder: FlatBufferBuilder): Int =
        R.createRequest(
            builder = builder,
            accountMediaStatusOffset =
            R.createAccountMediaStatusVector(
                builder,
                accountsMediaStatus.map { it.toFBS(builder) }.toIntArray()
            )
        )
}
