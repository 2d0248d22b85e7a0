/*
 * Maps each upstream friend action type to a Boolean that is true only for WAVE and false for
 * every other ActionType.
 */
package live.bunch.app.fragments.friends

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.friends.add_friends.AddFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel.ActionType

class FriendActionIsWaveCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not an ActionType throws ClassCastException.
        downstream.emit(value as ActionType == ActionType.WAVE)
    }
}
