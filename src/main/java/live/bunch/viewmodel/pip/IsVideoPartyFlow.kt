/*
 * Wraps a Boolean flow so each collection relays the source's values, unchanged, through an
 * IsVideoPartyCollector.
 */
package live.bunch.viewmodel.pip

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IsVideoPartyFlow (
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(IsVideoPartyCollector(collector))
    }
}
