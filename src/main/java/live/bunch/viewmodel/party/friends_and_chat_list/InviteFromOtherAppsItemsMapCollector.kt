/*
 * Maps each list of third-party sharing carousel items from upstream into a list of items wrapped
 * with this carousel's metrics. The flow calls this collector with each upstream value. It
 * converts the whole list first and only then emits it downstream, so downstream never sees a
 * partly mapped list. Order and length are kept: for example, [Sms, Facebook] becomes two wrapped
 * items, Sms first.
 */
package live.bunch.viewmodel.party.friends_and_chat_list

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.CopyLinkItemViewModel
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.FacebookItemViewModel
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.ItemViewModel
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.MessengerItemViewModel
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.ShareSheetItemViewModel
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.SmsItemViewModel
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.SnapchatItemViewModel
import live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.WhatsappItemViewModel
import live.bunch.viewmodel.party.friends_and_chat_list.FriendsAndChatListViewModelWithMetrics.InviteFromOtherAppsCarouselItemViewModelWithMetrics
import live.bunch.viewmodel.wrapViewModel

/**
 * Holds the downstream collector and the metrics whose userActionTracker, instanceId and path are
 * passed unchanged to every wrapped item.
 */
public class InviteFromOtherAppsItemsMapCollector(
  private val collector: FlowCollector<List<ItemViewModel>>,
  private val metrics: InviteFromOtherAppsCarouselItemViewModelWithMetrics,

) : FlowCollector<Any?> {
  /**
   * The value is expected to be a List. A non-list fails the cast, while a list of the wrong
   * element type gets past it and fails later inside the when.
   */
  override suspend fun emit(`value`: Any?) {
    // Each branch smart-casts the element to its concrete class, so wrapViewModel is resolved
    // against that exact type even though every call passes the same arguments. Folding the
    // branches into one would call it with only the ItemViewModel type. Branches are tested in
    // order, and the first match wins. An element of any other ItemViewModel subtype reaches the
    // else branch and throws. That exception stops the collection of the whole upstream flow, and
    // nothing is emitted for that list.
    val transformedValue: List<ItemViewModel> = (value as List<ItemViewModel>).map { upstreamViewModel ->
          when (upstreamViewModel) {
              is ShareSheetItemViewModel -> wrapViewModel(upstreamViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
              is CopyLinkItemViewModel -> wrapViewModel(upstreamViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
              is FacebookItemViewModel -> wrapViewModel(upstreamViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
              is MessengerItemViewModel -> wrapViewModel(upstreamViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
              is SmsItemViewModel -> wrapViewModel(upstreamViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
              is SnapchatItemViewModel -> wrapViewModel(upstreamViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
              is WhatsappItemViewModel -> wrapViewModel(upstreamViewModel, metrics.userActionTracker, metrics.instanceId, metrics.path)
              else -> throw Exception("Unrecognized view model found.\nPossible types: [live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.ShareSheetItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.CopyLinkItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.FacebookItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.MessengerItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.SmsItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.SnapchatItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.WhatsappItemViewModel].")
            }
        }
    // Emits one list for each upstream value. An empty input list is emitted as an empty list and
    // is not skipped.
    collector.emit(transformedValue)
  }

}
