/*
 * Wraps each customization list in a UnitySpaceCustomizationsUpdate and submits it to
 * updateUnityCustomizationsExecutor.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.FlowCollector
import live.bunch.model.space.SpaceCustomization

/**
 * Produces operations that will update the space customizations in Unity
 */
internal class UnityCustomizationsCollector(
    private val viewModel: HomeCustomizationViewModelImpl
) : FlowCollector<List<SpaceCustomization>> {
    override suspend fun emit(value: List<SpaceCustomization>) {
        // Unlike the repository path, this gets every list without debounce, including the first
        // one.
        viewModel.updateUnityCustomizationsExecutor
            .executeAsync(UnitySpaceCustomizationsUpdate(viewModel, value))
    }
}
