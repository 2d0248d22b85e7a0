/*
 * Each collect re-collects the Boolean upstream through BooleanToIntCollector, so true arrives as
 * 1 and false as 0.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanToIntFlow(private val upstream: Flow<Boolean>): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) =
        upstream.collect(BooleanToIntCollector(collector))
}
