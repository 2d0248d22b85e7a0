package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SpaceCustomization
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collect the changes to customizations and produce a repository update operation
 */
internal class RepositoryCustomizationsCollector(
    private val viewModel: HomeCustomizationViewModelImpl
) : FlowCollector<List<SpaceCustomization>> {
    /**
     * Uses the repository executor, separate from the Unity one, so slow saves do not delay Unity
     * updates.
     */
    override suspend fun emit(value: List<SpaceCustomization>) {
        viewModel.updateCustomizationsExecutor
            .executeAsync(RepositoryCustomizationsUpdate(viewModel, value))
    }
}
