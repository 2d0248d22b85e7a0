package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.friends.ShareSnapchatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Snapchat share navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val ShareSnapchatNavigatorFactory: (Scope, ParametersHolder) -> ShareSnapchatViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().shareToSnapchat,
            scope.get<ForwardNavigationTracker>(),
        )
    }
