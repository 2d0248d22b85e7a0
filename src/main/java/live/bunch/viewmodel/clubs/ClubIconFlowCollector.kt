/*
 * Passes each value to the wrapped collector cast to ClubIcon, and a value of another type throws
 * on the cast.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubIconFlowCollector<T>(val collector: FlowCollector<ClubIcon>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ClubIcon)
    }
}
