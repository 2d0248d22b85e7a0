/*
 * Forwards whether each emitted number, truncated to Int, is above zero: 0 and 0.9 give false,
 * while 1 gives true.
 */
package live.bunch.app.fragments.party.modules

import kotlinx.coroutines.flow.FlowCollector

class PositiveCountCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt() > 0)
    }
}
