/*
 * Casts each upstream value to ChangeHomeSpaceViewModel.SaveButtonStyle and forwards it to the
 * wrapped collector; null or other types throw.
 */
package live.bunch.viewmodel.space.change_home

import kotlinx.coroutines.flow.FlowCollector

class SaveButtonStyleMapCollector<T>(private val collector: FlowCollector<ChangeHomeSpaceViewModel.SaveButtonStyle>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ChangeHomeSpaceViewModel.SaveButtonStyle)
    }
}
