/*
 * Forwarding collector that ClubNameFlow places between upstream and its collector; null and empty
 * names pass through.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector

// Forwards each name unchanged.
class ClubNameMapCollector internal constructor(
    private val collector: FlowCollector<String?>,
) : FlowCollector<String?> {
    
    override suspend fun emit(value: String?) {
        collector.emit(value)
    }
}
