package live.bunch.viewmodel.space.customize_home

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.model.space.SpaceId
import live.bunch.viewmodel.navigation.NavigationResult

/**
 * Декоратор для навигации, который отмечает переход на экран кастомизации дома
 * в [ForwardNavigationTracker] перед вызовом исходного навигатора.
 *
 * @param original навигатор, который будет декорирован.
 */
class HomeCustomizationViewModelWithMetricsNavigator(
    private val original: HomeCustomizationViewModel.Navigator,
    private val forwardNavigationTracker: ForwardNavigationTracker
) : HomeCustomizationViewModel.Navigator {

    /**
     * Only this call is recorded; the spaceId is passed through unchanged and the original result
     * is returned as is.
     */
    override suspend fun navigateToHomeCustomization(spaceId: SpaceId): NavigationResult<Unit> {
        // The tracker is told about the move before the original navigator runs, so the mark is
        // recorded even if that navigation fails or throws.
        forwardNavigationTracker.navigatingTo("HomeCustomization")
        return original.navigateToHomeCustomization(spaceId)
    }
}
