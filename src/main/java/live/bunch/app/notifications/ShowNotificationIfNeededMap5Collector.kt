/*
 * Turns each upstream user id into the you-blocked-x notification text and emits it downstream.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class ShowNotificationIfNeededMap5Collector<T>(
	private val collector: FlowCollector<String>,
    private val controller: InAppNotificationController
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Null is passed on to the display-name lookup unchanged; a non-String value makes this
		// cast throw.
		val userId = value as String?

		collector.emit(
			controller.getString(
				R.string.notification_you_blocked_x,
                controller.getRemoteUserDisplayName(userId)
			)
		)
	}

}
