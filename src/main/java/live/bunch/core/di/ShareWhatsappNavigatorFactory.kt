package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.friends.ShareWhatsappViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// WhatsApp share navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val ShareWhatsappNavigatorFactory: (Scope, ParametersHolder) -> ShareWhatsappViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().shareToWhatsapp,
            scope.get<ForwardNavigationTracker>(),
        )
    }
