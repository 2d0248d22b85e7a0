package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop

/**
 * Collect the debounced customizations and produce the operations that will
 * update the repository
 */
internal class DebouncedCustomizationsCollection(
    private val viewModel: HomeCustomizationViewModelImpl
) : suspend () -> Unit {
    /**
     * Only user changes reach the repository; bursts within 500 ms collapse into the last list,
     * which is saved.
     */
    override suspend fun invoke() =
        viewModel.customizationContext.customizations
            // Skip the initial value
            .drop(1)
            .debounce(500)
            .collect(RepositoryCustomizationsCollector(viewModel))
}
