/*
 * Exposes an untyped upstream flow as a Flow of Boolean; each collect subscribes upstream through
 * IsAddFriendsButtonSelectedMapCollector, which wraps the downstream collector.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsAddFriendsButtonSelectedFlow(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            IsAddFriendsButtonSelectedMapCollector(
                collector
            )
        )
    }
}
