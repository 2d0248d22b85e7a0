/*
 * Turns a flow of nullable user profiles into a flow of their usernames. Each upstream value
 * passes through a UsernameFlowCollector.
 */
package live.bunch.viewmodel.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.UserProfile

class UsernameFlow(
    private val flow: Flow<UserProfile?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(UsernameFlowCollector(collector))
    }
}
