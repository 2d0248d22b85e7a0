/*
 * Supplies the club-membership-required error dialog with its navigator. The singleton object is
 * itself a function of a Koin Scope and ParametersHolder, reads clubMembershipRequiredError from
 * NavigatorSet and combines it with ForwardNavigationTracker through wrapNavigator.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.dialogs.errors.ClubMembershipRequiredErrorViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClubMembershipRequiredErrorNavigatorFactory :
    (Scope, ParametersHolder) -> ClubMembershipRequiredErrorViewModel.Navigator {

    /**
     * NavigatorSet is resolved before ForwardNavigationTracker, because Kotlin evaluates named
     * arguments in the order they are written.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClubMembershipRequiredErrorViewModel.Navigator =
        wrapNavigator(
            navigator = scope.get<NavigatorSet>().clubMembershipRequiredError,
            forwardNavigationTracker = scope.get<ForwardNavigationTracker>(),
        )
}
