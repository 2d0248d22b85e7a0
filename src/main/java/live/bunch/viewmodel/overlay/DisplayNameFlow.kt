/*
 * Presents an untyped upstream flow as a String flow by routing every element through
 * DisplayNameCollector.
 */
package live.bunch.viewmodel.overlay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayNameFlow(private val upstream: Flow<Any?>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call collects the upstream again; nothing runs until a collector
        // subscribes.
        upstream.collect(DisplayNameCollector(collector))
    }
}
