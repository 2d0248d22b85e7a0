/*
 * Turns a JoinActionType flow into a Boolean flow by collecting upstream through
 * IsWaveActionCollector, so each action yields whether it is WAVE.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.party.JoinActionType

class IsWaveActionFlow(
    private val upstream: Flow<JoinActionType>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        upstream.collect(IsWaveActionCollector(collector))
}
