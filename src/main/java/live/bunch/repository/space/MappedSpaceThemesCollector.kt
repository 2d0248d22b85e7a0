package live.bunch.repository.space

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.space.SpaceTheme

// Passes each list on, emitting an empty list in place of null.
class MappedSpaceThemesCollector(private val collector: FlowCollector<List<SpaceTheme>>) : FlowCollector<List<SpaceTheme>?> {
    /**
     * Emissions stay in order, one for one, so a null upstream value still produces exactly one
     * downstream emission.
     */
    override suspend fun emit(value: List<SpaceTheme>?) {
        collector.emit(value ?: emptyList())
    }
}
