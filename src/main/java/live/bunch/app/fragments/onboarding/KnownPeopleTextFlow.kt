/*
 * Flow of captions derived from a nullable count flow. Each collect runs the source again and
 * wraps the downstream collector in the caption mapper.
 */
package live.bunch.app.fragments.onboarding

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class KnownPeopleTextFlow(
    private val flow: Flow<Int?>,
    private val fragment: OnboardingAddFriendsFragment
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) =
        flow.collect(KnownPeopleTextCollector(collector, fragment))
}
