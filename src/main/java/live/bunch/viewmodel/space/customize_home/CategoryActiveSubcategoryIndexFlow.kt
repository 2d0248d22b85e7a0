/*
 * Presents an untyped source flow as a Flow of Int by collecting it through
 * CategoryActiveSubcategoryIndexCollector.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryActiveSubcategoryIndexFlow(private val source: Flow<Any?>) : Flow<Int> {

    /**
     * Each collect call starts a new collection of source with a new wrapping collector.
     */
    override suspend fun collect(collector: FlowCollector<Int>) = source.collect(CategoryActiveSubcategoryIndexCollector(collector))
}
