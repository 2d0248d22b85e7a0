/*
 * Passes the first appearance of each emitted pair to the wrapped collector. A null pair becomes a
 * null emission.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.avatar.AvatarAppearance

internal class PairFirstCollector(
    private val collector: FlowCollector<AvatarAppearance?>,
) : FlowCollector<Pair<AvatarAppearance, AvatarAppearance>?> {
    override suspend fun emit(value: Pair<AvatarAppearance, AvatarAppearance>?) {
        collector.emit(value?.first)
    }
}
