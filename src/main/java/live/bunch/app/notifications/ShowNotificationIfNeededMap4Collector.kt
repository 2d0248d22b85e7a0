/*
 * Turns each upstream value into the translated error-occurred text and emits it downstream.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class ShowNotificationIfNeededMap4Collector<T>(
	private val collector: FlowCollector<String>,
	private val controller: InAppNotificationController
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// Non-null gives "template (x)" and null gives the bare template; a non-String value makes
		// this cast throw.
		val params = value as String?

		collector.emit(
			controller.getString(R.string.notification_error_occurred).let { translatedTemplate ->
				params?.let { "$translatedTemplate ($it)" } ?: translatedTemplate
			}
		)
	}

}
