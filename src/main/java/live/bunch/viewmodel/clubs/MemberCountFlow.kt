/*
 * Each collect call re-collects the upstream Int flow, passing every value through a
 * MemberCountCollector to the given collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MemberCountFlow(
    private val upstream: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(MemberCountCollector(collector))
    }
}
