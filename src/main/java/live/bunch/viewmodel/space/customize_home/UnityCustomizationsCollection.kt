package live.bunch.viewmodel.space.customize_home

/**
 * Collects the customizations to update the space customizations in Unity
 */
internal class UnityCustomizationsCollection(
    private val viewModel: HomeCustomizationViewModelImpl
) : suspend () -> Unit {
    /**
     * Collects every value including the initial one, so Unity receives the current customizations
     * immediately when collection starts.
     */
    override suspend fun invoke() =
        viewModel.customizationContext.customizations
            .collect(UnityCustomizationsCollector(viewModel))
}
