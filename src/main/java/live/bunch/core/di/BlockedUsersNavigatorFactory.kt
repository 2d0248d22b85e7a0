package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.settings.BlockedUsersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Blocked users navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val BlockedUsersNavigatorFactory: (Scope, ParametersHolder) -> BlockedUsersViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().blockedUsers,
            scope.get<ForwardNavigationTracker>(),
        )
    }
