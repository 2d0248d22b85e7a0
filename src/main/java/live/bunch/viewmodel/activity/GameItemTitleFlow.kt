/*
 * Exposes an untyped upstream flow as a Flow<String>, casting each collected value as it is passed
 * on to the collector.
 */
package live.bunch.viewmodel.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GameItemTitleFlow(
    private val upstream: Flow<Any?>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // A null or non-String value makes the cast throw, which ends collection.
        upstream.collect { data ->
            collector.emit(data as String)
        }
    }
}
