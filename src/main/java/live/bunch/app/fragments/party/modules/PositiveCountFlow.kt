/*
 * Maps a count flow to a flag flow by collecting the source through PositiveCountCollector, so 0
 * emits false and 3 emits true.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveCountFlow(
    private val flow: Flow<Int>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PositiveCountCollector(collector))
    }
}
