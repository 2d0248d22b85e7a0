/*
 * Maps each upstream list to a new list of the same length and order. Each element is passed to
 * wrapViewModel together with the section's userActionTracker, instanceId and path. A
 * SearchMusicSectionItemsFlow creates one collector per collect call, so every list in that
 * collection uses the same section view model.
 */
package live.bunch.viewmodel.profile.statusprofile

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

/**
 * Wraps every emitted item view model with its metrics-tracking counterpart.
 */
class SearchMusicSectionItemsCollector(
    private val downstream: FlowCollector<List<ChangeProfileMusicViewModel.ItemViewModel>>,
    private val sectionViewModel: ChangeProfileMusicViewModelWithMetrics.SearchMusicSectionViewModelWithMetrics
) : FlowCollector<List<ChangeProfileMusicViewModel.ItemViewModel>> {

    override suspend fun emit(value: List<ChangeProfileMusicViewModel.ItemViewModel>) {
        // The list is sized to the input up front. An empty upstream list still emits an empty
        // list downstream.
        val newList = ArrayList<ChangeProfileMusicViewModel.ItemViewModel>(value.size)
        for (item in value) {
            // Only the three listed item types are accepted. Any other ItemViewModel throws and
            // ends the collection, so later lists are not processed.
            val metric = when (item) {
                is ChangeProfileMusicViewModel.MusicItemViewModel -> wrapViewModel(
                    item,
                    sectionViewModel.userActionTracker,
                    sectionViewModel.instanceId,
                    sectionViewModel.path
                )
                is ChangeProfileMusicViewModel.LoadingItemViewModel -> wrapViewModel(
                    item,
                    sectionViewModel.userActionTracker,
                    sectionViewModel.instanceId,
                    sectionViewModel.path
                )
                is ChangeProfileMusicViewModel.NoResultsItemViewModel -> wrapViewModel(
                    item,
                    sectionViewModel.userActionTracker,
                    sectionViewModel.instanceId,
                    sectionViewModel.path
                )
                else -> throw Exception(
                    "Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel.MusicItemViewModel, live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel.LoadingItemViewModel, live.bunch.viewmodel.profile.statusprofile.ChangeProfileMusicViewModel.NoResultsItemViewModel]."
                )
            }

            newList.add(metric)
        }

        // The list is emitted only after every item is wrapped. A throw part of the way through
        // sends nothing for that list, so downstream never gets a partial list.
        downstream.emit(newList)
    }
}
