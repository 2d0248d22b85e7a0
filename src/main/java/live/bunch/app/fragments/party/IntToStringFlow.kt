/*
 * Wraps an untyped flow so each upstream value reaches the collector as its decimal string.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntToStringFlow(private val source: Flow<Any?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(IntToStringCollector(collector))
    }
}
