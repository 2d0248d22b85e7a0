/*
 * Presents an untyped flow as Flow<Int>; each collect wraps the downstream collector in
 * ActiveCategoryIndexCollector, which converts every emission.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ActiveCategoryIndexFlow(
    private val flow: Flow<Any?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(ActiveCategoryIndexCollector(collector))
    }
}
