/*
 * Presents an untyped flow as a Flow<Boolean>. Each collect call collects the source again and
 * sends its values through ActionButtonLoadingCollector's cast.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActionButtonLoadingFlow(private val flow: Flow<Any?>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ActionButtonLoadingCollector<Any?>(collector))
    }
}
