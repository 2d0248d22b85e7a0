/*
 * Wraps a Boolean flow so that each value is negated; every collector starts a new collection of
 * the source.
 */
package live.bunch.app.fragments.space.home_customization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubcategoryItemInvertedFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = this.source.collect(SubcategoryItemInvertingCollector(collector))
}
