/*
 * Passes every value of the source flow, once collected, through PremiumItemTitleCollector to the
 * caller's collector unchanged.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumItemTitleFlow(private val source: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(PremiumItemTitleCollector(collector))
    }
}
