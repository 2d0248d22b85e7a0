/*
 * Emits the owner-ended-party text for each upstream owner id, after resolving that id to a
 * display name through the controller.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class ShowNotificationIfNeededMap6Collector<T>(
	private val collector: FlowCollector<String>,
    private val controller: InAppNotificationController
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Null reaches the name lookup as is.
		val owner = value as String?
		val ownerName = controller.getRemoteUserDisplayName(owner)

		collector.emit(
			controller.getString(
				R.string.notification_owner_ended_party,
                ownerName
			)
		)
	}

}
