/*
 * Builds the InvitedToClubViewModel navigator as a function that a Koin definition can call with
 * its scope and parameter holder.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.clubs.InvitedToClubViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InvitedToClubNavigator :
    (Scope, ParametersHolder) -> InvitedToClubViewModel.Navigator {
    /**
     * The invitedToClub entry of NavigatorSet is combined with ForwardNavigationTracker by
     * wrapNavigator, and the result is returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): InvitedToClubViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().invitedToClub, scope.get<ForwardNavigationTracker>())
}
