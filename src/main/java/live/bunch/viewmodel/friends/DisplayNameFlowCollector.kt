/*
 * Casts each emitted value to String and hands it to the wrapped collector. A non-string value
 * makes the cast fail.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.FlowCollector

public class DisplayNameFlowCollector<T>(
    private val collector: FlowCollector<String>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T): Unit = collector.emit(value = `value` as String)

}
