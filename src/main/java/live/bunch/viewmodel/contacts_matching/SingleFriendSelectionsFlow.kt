/*
 * Exposes any flow as a Flow<List<FriendProspectId>>. Each collect runs the source through a
 * SingleFriendSelectionsCollector, which casts every value and forwards a new list.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendProspectId

public class SingleFriendSelectionsFlow<T>(
    private val source: Flow<T>
) : Flow<List<FriendProspectId>> {
    override suspend fun collect(collector: FlowCollector<List<FriendProspectId>>) {
        source.collect(
            SingleFriendSelectionsCollector<T>(collector)
        )
    }
}
