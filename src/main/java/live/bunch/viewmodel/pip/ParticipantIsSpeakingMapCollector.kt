/*
 * Forwards each upstream value to a Boolean collector after casting it; null or any non-Boolean
 * value throws.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.FlowCollector

class ParticipantIsSpeakingMapCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value as Boolean)
    }
}
