/*
 * Hands every URL it receives to the wrapped collector unchanged and in the same order.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

class ProfilePictureUrlMappingCollector(private val collector: FlowCollector<URL>) : FlowCollector<URL> {
    override suspend fun emit(value: URL) {
        collector.emit(value)
    }
}
