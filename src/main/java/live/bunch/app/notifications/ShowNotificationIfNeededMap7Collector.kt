/*
 * Emits the member-was-removed text for each upstream value, putting the value itself into the
 * template with no display-name lookup.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class ShowNotificationIfNeededMap7Collector<T>(
	private val collector: FlowCollector<String>,
    private val controller: InAppNotificationController
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		val member = value as String?

		collector.emit(
			controller.getString(
				R.string.group_chat_member_was_removed,
                member
			)
		)
	}

}
