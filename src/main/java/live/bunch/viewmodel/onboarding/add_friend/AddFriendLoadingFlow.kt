/*
 * Presents an untyped flow as Flow<Boolean>; each collect runs the upstream flow again through
 * AddFriendLoadingCollector, which casts every value.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AddFriendLoadingFlow(private val upstream: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AddFriendLoadingCollector<Any?>(collector))
    }
}
