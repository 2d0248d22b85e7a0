/*
 * Lazily supplies a RetryErrorViewModel.Navigator by asking Koin on each invoke, with the scope
 * chosen from the stored component.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RetryErrorNavigatorInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> RetryErrorViewModel.Navigator {

    override fun invoke(): RetryErrorViewModel.Navigator {
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        // Koin raises an exception here if no navigator definition matches the qualifier in that
        // scope.
        return scope.get(
            RetryErrorViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
