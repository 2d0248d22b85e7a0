/*
 * Emits true downstream for each WAVE action type and false for any other value, null included.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.clubs.ClubDetailsViewModel.UserItemViewModel

class WaveActionCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<UserItemViewModel.ActionType?> {

    override suspend fun emit(value: UserItemViewModel.ActionType?) {
        collector.emit(value == UserItemViewModel.ActionType.WAVE)
    }
}
