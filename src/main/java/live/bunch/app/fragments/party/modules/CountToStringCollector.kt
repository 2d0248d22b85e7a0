/*
 * Forwards each emitted number as its truncated integer text, so 3.7 arrives downstream as "3".
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

class CountToStringCollector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt().toString())
    }
}
