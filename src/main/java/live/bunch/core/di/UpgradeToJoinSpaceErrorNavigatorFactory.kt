/*
 * Builds the navigator for the upgrade-to-join-space error dialog: it reads
 * upgradeToJoinSpaceError from the scope's NavigatorSet and combines it with
 * ForwardNavigationTracker through wrapNavigator, returning the result.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpgradeToJoinSpaceErrorNavigatorFactory :
    (Scope, ParametersHolder) -> UpgradeToJoinSpaceErrorViewModel.Navigator {

    /**
     * Both dependencies come from the given scope on every call; Koin's get throws if either is
     * not defined there.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UpgradeToJoinSpaceErrorViewModel.Navigator =
        wrapNavigator(
            navigator = scope.get<NavigatorSet>().upgradeToJoinSpaceError,
            forwardNavigationTracker = scope.get<ForwardNavigationTracker>(),
        )
}
