/*
 * Presents an untyped upstream flow as a String? flow; each collect wraps the downstream collector
 * in FriendItemStatusTextCollector, which does the cast.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendItemStatusTextFlow(
    private val upstream: Flow<@JvmWildcard Any?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(FriendItemStatusTextCollector(collector))
    }
}
