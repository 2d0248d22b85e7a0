/*
 * Forwards each action type unchanged to a downstream collector, casting it to T on the way.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

class UserItemActionTypeCollector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<ClubDetailsViewModel.UserItemViewModel.ActionType> {
    /**
     * The cast to T is unchecked at runtime.
     */
    override suspend fun emit(value: ClubDetailsViewModel.UserItemViewModel.ActionType) =
        downstream.emit(value as T)
}
