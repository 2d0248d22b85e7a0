package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.party.MyPartyModuleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Alias only shortens the factory's declared return type; the factory still yields the navigator
 * produced by wrapNavigator, not the raw NavigatorSet entry.
 */
private typealias MyPartyNavigator = MyPartyModuleViewModel.Navigator

/**
 * My party navigator from the [NavigatorSet], wrapped so forward navigation
 * is reported to the [ForwardNavigationTracker].
 */
internal val MyPartyNavigatorFactory: (Scope, ParametersHolder) -> MyPartyNavigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().myParty,
            scope.get<ForwardNavigationTracker>(),
        )
    }
