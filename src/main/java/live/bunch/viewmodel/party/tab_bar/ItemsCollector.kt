/*
 * Maps every emitted list of tab-bar item view models to a list of wrapped objects, pairing each
 * item with the userActionTracker, instanceId and path read from viewModel, then emits the new
 * list downstream.
 */
package live.bunch.viewmodel.party.tab_bar

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

internal class ItemsCollector(
    private val collector: FlowCollector<List<TabBarViewModel.ItemViewModel>>,
    private val viewModel: TabBarViewModelWithMetrics,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Only the List type is checked at runtime because the element type is erased, so a null
        // or non-List value throws here.
        @Suppress("UNCHECKED_CAST")
        val list = value as List<TabBarViewModel.ItemViewModel>
        // map keeps order and size, so an empty list maps to an empty one. Each branch repeats the
        // call so that wrapViewModel is resolved against the item's smart-cast subtype. Any other
        // subtype reaches else and throws, which ends collection.
        val result = list.map { item ->
            when (item) {
                is TabBarViewModel.FriendsItemViewModel -> wrapViewModel(
                    item,
                    viewModel.userActionTracker,
                    viewModel.instanceId,
                    viewModel.path,
                )
                is TabBarViewModel.ExploreItemViewModel -> wrapViewModel(
                    item,
                    viewModel.userActionTracker,
                    viewModel.instanceId,
                    viewModel.path,
                )
                is TabBarViewModel.NotificationsItemViewModel -> wrapViewModel(
                    item,
                    viewModel.userActionTracker,
                    viewModel.instanceId,
                    viewModel.path,
                )
                is TabBarViewModel.ProfileItemViewModel -> wrapViewModel(
                    item,
                    viewModel.userActionTracker,
                    viewModel.instanceId,
                    viewModel.path,
                )
                is TabBarViewModel.HeroItemViewModel -> wrapViewModel(
                    item,
                    viewModel.userActionTracker,
                    viewModel.instanceId,
                    viewModel.path,
                )
                else -> throw Exception("Unrecognized view model found." +
                        "\nPossible types: [live.bunch.viewmodel.party.tab_bar.TabBarViewModel.FriendsItemViewModel, " +
                        "live.bunch.viewmodel.party.tab_bar.TabBarViewModel.ExploreItemViewModel, " +
                        "live.bunch.viewmodel.party.tab_bar.TabBarViewModel.NotificationsItemViewModel, " +
                        "live.bunch.viewmodel.party.tab_bar.TabBarViewModel.ProfileItemViewModel, " +
                        "live.bunch.viewmodel.party.tab_bar.TabBarViewModel.HeroItemViewModel].")
            }
        }
        // Emission happens once per input list, after every item is wrapped, so a throw during
        // mapping emits nothing for that list.
        collector.emit(result)
    }

}
