/*
 * Adapts a flow of nullable theme lists so collectors always get a non-null list.
 */
package live.bunch.repository.space

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceTheme

class MappedSpaceThemesFlow(private val source: Flow<List<SpaceTheme>?>) : Flow<List<SpaceTheme>> {
    override suspend fun collect(collector: FlowCollector<List<SpaceTheme>>) {
        // Each collect re-collects the source.
        source.collect(MappedSpaceThemesCollector(collector))
    }
}
