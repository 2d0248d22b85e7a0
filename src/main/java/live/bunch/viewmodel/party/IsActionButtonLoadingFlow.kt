/*
 * Presents an untyped flow as a Boolean flow by casting each item as it is collected.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsActionButtonLoadingFlow(
    private val flow: Flow<Any?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect collects the upstream flow again, through a fresh casting
        // collector.
        flow.collect(IsActionButtonLoadingCollector(collector))
    }
}
