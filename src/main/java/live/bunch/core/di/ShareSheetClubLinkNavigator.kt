/*
 * Builds the ShareSheetClubLinkViewModel navigator as a function that a Koin definition can call
 * with its scope and parameter holder.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.party.dialogs.ShareSheetClubLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShareSheetClubLinkNavigator :
    (Scope, ParametersHolder) -> ShareSheetClubLinkViewModel.Navigator {
    /**
     * The source is the inviteToClubShareSheet entry of NavigatorSet, which wrapNavigator combines
     * with ForwardNavigationTracker before it is returned.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): ShareSheetClubLinkViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().inviteToClubShareSheet, scope.get<ForwardNavigationTracker>())
}
