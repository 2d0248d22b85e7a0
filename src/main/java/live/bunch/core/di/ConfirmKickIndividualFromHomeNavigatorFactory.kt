/*
 * Builds the navigator for ConfirmKickIndividualFromHomeViewModel by passing the
 * confirmKickIndividualFromHome entry of the scope's NavigatorSet, together with the scope's
 * ForwardNavigationTracker, through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.space.contextual_home.dialogs.ConfirmKickIndividualFromHomeViewModel
import live.bunch.viewmodel.wrapNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition that wraps the [NavigatorSet.confirmKickIndividualFromHome] with the
 * [ForwardNavigationTracker].
 */
internal object ConfirmKickIndividualFromHomeNavigatorFactory : (Scope, ParametersHolder) -> ConfirmKickIndividualFromHomeViewModel.Navigator {
    /**
     * Each call resolves the NavigatorSet and the tracker from the supplied scope at that moment,
     * so both must be registered there first, otherwise Koin's get throws.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ConfirmKickIndividualFromHomeViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().confirmKickIndividualFromHome, scope.get<ForwardNavigationTracker>())
}
