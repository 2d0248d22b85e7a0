/*
 * Cold flow giving, for each upstream value, whether it is non-null, through
 * IsNonNullStringCollector.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsNonNullStringFlow(private val flow: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(IsNonNullStringCollector(collector))
    }
}
