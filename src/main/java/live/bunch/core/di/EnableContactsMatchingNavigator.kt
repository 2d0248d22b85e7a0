/*
 * Builds the EnableContactsMatchingViewModel navigator as a function that a Koin definition can
 * call with its scope and parameter holder.
 */
package live.bunch.core.di

import live.bunch.metrics.ForwardNavigationTracker
import live.bunch.viewmodel.wrapNavigator
import live.bunch.viewmodel.contacts_matching.EnableContactsMatchingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EnableContactsMatchingNavigator :
    (Scope, ParametersHolder) -> EnableContactsMatchingViewModel.Navigator {
    /**
     * The enableContactsMatchingNavigator entry of NavigatorSet is combined with
     * ForwardNavigationTracker by wrapNavigator; if either is missing from the scope, Koin's get
     * throws.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): EnableContactsMatchingViewModel.Navigator =
        wrapNavigator(scope.get<NavigatorSet>().enableContactsMatchingNavigator, scope.get<ForwardNavigationTracker>())
}
