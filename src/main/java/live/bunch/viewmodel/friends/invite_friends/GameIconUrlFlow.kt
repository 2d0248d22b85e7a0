/*
 * Wraps a URL flow so that each collection routes its values through a GameIconUrlCollector.
 */
package live.bunch.viewmodel.friends.invite_friends

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class GameIconUrlFlow(
    val flow: Flow<URL>
): Flow<URL> {
    @InternalCoroutinesApi
    override suspend fun collect(collector: FlowCollector<URL>) {
        // A new wrapper is made for each collect call, so separate collectors share no state.
        flow.collect(GameIconUrlCollector(collector))
    }
}
