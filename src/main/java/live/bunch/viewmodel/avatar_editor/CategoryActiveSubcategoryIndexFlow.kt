/*
 * Exposes an untyped upstream flow as Flow<Int> by collecting it through
 * CategoryActiveSubcategoryIndexCollector, which converts each numeric value to Int.
 */
package live.bunch.viewmodel.avatar_editor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryActiveSubcategoryIndexFlow(
    private val flow: Flow<*>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(CategoryActiveSubcategoryIndexCollector(collector))
    }
}
