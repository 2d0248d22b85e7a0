/*
 * Wraps a Boolean flow so each collector receives every upstream value negated, through
 * InvertedBooleanCollector.
 */
package live.bunch.viewmodel.in_app_notification.items

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InvertedBooleanFlow(private val flow: Flow<Boolean>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(InvertedBooleanCollector(collector = collector))
	}
}
