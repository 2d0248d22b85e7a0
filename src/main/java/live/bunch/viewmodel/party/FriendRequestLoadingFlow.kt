/*
 * Wraps a Boolean source so each collection runs through a fresh FriendRequestLoadingCollector,
 * which forwards values unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FriendRequestLoadingFlow(
    private val source: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(FriendRequestLoadingCollector(collector))
}
