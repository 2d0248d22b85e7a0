/*
 * Turns a Boolean flow into background drawable resource ids; each collection wraps the downstream
 * collector in RewardBackgroundDrawableCollector.
 */
package live.bunch.app.fragments.rewards

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class RewardBackgroundDrawableFlow(private val source: Flow<Boolean>) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) =
        source.collect(RewardBackgroundDrawableCollector(collector))
}
