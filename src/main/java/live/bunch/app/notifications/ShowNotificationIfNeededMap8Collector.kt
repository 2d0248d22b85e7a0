/*
 * Maps each upstream purchased-item type to a purchase-completed title and emits it downstream,
 * choosing the template by the item's kind.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R
import live.bunch.viewmodel.in_app_notification.InAppNotificationViewModel

class ShowNotificationIfNeededMap8Collector<T>(
	private val collector: FlowCollector<String>,
    private val controller: InAppNotificationController
) : FlowCollector<T> {
	/**
	 * A Name puts its value into the title; a TokenBundle first nests its amount, as a string such
	 * as "50", inside the token_count_x text.
	 */
	override suspend fun emit(value: T) {
		val itemType =
			value as InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType?

		collector.emit(when (itemType) {
			is InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType.Name -> controller.getString(
				R.string.purchase_completed_notification_title_x,
				itemType.value
			)
			is InAppNotificationViewModel.PurchaseCompletedViewModel.ItemType.TokenBundle -> controller.getString(
				R.string.purchase_completed_notification_title_x,
                controller.getString(R.string.token_count_x,itemType.amount.toString())
			)
			// With no item type, the title without a placeholder is used.
			null -> {
                controller.getString(R.string.purchase_completed_notification_title)
			}
		})
	}

}
