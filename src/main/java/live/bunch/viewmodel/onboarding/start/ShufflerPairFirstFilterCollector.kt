/*
 * Filters flag-and-avatar pairs on their way to a downstream collector.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.avatar.AvatarAppearance

// Passes on only the pairs whose first flag is set.
class ShufflerPairFirstFilterCollector<T> constructor(
    private val downstream: FlowCollector<T>
) : FlowCollector<Pair<Boolean, Pair<AvatarAppearance?, AvatarAppearance?>?>> {

    override suspend fun emit(value: Pair<Boolean, Pair<AvatarAppearance?, AvatarAppearance?>?>) {
        // A false flag drops the pair even when avatars are present, and a null avatar pair still
        // passes when the flag is true.
        if (value.first) {
            downstream.emit(value as T)
        }
    }
}
