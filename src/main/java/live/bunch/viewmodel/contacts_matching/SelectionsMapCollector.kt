/*
 * A collector that copies each emitted list of friend prospect ids into a new list with the same
 * elements in order, then emits that list downstream.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendProspectId

class SelectionsMapCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<List<FriendProspectId>> {
    override suspend fun emit(value: List<FriendProspectId>) {
        downstream.emit(value.map { it } as T)
    }
}
