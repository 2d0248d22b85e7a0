/*
 * Resolves the navigator for the dialog shown when a space's version is too low. The object
 * implements a function of Scope and ParametersHolder, so a caller invokes it like a lambda to
 * obtain SpaceVersionTooLowErrorViewModel.Navigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Wraps NavigatorSet.spaceVersionTooLowError with the ForwardNavigationTracker. */
internal object SpaceVersionTooLowErrorNavigatorFactory :
    (Scope, ParametersHolder) -> SpaceVersionTooLowErrorViewModel.Navigator {

    /**
     * NavigatorSet is fetched first and then ForwardNavigationTracker, both through Koin's get,
     * which throws if either lacks a definition.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SpaceVersionTooLowErrorViewModel.Navigator =
        wrapNavigator(
            navigator = scope.get<NavigatorSet>().spaceVersionTooLowError,
            forwardNavigationTracker = scope.get<ForwardNavigationTracker>(),
        )
}
