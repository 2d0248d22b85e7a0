/*
 * Wraps a flow of flag-and-avatar pairs so that collecting it passes every upstream item through
 * ShufflerPairFirstFilterCollector first.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.AvatarAppearance

class ShufflerPairFirstFilterFlow constructor(
    private val upstream: Flow<Pair<Boolean, Pair<AvatarAppearance?, AvatarAppearance?>?>>
) : Flow<Pair<Boolean, Pair<AvatarAppearance?, AvatarAppearance?>?>> {

    /**
     * A new filtering collector is made for each collect call, so each collector gets its own
     * wrapper and upstream runs once per collection.
     */
    override suspend fun collect(collector: FlowCollector<Pair<Boolean, Pair<AvatarAppearance?, AvatarAppearance?>?>>) =
        upstream.collect(
            ShufflerPairFirstFilterCollector(collector)
        )
}
