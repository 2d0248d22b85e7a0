package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.friends.ShareFacebookViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Facebook share navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val ShareFacebookNavigatorFactory: (Scope, ParametersHolder) -> ShareFacebookViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().shareToFacebook,
            scope.get<ForwardNavigationTracker>(),
        )
    }
