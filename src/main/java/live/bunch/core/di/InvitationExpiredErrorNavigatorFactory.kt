package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Expired invitation error navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val InvitationExpiredErrorNavigatorFactory: (Scope, ParametersHolder) -> InvitationExpiredErrorViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().invitationExpiredError,
            scope.get<ForwardNavigationTracker>(),
        )
    }
