/*
 * Views an untyped flow as Flow<String>; each collect re-collects the upstream through
 * DisplayNameMapCollector.
 */
package live.bunch.viewmodel.friends.add_friends

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayNameMapFlow(val flow: Flow<Any>): Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(DisplayNameMapCollector(collector))
    }

}
