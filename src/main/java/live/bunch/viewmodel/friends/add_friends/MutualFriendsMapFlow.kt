/*
 * Exposes an untyped flow as Flow<Int> by wrapping each downstream collector in
 * MutualFriendsCollector, which converts every upstream value.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MutualFriendsMapFlow(
    private val flow: Flow<Any>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(MutualFriendsCollector(collector))
    }
}
