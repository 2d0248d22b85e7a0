/*
 * Calls the view model's result producer with Unit for every emitted space value, including null,
 * and ignores the space itself.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.Space

/**
 * Produce results when the space is updated
 */
internal class ResultProducerCollector(
    private val viewModel: HomeCustomizationViewModelImpl
) : FlowCollector<Space?> {

    override suspend fun emit(value: Space?) {
        viewModel.resultProducer.produce(Unit)
    }
}
