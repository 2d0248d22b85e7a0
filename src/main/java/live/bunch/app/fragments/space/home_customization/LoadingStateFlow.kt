/*
 * Turns a categories state flow into a loading flag flow; each collection subscribes to the source
 * again, with LoadingStateCollector turning states into flags.
 */
package live.bunch.app.fragments.space.home_customization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.viewmodel.space.customize_home.HomeCustomizationViewModel

class LoadingStateFlow(private val source: Flow<HomeCustomizationViewModel.CategoriesState>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = this.source.collect(LoadingStateCollector(collector))
}
