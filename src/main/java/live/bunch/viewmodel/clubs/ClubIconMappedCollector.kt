/*
 * Forwards each upstream value as a ClubIcon by cast; null or any other type throws.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubIconMappedCollector<T>(private val collector: FlowCollector<ClubIcon>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as ClubIcon)
    }
}
