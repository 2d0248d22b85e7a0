/*
 * Adapts an untyped upstream value into an Int index by converting any Number with toInt before
 * passing it downstream.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

class CategoryActiveSubcategoryIndexCollector<T>(private val collector: FlowCollector<Int>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // toInt truncates, so 2.9 emits 2, while a null or non-numeric value makes the cast throw.
        collector.emit((value as Number).toInt())
    }
}
