/*
 * Casts each upstream value to URL and forwards it, so any value that is not a URL makes emit
 * throw.
 */
package live.bunch.viewmodel.youtube

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class ThumbnailUrlCollector<T>(private val downstream: FlowCollector<URL>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value as URL)
    }
}
