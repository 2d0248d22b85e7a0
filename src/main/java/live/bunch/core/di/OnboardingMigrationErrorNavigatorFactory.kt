package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Onboarding migration error navigator from the NavigatorSet, wrapped so forward navigation reaches the tracker.
internal val OnboardingMigrationErrorNavigatorFactory: (Scope, ParametersHolder) -> OnboardingMigrationErrorViewModel.Navigator =
    { scope, _ ->
        wrapNavigator(
            scope.get<NavigatorSet>().onboardingMigrationError,
            scope.get<ForwardNavigationTracker>(),
        )
    }
