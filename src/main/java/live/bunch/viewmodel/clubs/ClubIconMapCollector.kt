/*
 * Forwards each upstream value to a ClubIcon? collector after a cast; null passes through, any
 * other type throws.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubIconMapCollector<T>(private val collector: FlowCollector<ClubIcon?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value as ClubIcon?)
    }
}
