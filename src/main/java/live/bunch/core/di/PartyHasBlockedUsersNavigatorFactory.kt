package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.party.dialogs.PartyHasBlockedUsersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Party-has-blocked-users dialog navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val PartyHasBlockedUsersNavigatorFactory: (Scope, ParametersHolder) -> PartyHasBlockedUsersViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().partyHasBlockedUsers,
            scope.get<ForwardNavigationTracker>(),
        )
    }
