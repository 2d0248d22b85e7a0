/*
 * Wraps a String flow so each collect call routes values through a new FriendRequestNameCollector,
 * which passes them unchanged.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FriendRequestNameFlow(
    private val source: Flow<String>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        source.collect(FriendRequestNameCollector(collector))
}
