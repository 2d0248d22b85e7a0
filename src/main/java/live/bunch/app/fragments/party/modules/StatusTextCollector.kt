/*
 * Turns each suggested-friend Status into display text from the fragment's string resources and
 * forwards it downstream. The when is exhaustive over the three Status kinds. Fragment.getString
 * needs the fragment attached to a context, so emissions after detachment throw.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.party.MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel.Status

class StatusTextCollector<T>(
    private val collector: FlowCollector<String>,
    private val fragment: MyPartyModuleFragment
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val status: Status = value as Status
        val string: String = when (status) {
            is Status.PartiedTogether -> fragment.getString(R.string.partied_together)
            is Status.MutualFriends -> {
                // Only a count of exactly 1 uses the singular string; every other count, including
                // 0, goes into the plural format, so 4 yields x_mutual_friends with "4".
                if (status.mutualFriends == 1) {
                    fragment.getString(R.string.mutual_friend)
                } else {
                    fragment.getString(R.string.x_mutual_friends, status.mutualFriends.toString())
                }
            }
            is Status.Username -> fragment.getString(R.string.common_at_x, status.username)
        }
        collector.emit(string)
    }
}
