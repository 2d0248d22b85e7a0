/*
 * Builds a cold Boolean flow: each collect call collects the upstream flow through a new
 * SectionIsVisibleCollector that forwards to the caller's collector.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionIsVisibleFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            SectionIsVisibleCollector(
                collector
            )
        )
    }
}
