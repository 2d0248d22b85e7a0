/*
 * Builds a cold Boolean flow: each collect call collects the upstream flow through a new
 * SearchMusicSectionIsVisibleCollector, so upstream work starts only when collection begins.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchMusicSectionIsVisibleFlow(
    private val upstream: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            SearchMusicSectionIsVisibleCollector(
                collector
            )
        )
    }
}
