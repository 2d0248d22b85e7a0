/*
 * Each collect subscribes to the source through a LoadingVideoMappingCollector, so the collector
 * gets exactly the values the source emits.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingVideoMappingFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadingVideoMappingCollector(collector))
    }
}
