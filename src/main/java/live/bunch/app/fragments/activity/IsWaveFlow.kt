/*
 * Maps each join action to a flag that is true only for a wave, letting IsWaveCollector test each
 * value.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.party.JoinActionType

class IsWaveFlow(
    private val upstream: Flow<JoinActionType>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(IsWaveCollector(collector))
    }
}
