/*
 * Each collect re-collects the Boolean upstream through BooleanToFloatCollector, so true arrives
 * as 0.75f and false as 1.0f.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanToFloatFlow(private val upstream: Flow<Boolean>): Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) =
        upstream.collect(BooleanToFloatCollector(collector))
}
