/*
 * Maps a Boolean flow to drawables lazily: each collect call collects the source and converts
 * every value through RewardsDrawableFlowCollector with the given fragment.
 */
package live.bunch.app.fragments.rewards

import android.graphics.drawable.Drawable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RewardsDrawableFlow(
    private val source: Flow<Boolean>,
    private val fragment: RewardsFragment,
) : Flow<Drawable?> {

    override suspend fun collect(collector: FlowCollector<Drawable?>) {
        source.collect(RewardsDrawableFlowCollector(collector, fragment))
    }
}
