/*
 * Maps an untyped source flow to strings by handing each collection to ViewForMap1Collector. It
 * passes along the downstream collector, the controller and stringTemplate unchanged.
 */
package live.bunch.app.notifications

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewForMapFlow(private val source: Flow<Any>, private val controller: InAppNotificationController, private val stringTemplate: Int) :
    Flow<String> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ViewForMap1Collector(collector, controller, stringTemplate))
    }
}
