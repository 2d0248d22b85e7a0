/*
 * Emits true downstream only when an upstream value equals JoinActionType.WAVE. A null or
 * non-JoinActionType value makes the cast throw.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

class IsWaveActionCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) =
        collector.emit((value as JoinActionType) == JoinActionType.WAVE)
}
