/*
 * Views an untyped flow as Flow<Boolean>. The source is collected again on each collect call,
 * through the Boolean-casting collector.
 */
package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PartyLockedIsMyselfMapFlow(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(PartyLockedIsMyselfMapCollector(collector))
    }
}
