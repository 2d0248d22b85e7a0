package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.friends.ShareSMSViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// SMS share navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val ShareSMSNavigatorFactory: (Scope, ParametersHolder) -> ShareSMSViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().shareToSMS,
            scope.get<ForwardNavigationTracker>(),
        )
    }
