/*
 * Casts each untyped emission to URL and passes it to the wrapped collector.
 * SharePartyGameImageUrlFlow uses it.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class SharePartyGameImageUrlCollector(
    private val collector: FlowCollector<*>
) : FlowCollector<Any?> {

    /**
     * Any value that is neither a URL nor null fails the cast.
     */
    override suspend fun emit(value: Any?) {
        (collector as FlowCollector<Any?>).emit(
            (value as URL?)
        )
    }
}
