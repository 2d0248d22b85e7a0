/*
 * Narrows an untyped upstream flow to URL values by collecting it through a
 * SpaceThemeIconUrlCollector, which casts each emission.
 */
package live.bunch.viewmodel.shop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.URL

internal class SpaceThemeIconUrlFlow(
    private val flow: Flow<Any>
) : Flow<URL> {

    override suspend fun collect(collector: FlowCollector<URL>) {
        flow.collect(
            collector = SpaceThemeIconUrlCollector(collector = collector)
        )
    }
}
