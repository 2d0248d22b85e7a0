/*
 * Casts each emitted value to Boolean and passes it on. A null or non-Boolean value makes the cast
 * throw.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.FlowCollector

public class ActionButtonLoadingFlowCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T): Unit = collector.emit(value = `value` as
            Boolean)

}
