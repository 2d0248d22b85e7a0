/*
 * Writes a list of customizations to the repository for the view model's space, wrapping each item
 * in a SpaceCustomizationUpdate.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SpaceCustomization
import live.bunch.model.space.SpaceCustomizationUpdate

/**
 * Produce the update to the repository
 */
internal class RepositoryCustomizationsUpdate(
    private val viewModel: HomeCustomizationViewModelImpl,
    private val items: List<SpaceCustomization>
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The list is sent even when it is empty, and the item order is kept.
        viewModel.spaceRepository.updateSpaceCustomizations(
            viewModel.spaceId, items.map { SpaceCustomizationUpdate(it) }
        )
    }
}
