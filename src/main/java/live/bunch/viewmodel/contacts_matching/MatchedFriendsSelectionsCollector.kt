/*
 * Forwards each list of friend prospect ids as a new list holding the same elements in the same
 * order.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendProspectId

public class MatchedFriendsSelectionsCollector(private val collector: FlowCollector<List<FriendProspectId>>): FlowCollector<List<FriendProspectId>> {

	public override suspend fun emit(value: List<FriendProspectId>) {
		return collector.emit(value.map {
			it
		})
	}
}
