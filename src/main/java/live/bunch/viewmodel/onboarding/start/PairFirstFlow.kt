/*
 * Exposes a pair flow as a flow of each pair's first appearance. Every collection collects the
 * source again through PairFirstCollector.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.avatar.AvatarAppearance

private class PairFirstFlow(
    private val source: Flow<Pair<AvatarAppearance, AvatarAppearance>?>,
) : Flow<AvatarAppearance?> {
    override suspend fun collect(collector: FlowCollector<AvatarAppearance?>) {
        source.collect(PairFirstCollector(collector))
    }
}
