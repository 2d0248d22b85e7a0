/*
 * Exposes an upstream flow of friend prospect id lists, passing each emitted list through
 * MatchedFriendsSelectionsCollector so the caller receives newly built lists.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.FriendProspectId

public class MatchedFriendsSelectionsFlow(private val upstream: Flow<List<FriendProspectId>>): Flow<List<FriendProspectId>> {

	@InternalCoroutinesApi public override suspend fun collect(collector: FlowCollector<List<FriendProspectId>>) {
		// Each collect call creates its own collector wrapper around the caller's collector.
		upstream.collect(MatchedFriendsSelectionsCollector(collector))
	}
}
