/*
 * Pushes the whole customization list it was built with to the Unity screen in one
 * updateSpaceCustomizations call.
 */
package live.bunch.viewmodel.space.customize_home

import live.bunch.model.space.SpaceCustomization

/**
 * Produces the updated list of customizations to Unity
 */
internal class UnitySpaceCustomizationsUpdate(
    private val viewModel: HomeCustomizationViewModelImpl,
    private val items: List<SpaceCustomization>
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.unityScreen.updateSpaceCustomizations(items)
    }
}
