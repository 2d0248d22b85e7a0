/*
 * Wraps a space flow and forwards only spaces whose id differs from the view model's spaceId.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

/**
 * Filters out space data for the current space
 */
internal class SpaceFilterFlow(
    private val flow: Flow<Space>,
    private val viewModel: HomeCustomizationViewModelImpl
) : Flow<Space> {

    override suspend fun collect(collector: FlowCollector<Space>) =
        flow.collect {
            // spaceId is read again on every emission, so changing it affects later values only.
            if (it?.spaceDetails?.id != viewModel.spaceId)
                collector.emit(it)
        }
}
