/*
 * Fetches SnapchatLoginViewModel.Navigator from Koin each time invoke runs, with the qualifier and
 * parameters fixed at construction.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.viewmodel.onboarding.auth.SnapchatLoginViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectSnapchatLoginNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SnapchatLoginViewModel.Navigator {
    override fun invoke(): SnapchatLoginViewModel.Navigator {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // The parameters definition, if present, is passed through uncalled, and Koin calls it
        // during this lookup.
        return scope.get(SnapchatLoginViewModel.Navigator::class, qualifier, parameters)
    }
}
