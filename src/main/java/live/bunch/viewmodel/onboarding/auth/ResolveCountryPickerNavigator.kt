/*
 * Resolves a CountryPickerViewModel.Navigator from Koin whenever invoked, giving auth code a
 * deferred handle to the country picker's navigator without fetching it up front.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.viewmodel.country.CountryPickerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveCountryPickerNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CountryPickerViewModel.Navigator {
    /**
     * A KoinScopeComponent resolves from its own scope so scoped navigators are visible; other
     * components read the root scope, and Koin throws if no definition matches.
     */
    override fun invoke(): CountryPickerViewModel.Navigator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(CountryPickerViewModel.Navigator::class, qualifier, parameters)
}
