package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.friends.ShareFBMessengerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Messenger share navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val ShareFBMessengerNavigatorFactory: (Scope, ParametersHolder) -> ShareFBMessengerViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().shareToFBMessenger,
            scope.get<ForwardNavigationTracker>(),
        )
    }
