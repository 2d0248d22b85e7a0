/*
 * Exposes a Boolean loading flow, collecting its source through a fresh LoadingMappingCollector on
 * each collect call.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingMappingFlow(private val source: Flow<Boolean>): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(LoadingMappingCollector(collector))
    }
}
