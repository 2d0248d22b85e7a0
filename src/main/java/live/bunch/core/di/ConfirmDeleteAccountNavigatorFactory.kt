package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.settings.ConfirmDeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Delete account confirmation navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val ConfirmDeleteAccountNavigatorFactory: (Scope, ParametersHolder) -> ConfirmDeleteAccountViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().confirmDeleteAccount,
            scope.get<ForwardNavigationTracker>(),
        )
    }
