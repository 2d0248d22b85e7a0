/*
 * Passes an upstream stream of nullable club icons through ClubIconMapCollector to each collector,
 * with every value, null included, left unchanged.
 */
package live.bunch.viewmodel.chat.chat_list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.clubs.ClubIcon

class ClubIconFlow internal constructor(
    private val flow: Flow<ClubIcon?>,
) : Flow<ClubIcon?> {
    
    override suspend fun collect(
        collector: FlowCollector<ClubIcon?>
    ) {
        // Runs upstream once per collect call.
        flow.collect(
            ClubIconMapCollector(
                collector = collector,
            )
        )
    }
}
