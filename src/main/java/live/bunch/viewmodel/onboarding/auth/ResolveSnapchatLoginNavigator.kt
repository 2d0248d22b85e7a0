/*
 * Acts as an on-demand provider of SnapchatLoginViewModel.Navigator, resolving it through Koin
 * with the stored qualifier and parameters each time.
 */
package live.bunch.viewmodel.onboarding.auth

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class ResolveSnapchatLoginNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> SnapchatLoginViewModel.Navigator {
    /**
     * The scope is chosen on every call, so one scoped to the component is picked up from the
     * component's scope instead of the root scope.
     */
    override fun invoke(): SnapchatLoginViewModel.Navigator =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(SnapchatLoginViewModel.Navigator::class, qualifier, parameters)
}
