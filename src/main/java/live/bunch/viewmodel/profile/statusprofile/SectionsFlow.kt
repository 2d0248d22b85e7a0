/*
 * Exposes an untyped flow as a flow of section view model lists. Each collect subscribes upstream
 * once, with a fresh SectionsCollector carrying the screen's metrics.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SectionsFlow(
    private val upstream: Flow<*>,
    private val metrics: ChangeProfileMusicViewModelWithMetrics
) : Flow<List<ChangeProfileMusicViewModel.SectionViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<ChangeProfileMusicViewModel.SectionViewModel>>) {
        upstream.collect(
            SectionsCollector(
                collector,
                metrics
            )
        )
    }
}
