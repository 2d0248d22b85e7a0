/*
 * Casts each upstream value to List<FriendProspectId> and forwards a new list that map builds from
 * the same elements. A non-List value throws ClassCastException at the cast.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendProspectId

@Suppress("UNCHECKED_CAST")
public class SingleFriendSelectionsCollector<T>(
    private val downstream: FlowCollector<List<FriendProspectId>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val valueList = (value as List<FriendProspectId>).map {
            it
        }

        downstream.emit(valueList)
    }
}
