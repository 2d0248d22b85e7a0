/*
 * Emits true for any non-null string, including an empty one, and false for null.
 */
package live.bunch.app.fragments.activity

import kotlinx.coroutines.flow.FlowCollector

class HasStringCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val convertedValue = (value as String?) != null

        collector.emit(convertedValue)
    }

}
