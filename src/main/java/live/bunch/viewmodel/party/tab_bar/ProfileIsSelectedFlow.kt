/*
 * Wraps a Boolean flow so values reach the collector only after ProfileIsSelectedCollector casts
 * them to Boolean.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileIsSelectedFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ProfileIsSelectedCollector(collector))
    }
}
