/*
 * Forwards each string it receives to the wrapped collector unchanged, in the same order.
 */
package live.bunch.viewmodel.contacts_matching

import kotlinx.coroutines.flow.FlowCollector

public class DisplayNameCollector(private val collector: FlowCollector<String>): FlowCollector<String> {

	public override suspend fun emit(value: String) {
		return collector.emit(value)
	}
}
