/*
 * Maps a flow of numbers to whole-number text by routing each value through
 * CountStringFlowCollector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CountStringFlow(
    private val flow: Flow<Number>,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(CountStringFlowCollector(collector))
    }

}
