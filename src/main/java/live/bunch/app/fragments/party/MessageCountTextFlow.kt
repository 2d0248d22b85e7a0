/*
 * Presents an upstream count flow as text; each collect re-collects upstream via a
 * MessageCountTextCollector.
 */
package live.bunch.app.fragments.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageCountTextFlow(private val flow: Flow<Any?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(MessageCountTextCollector(collector))
    }
}
