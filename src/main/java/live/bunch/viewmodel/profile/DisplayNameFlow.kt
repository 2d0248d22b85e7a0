/*
 * Turns a flow of nullable user profiles into a flow of their display names. Each upstream value
 * passes through a DisplayNameFlowCollector as it is collected.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.UserProfile

class DisplayNameFlow(
    private val flow: Flow<UserProfile?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(DisplayNameFlowCollector(collector))
    }
}
