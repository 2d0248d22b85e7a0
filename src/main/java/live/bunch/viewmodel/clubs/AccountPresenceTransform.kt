package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import live.bunch.model.friend.FriendDetails

class AccountPresenceTransform(private val viewModel: ClubUserItemViewModelImpl) {

    /**
     * Maps friend details to the presence flow of that friend. Without friend details a single
     * null is emitted.
     *
     * @param friendDetails Friend details or null when there are none.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, friendDetails: FriendDetails?) {
        // emitAll keeps collecting the presence flow, so this call does not return while that flow
        // stays active.
        collector.emitAll(
            flow = if (friendDetails != null) {
                with(viewModel) {
                    friendsRepository.friendPresence(
                        friendDetails.friendAccountId
                    )
                }
            } else {
                // A single null keeps downstream combines moving for users who are not friends,
                // instead of leaving them waiting on a flow that never emits.
                flowOf(null)
            }
        )
    }
}
