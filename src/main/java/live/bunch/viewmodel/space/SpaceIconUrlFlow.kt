/*
 * Presents an untyped source flow as URLs by wrapping the caller's collector in a casting
 * collector on every collect call.
 */
package live.bunch.viewmodel.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

class SpaceIconUrlFlow(
    private val source: Flow<*>,
) : Flow<URL> {
    override suspend fun collect(collector: FlowCollector<URL>) {
        source.collect(SpaceIconUrlCollector(collector))
    }
}
