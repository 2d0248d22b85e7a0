/*
 * Presents an untyped flow as a Flow of FriendState; nothing runs until collect, which routes
 * every source value through FriendStateMapCollector's cast.
 */
package live.bunch.viewmodel.party

import live.bunch.model.FriendState

class FriendStateMapFlow(private val flow: kotlinx.coroutines.flow.Flow<*>) :
    kotlinx.coroutines.flow.Flow<FriendState> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<FriendState>) {
        flow.collect(
            FriendStateMapCollector(
                collector
            )
        )
    }
}
