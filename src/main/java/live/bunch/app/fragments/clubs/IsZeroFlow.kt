/*
 * Turns an Int flow into a Boolean flow that is true for zero, via IsZeroCollector on each
 * collect.
 */
package live.bunch.app.fragments.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsZeroFlow(private val flow: Flow<Int>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsZeroCollector(collector))
    }
}
