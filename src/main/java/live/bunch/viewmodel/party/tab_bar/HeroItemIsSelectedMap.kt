/*
 * Passes a Boolean flow through unchanged; every collect call re-collects the wrapped flow through
 * HeroItemIsSelectedMapCollector.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class HeroItemIsSelectedMap(private val flow: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(HeroItemIsSelectedMapCollector<Boolean>(collector))
    }
}
