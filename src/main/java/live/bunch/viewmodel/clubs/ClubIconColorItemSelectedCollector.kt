/*
 * Maps each emitted ClubIcon to whether its color equals the color of the given item view model,
 * and passes that Boolean downstream.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.clubs.ClubIcon

class ClubIconColorItemSelectedCollector(
    private val collector: FlowCollector<Boolean>,
    private val impl: ClubIconColorItemViewModelImpl
) : FlowCollector<ClubIcon> {
    override suspend fun emit(value: ClubIcon) {
        collector.emit(value.color == impl.color)
    }
}
