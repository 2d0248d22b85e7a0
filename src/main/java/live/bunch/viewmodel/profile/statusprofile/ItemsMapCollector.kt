/*
 * Casts each emitted value to a list of item view models, wraps each item through wrapViewModel
 * with the metrics' userActionTracker, instanceId and path, then emits the new list downstream.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.wrapViewModel

/**
 * Only MusicItemViewModel and LoadingItemViewModel items are accepted; any other item throws, so
 * nothing from that list reaches downstream.
 */
internal class ItemsMapCollector<in T>(
  private val collector: FlowCollector<List<ChangeProfileMusicViewModel.ItemViewModel>>,
  private val metrics: ChangeProfileMusicViewModelWithMetrics.DefaultMusicSectionViewModelWithMetrics
) : FlowCollector<T> {

    // Wraps every item view model with the section's metrics tracking before passing the list on.
    override suspend fun emit(value: T) {
      // Size and order are kept: two input items give two wrapped items in the same positions, and
      // an empty list is emitted as an empty list.
      collector.emit(
      (value as List<ChangeProfileMusicViewModel.ItemViewModel>).map { itemViewModel ->
        when (itemViewModel) {
          is ChangeProfileMusicViewModel.MusicItemViewModel -> wrapViewModel(itemViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
          is ChangeProfileMusicViewModel.LoadingItemViewModel -> wrapViewModel(itemViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
          else -> throw java.lang.Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel.MusicItemViewModel, live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel.LoadingItemViewModel].")
        }
      })
    }
}
