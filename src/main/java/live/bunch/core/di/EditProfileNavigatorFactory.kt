package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.profile.EditProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Edit profile navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val EditProfileNavigatorFactory: (Scope, ParametersHolder) -> EditProfileViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().editProfile,
            scope.get<ForwardNavigationTracker>(),
        )
    }
