/*
 * Forwarding collector that ClubIconFlow places between upstream and its collector; it adds no
 * transformation.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

// Forwards each icon unchanged.
class ClubIconMapCollector internal constructor(
    private val collector: FlowCollector<ClubIcon?>,
) : FlowCollector<ClubIcon?> {
    
    /**
     * Null is forwarded as null, suspending until downstream accepts it.
     */
    override suspend fun emit(value: ClubIcon?) {
        collector.emit(value)
    }
}
