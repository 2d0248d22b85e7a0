/*
 * Loads what the home customization editor needs. It waits for the first non-null current space,
 * then fetches the editor categories, that space's details and the Unity screen's slot details,
 * and stores them together in the customization context.
 */
package live.bunch.viewmodel.space.customize_home

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import live.bunch.network.requireSuccess

internal class CategoriesLoadLauncher(
    private val viewModel: HomeCustomizationViewModelImpl
) {

    @Suppress("NOTHING_TO_INLINE")
    suspend inline operator fun invoke() = viewModel.categoriesExecutor.executeAsync {
        // clear error state
        viewModel.categoryLoadErrorStateFlow.value = false
        // set loading state
        viewModel.categoryLoadingStateFlow.value = true

        // fetch categories and current customizations of the space
        val spaceId = viewModel.spaceRepository.currentSpace.filterNotNull().first().spaceInstanceDetails.id
        val categories = viewModel.spaceRepository.getSpaceEditorCategories().requireSuccess().result
        // The space id must come from the previous step first, because the details request is
        // keyed by it.
        val spaceData = viewModel.spaceRepository.getSpaceDetails(spaceId).requireSuccess().result
        // This is null when the space has no customization details, and the context receives that
        // null as it is.
        val currentCustomizations = spaceData.customizationDetails?.customizations

        // fetch active slots in unity
        val currentSlots = viewModel.unityScreen.getSlotDetails().requireSuccess().result

        // set customization context
        viewModel.customizationContext.set(categories, currentCustomizations, currentSlots)

        // clear loading state
        viewModel.categoryLoadingStateFlow.value = false
    }
}
