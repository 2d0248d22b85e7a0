/*
 * Presents a Flow<Any?> as a Flow<Int> by wrapping each downstream collector in
 * UnreadMessageCountFlowCollector, which converts every value.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessageCountFlow(
    private val flow: Flow<Any?>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(UnreadMessageCountFlowCollector(collector))
    }
}
