/*
 * Rewrites each emitted tab-bar list before forwarding it. Every item is replaced with the result
 * of wrapViewModel, which is given the item plus the metrics object's user-action tracker,
 * instance id and path. The items are processed in list order, and the downstream collector
 * receives one new list per upstream emission.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.wrapViewModel

class TabBarItemsMappingCollector(
	private val collector: FlowCollector<List<PartyRoomViewModel.TabBarItemViewModel>>,
	private val metrics: PartyRoomViewModelWithMetrics
) : FlowCollector<List<PartyRoomViewModel.TabBarItemViewModel>> {
	override suspend fun emit(value: List<PartyRoomViewModel.TabBarItemViewModel>) {
		// The whole list is mapped before emit is called, so an item of any unlisted subtype
		// throws and the downstream receives nothing for that emission.
		collector.emit(value.map {
			// Each branch smart-casts the item, so wrapViewModel is called with the concrete
			// subtype as the argument's static type.
			when (it) {
				is PartyRoomViewModel.FriendsTabBarItemViewModel -> wrapViewModel(
					it,
					metrics.userActionTracker,
					metrics.instanceId,
					metrics.path
				)
				is PartyRoomViewModel.ExploreTabBarItemViewModel -> wrapViewModel(
					it,
					metrics.userActionTracker,
					metrics.instanceId,
					metrics.path
				)
				is PartyRoomViewModel.NotificationsTabBarItemViewModel -> wrapViewModel(
					it,
					metrics.userActionTracker,
					metrics.instanceId,
					metrics.path
				)
				is PartyRoomViewModel.ShopTabBarItemViewModel -> wrapViewModel(
					it,
					metrics.userActionTracker,
					metrics.instanceId,
					metrics.path
				)
				is PartyRoomViewModel.ProfileTabBarItemViewModel -> wrapViewModel(
					it,
					metrics.userActionTracker,
					metrics.instanceId,
					metrics.path
				)
				else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.party.PartyRoomViewModel.FriendsTabBarItemViewModel, live.bunch.viewmodel.party.PartyRoomViewModel.ExploreTabBarItemViewModel, live.bunch.viewmodel.party.PartyRoomViewModel.NotificationsTabBarItemViewModel, live.bunch.viewmodel.party.PartyRoomViewModel.ShopTabBarItemViewModel, live.bunch.viewmodel.party.PartyRoomViewModel.ProfileTabBarItemViewModel].")
			}
		})
	}
}
