/*
 * A flow of section lists. Each collect subscribes to the upstream flow through a fresh
 * ClubDetailsSectionsMapCollector, so every list reaches the caller already wrapped with the given
 * metrics.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClubDetailsSectionsMapFlow(
    private val flow: Flow<List<ClubDetailsViewModel.SectionViewModel>>,
    metrics: ClubDetailsViewModelWithMetrics
) : Flow<List<ClubDetailsViewModel.SectionViewModel>> {
    private val metrics = metrics

    override suspend fun collect(collector: FlowCollector<List<ClubDetailsViewModel.SectionViewModel>>) {
        flow.collect(
            ClubDetailsSectionsMapCollector(
                collector,
                metrics
            )
        )
    }
}
