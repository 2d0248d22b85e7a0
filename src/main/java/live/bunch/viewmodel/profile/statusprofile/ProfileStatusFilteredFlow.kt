/*
 * Adds the ready filter without running anything up front: each collect call starts a fresh
 * collection of the source through a new ProfileStatusFilterCollector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Source flow restricted to the pairs whose flag is true.
class ProfileStatusFilteredFlow(
    private val source: Flow<TripleWithReadyFlag>,
) : Flow<TripleWithReadyFlag> {
    override suspend fun collect(collector: FlowCollector<TripleWithReadyFlag>) {
        source.collect(ProfileStatusFilterCollector(collector))
    }
}
