/*
 * Exposes, as a plain function-typed object, the factory that yields the navigator for the dialog
 * shown when saving a home theme fails and offers a retry. It depends only on two scope entries,
 * NavigatorSet and ForwardNavigationTracker.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.HomeThemeSaveFailedRetryErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Wraps NavigatorSet.homeThemeSaveFailedRetryError with the ForwardNavigationTracker. */
internal object HomeThemeSaveFailedRetryErrorNavigatorFactory :
    (Scope, ParametersHolder) -> HomeThemeSaveFailedRetryErrorViewModel.Navigator {

    /**
     * Takes homeThemeSaveFailedRetryError from NavigatorSet; a missing definition for either
     * dependency makes Koin's get throw from here.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): HomeThemeSaveFailedRetryErrorViewModel.Navigator =
        wrapNavigator(
            navigator = scope.get<NavigatorSet>().homeThemeSaveFailedRetryError,
            forwardNavigationTracker = scope.get<ForwardNavigationTracker>(),
        )
}
