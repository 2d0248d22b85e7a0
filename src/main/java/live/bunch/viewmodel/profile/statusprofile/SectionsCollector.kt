/*
 * Turns each list from an untyped flow into a list of section view models. Each section goes
 * through wrapViewModel with the screen's tracker, instance id and path, and the new list is
 * emitted downstream.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class SectionsCollector<T>(
    private val collector: FlowCollector<List<ChangeProfileMusicViewModel.SectionViewModel>>,
    private val metrics: ChangeProfileMusicViewModelWithMetrics
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        @Suppress("UNCHECKED_CAST")
        collector.emit(
            (value as List<ChangeProfileMusicViewModel.SectionViewModel>).map {
                wrapViewModel(
                    it,
                    metrics.userActionTracker,
                    metrics.instanceId,
                    metrics.path
                )
            }
        )
    }
}
