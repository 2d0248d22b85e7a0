package live.bunch.viewmodel.avatar_editor

import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [RetryErrorViewModel.Navigator] from the component's own scope, or from the root scope
 * when the component has none.
 */
class InjectRetryErrorNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RetryErrorViewModel.Navigator {
    /**
     * Resolves on every call with no caching, so each invocation performs a fresh Koin lookup and
     * the result depends on the definition's own lifetime.
     */
    override fun invoke(): RetryErrorViewModel.Navigator {
        // A scope component resolves from its own scope first; others fall back to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Looks up the nested Navigator type itself, so a binding registered only under
        // RetryErrorViewModel will not match.
        return scope.get(RetryErrorViewModel.Navigator::class, qualifier, parameters)
    }
}
