/*
 * Relays each Boolean from upstream to the wrapped collector negated, so true becomes false.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.FlowCollector

internal class InvertedBooleanCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
	override suspend fun emit(value: Boolean) {
		(!value).let { collector.emit(value = it) }
	}
}
