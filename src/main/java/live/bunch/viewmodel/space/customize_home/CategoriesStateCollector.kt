/*
 * Passes each value on as a nullable CategoriesState; null goes through unchanged, and any other
 * type makes the cast throw.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector

class CategoriesStateCollector(
    private val collector: FlowCollector<HomeCustomizationViewModel.CategoriesState?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        collector.emit(value as HomeCustomizationViewModel.CategoriesState?)
    }
}
