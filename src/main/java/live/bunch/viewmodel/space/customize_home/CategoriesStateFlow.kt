/*
 * Presents an untyped flow as a flow of nullable CategoriesState by routing every collect through
 * a new CategoriesStateCollector that performs the cast.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoriesStateFlow(
    private val flow: Flow<Any?>
) : Flow<HomeCustomizationViewModel.CategoriesState?> {
    override suspend fun collect(collector: FlowCollector<HomeCustomizationViewModel.CategoriesState?>) {
        flow.collect(CategoriesStateCollector(collector))
    }
}
