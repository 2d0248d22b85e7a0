/*
 * Adapts an untyped upstream flow. Collecting it collects the upstream and hands each element to
 * OnboardingStartShufflerAppearanceMapCollector, which casts the element to Pair and forwards only
 * its second component.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.AvatarAppearance

class OnboardingStartShufflerAppearanceMapFlow(private val upstream: Flow<*>) : Flow<Pair<out AvatarAppearance, out AvatarAppearance>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Pair<out AvatarAppearance, out AvatarAppearance>>) {
        this.upstream.collect(OnboardingStartShufflerAppearanceMapCollector<Any?>(collector as FlowCollector<Any?>))
    }
}
