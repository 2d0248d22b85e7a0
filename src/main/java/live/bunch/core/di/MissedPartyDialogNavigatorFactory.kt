package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.party.dialogs.MissedPartyDialogViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Missed party dialog navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val MissedPartyDialogNavigatorFactory: (Scope, ParametersHolder) -> MissedPartyDialogViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().missedPartyDialog,
            scope.get<ForwardNavigationTracker>(),
        )
    }
