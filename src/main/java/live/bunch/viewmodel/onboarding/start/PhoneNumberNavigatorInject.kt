/*
 * Wraps a Koin lookup of OnboardingPhoneNumberViewModel.Navigator as a callable, so the navigator
 * is fetched only when a caller invokes it.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PhoneNumberNavigatorInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> OnboardingPhoneNumberViewModel.Navigator {

    override fun invoke(): OnboardingPhoneNumberViewModel.Navigator {
        // Scoped definitions resolve only through a KoinScopeComponent's own scope, so plain
        // components use the root scope.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            OnboardingPhoneNumberViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
