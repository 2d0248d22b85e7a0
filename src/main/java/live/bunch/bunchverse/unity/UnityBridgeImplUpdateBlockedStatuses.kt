/*
 * Builds the blocked-status update request, packing one serialized entry per account into a single
 * vector.
 */
package live.bunch.bunchverse.unity

import com.google.flatbuffers.FlatBufferBuilder
import live.bunch.bunchverse.flatbuffers.toFBS
import live.bunch.bunchverse.v1.space.update_blocked_statuses.Request as R
import live.bunch.model.space.AccountBlockedStatus

internal class UnityBridgeImplUpdateBlockedStatuses(private val blockedStatuses: List<AccountBlockedStatus>) :
    (FlatBufferBuilder) -> Int {
    /**
     * Entries serialize in list order and the vector follows them, so every nested object exists
     * before the request table starts.
     */
    override fun invoke(builder: FlatBufferBuilder): Int =
        R.createRequest(
            builder = builder,
            accountBlockedStatusOffset =
            R.createAccountBlockedStatusVector(
                builder,
                blockedStatuses.map { it.toFBS(builder) }.toIntArray()
            )
        )
}
