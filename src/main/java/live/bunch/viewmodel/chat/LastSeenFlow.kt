/*
 * Presents an untyped flow as a Flow<Timestamp?>. Each collect call collects the source again and
 * sends its values through LastSeenCollector, so a null value reaches the collector as null.
 */
package live.bunch.viewmodel.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.Timestamp

class LastSeenFlow(private val flow: Flow<Any?>) : Flow<Timestamp?> {

    override suspend fun collect(collector: FlowCollector<Timestamp?>) {
        flow.collect(LastSeenCollector<Any?>(collector))
    }
}
