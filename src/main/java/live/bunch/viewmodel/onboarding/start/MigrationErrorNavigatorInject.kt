/*
 * Resolves OnboardingMigrationErrorViewModel.Navigator from Koin on demand: construction only
 * stores the component, qualifier and parameters, and each invoke does the lookup.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MigrationErrorNavigatorInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> OnboardingMigrationErrorViewModel.Navigator {

    override fun invoke(): OnboardingMigrationErrorViewModel.Navigator {
        // A KoinScopeComponent supplies its own scope, and any other component falls back to its
        // Koin root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            OnboardingMigrationErrorViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
