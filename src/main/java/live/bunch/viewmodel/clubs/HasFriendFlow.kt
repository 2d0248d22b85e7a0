/*
 * Derives a stream of presence flags from an optional friend details flow, so a null from the
 * source arrives downstream as false.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.friend.FriendDetails

class HasFriendFlow(
    private val source: Flow<FriendDetails?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            HasFriendCollector(
                downstream = collector,
            )
        )
    }
}
