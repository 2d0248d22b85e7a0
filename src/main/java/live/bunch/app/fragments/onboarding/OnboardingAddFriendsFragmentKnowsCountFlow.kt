/*
 * Adapts a nullable-count flow into a string flow; every collection wraps the downstream collector
 * so that each emitted count is formatted through the fragment's resources.
 */
package live.bunch.app.fragments.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnboardingAddFriendsFragmentKnowsCountFlow(
    private val flow: Flow<Int?>,
    private val fragment: OnboardingAddFriendsFragment
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(OnboardingAddFriendsFragmentKnowsCountCollector(collector, fragment))
    }

}
