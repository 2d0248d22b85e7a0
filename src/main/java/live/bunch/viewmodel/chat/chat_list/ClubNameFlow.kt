/*
 * Passes an upstream stream of nullable club names through ClubNameMapCollector to each collector,
 * with one upstream run per collect call.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubNameFlow internal constructor(
    private val flow: Flow<String?>,
) : Flow<String?> {
    
    override suspend fun collect(
        collector: FlowCollector<String?>
    ) {
        flow.collect(
            ClubNameMapCollector(
                collector = collector,
            )
        )
    }
}
