/*
 * Views an untyped flow as a flow of Timestamp? values through TimestampMapCollector.
 */
package live.bunch.viewmodel.clubs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.Timestamp

class TimestampMapFlow(private val flow: Flow<Any?>) : Flow<Timestamp?> {

    override suspend fun collect(collector: FlowCollector<Timestamp?>) {
        // Each collect call collects the upstream flow again with a new wrapper.
        flow.collect(TimestampMapCollector<Any?>(collector))
    }
}
