/*
 * Casts each emitted value to URL and relays it to the wrapped collector. Any non-URL value throws
 * at the cast.
 */
package live.bunch.viewmodel.friends

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.URL

public class SpaceIconUrlFlowCollector<T>(
    private val collector: FlowCollector<URL?>,
) : FlowCollector<T> {
    override suspend fun emit(`value`: T): Unit = collector.emit(value = `value` as URL?)

}
