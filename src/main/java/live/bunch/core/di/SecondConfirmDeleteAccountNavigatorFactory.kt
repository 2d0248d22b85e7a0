package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.settings.SecondConfirmDeleteAccountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Second delete account confirmation navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val SecondConfirmDeleteAccountNavigatorFactory: (Scope, ParametersHolder) -> SecondConfirmDeleteAccountViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().secondConfirmDeleteAccount,
            scope.get<ForwardNavigationTracker>(),
        )
    }
