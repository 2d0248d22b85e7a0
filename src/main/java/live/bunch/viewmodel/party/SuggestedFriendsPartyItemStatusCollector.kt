/*
 * Narrows values from an untyped flow to SuggestedFriendsPartyItemViewModel.Status by casting each
 * one before handing it to the downstream collector; a mismatch or a null throws.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

class SuggestedFriendsPartyItemStatusCollector<T>(private val downstream: FlowCollector<MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel.Status>): FlowCollector<T>  {
    override suspend fun emit(value: T) {
        return downstream.emit(value as MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel.Status)
    }
}
