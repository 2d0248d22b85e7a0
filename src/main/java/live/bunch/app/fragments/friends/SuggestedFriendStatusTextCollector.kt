/*
 * Maps each status value from an upstream flow to a localized string looked up through the
 * fragment, and emits one string downstream per status.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.SuggestedFriendsSectionViewModel.SuggestedFriendItemViewModel.Status

// Turns a suggested friend's status into the text shown under the name.
class SuggestedFriendStatusTextCollector<T>(
    private val downstream: FlowCollector<String>,
    private val fragment: AddFriendsModalFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast requires a Status. A status that matches none of the three branches emits
        // nothing.
        when (val status = value as Status) {
            is Status.Username -> {
                downstream.emit(fragment.getString(R.string.common_at_x, status.username))
            }

            is Status.MutualFriends -> {
                downstream.emit(
                    when (status.mutualFriends) {
                        // A count of 1 picks the singular string. Every other count, 0 included,
                        // goes into x_mutual_friends as text; for example, 3 becomes "3".
                        1 -> fragment.getString(R.string.mutual_friend)
                        else -> fragment.getString(
                            R.string.x_mutual_friends,
                            status.mutualFriends.toString()
                        )
                    }
                )
            }

            is Status.PartiedTogether -> {
                downstream.emit(fragment.getString(R.string.partied_together))
            }
        }
    }
}
