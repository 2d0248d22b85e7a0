/*
 * Passes a Boolean stream through unchanged by routing each collection through
 * UserProfileBottomCardIsAudioVisibleCollector, so values arrive in the order the upstream emits
 * them.
 */
package live.bunch.viewmodel.user_profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserProfileBottomCardIsAudioVisibleFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(
            UserProfileBottomCardIsAudioVisibleCollector(
                collector = collector,
            )
        )
    }
}
