/*
 * Exposes an untyped flow as Flow<Long>; each Number is converted with toLong, so a Double of 2.9
 * becomes 2.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ViewCountMapFlow(private val source: Flow<*>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        source.collect { collector.emit((it as Number).toLong()) }
    }
}
