/*
 * Exposes a Boolean selection flow as a flow of icon resource ids, passing every value through the
 * icon collector when collected.
 */
package live.bunch.app.fragments.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingAddFriendsFragmentSelectedIconFlow(
    private val flow: Flow<Boolean>
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(OnboardingAddFriendsFragmentSelectedIconCollector(collector))
    }

}
