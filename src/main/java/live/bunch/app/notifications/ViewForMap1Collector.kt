/*
 * Fills a caller-chosen string template with each upstream value and emits the result downstream.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.group.video.chat.party.games.R

class ViewForMap1Collector<T>(
	private val collector: FlowCollector<String>,
    private val controller: InAppNotificationController,
	private val stringTemplate: Int
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// A null value is replaced by the common_someone text.
		val params = value as String?

		collector.emit(
			controller.getString(
				stringTemplate,
				params ?: controller.getString(R.string.common_someone)
			)
		)
	}

}
