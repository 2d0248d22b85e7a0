/*
 * Emits true for a non-null string value and false for null; other types fail the cast.
 */
package live.bunch.app.fragments.space

import kotlinx.coroutines.flow.FlowCollector

class ViewExploreModuleContentHasTitleCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        collector.emit((value as String?) != null)
    }
}
