/*
 * Wraps an Int collector so each emitted Number is truncated to Int, e.g. 3.9 becomes 3.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.FlowCollector

class AdditionalProfilesMapCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Number).toInt())
    }

}
