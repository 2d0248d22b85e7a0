/*
 * Turns an Int flow into a String flow; each collect runs the upstream through
 * IntToStringCollector.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntToStringFlow(private val flow: Flow<Int>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(IntToStringCollector(collector))
    }
}
