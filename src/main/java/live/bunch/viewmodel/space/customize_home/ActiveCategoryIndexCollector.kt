/*
 * Forwards each value as an Int by casting it to Number and calling toInt, so 2.7 becomes 2.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

class ActiveCategoryIndexCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit((value as Number).toInt())
    }
}
