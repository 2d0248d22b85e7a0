/*
 * Wraps an upstream flow so each collect runs it through ShowNotificationIfNeededMap4Collector,
 * yielding one error-message String per upstream value.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowNotificationIfNeededMap4Flow(
	private val flow: Flow<Any?>,
	private val controller: InAppNotificationController,
) : Flow<String> {
	override suspend fun collect(collector: FlowCollector<String>) {
		flow.collect(ShowNotificationIfNeededMap4Collector(collector, controller))
	}

}
