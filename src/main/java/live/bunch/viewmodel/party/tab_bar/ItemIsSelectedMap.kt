/*
 * Mirrors a Boolean flow without changing it; each collect call collects the wrapped flow anew
 * through ItemIsSelectedMapCollector.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ItemIsSelectedMap(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ItemIsSelectedMapCollector<Boolean>(collector))
    }
}
