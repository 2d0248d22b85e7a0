/*
 * Casts each upstream value to a nullable URL and forwards it; null passes through, other types
 * throw.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class CurrentActivityIconCollector(private val downstream: FlowCollector<URL?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val iconUrl: URL? = value as URL?
        downstream.emit(iconUrl)
    }
}
