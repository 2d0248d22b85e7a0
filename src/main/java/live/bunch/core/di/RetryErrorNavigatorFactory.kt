/*
 * Resolves the generic retry error dialog's navigator: the retryError entry of NavigatorSet is
 * passed, with the scope's ForwardNavigationTracker, into wrapNavigator, and the result is
 * returned typed as RetryErrorViewModel.Navigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RetryErrorNavigatorFactory : (Scope, ParametersHolder) -> RetryErrorViewModel.Navigator {
    /**
     * Koin's get throws when a definition is absent, so this scope must provide both dependencies.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RetryErrorViewModel.Navigator =
        wrapNavigator(
            navigator = scope.get<NavigatorSet>().retryError,
            forwardNavigationTracker = scope.get<ForwardNavigationTracker>(),
        )
}
