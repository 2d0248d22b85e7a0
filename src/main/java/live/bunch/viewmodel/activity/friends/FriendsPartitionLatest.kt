/*
 * Turns one snapshot of all friends and the current space into a stream of friend-map and space
 * pairs. The stream follows the search term and restarts whenever the term changes.
 */
package live.bunch.viewmodel.activity.friends

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import live.bunch.model.AccountId
import live.bunch.model.friend.FriendDetails
import live.bunch.model.space.Space

suspend fun FlowCollector<Pair<Map<AccountId, FriendDetails>, Space?>>.emitFriendsPartitions(
    impl: YourFriendsCarouselViewModelImpl,
    it: Pair<Map<AccountId, FriendDetails>, Space?>
) {
    val allFriendsMap = it.first
    val currentSpace = it.second
    // A blank search term shows all friends; otherwise only the matching ones.
    impl.searchTerm
        .transformLatest { searchTerm ->
            when {
                // transformLatest cancels the block for the previous term, so a stale search stops
                // emitting once a newer term arrives.
                searchTerm.isNotBlank() ->
                    emitAll(
                        FriendsSearchFlow(
                            impl.friendsRepository.searchFriends(searchTerm),
                            allFriendsMap,
                            currentSpace
                        )
                    )

                else ->
                    emit(Pair(allFriendsMap, currentSpace))
            }
        }
        .also { friendsPartitionFlow ->
            emitAll(friendsPartitionFlow)
        }
}
