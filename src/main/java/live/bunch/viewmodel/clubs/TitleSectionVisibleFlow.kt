/*
 * Each collect call collects the upstream Boolean flow anew, routing its values through a
 * TitleSectionVisibleCollector to the caller's collector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleSectionVisibleFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TitleSectionVisibleCollector(collector))
    }
}
