/*
 * Fetches an OnboardingRepository from Koin each time invoke runs, applying the qualifier and
 * parameters held since construction.
 */
package live.bunch.viewmodel.onboarding.landing

import live.bunch.repository.onboarding.OnboardingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class InjectOnboardingRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> OnboardingRepository {
    override fun invoke(): OnboardingRepository {
        val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // A null qualifier selects the unqualified definition, and a null parameters definition
        // passes no injection parameters.
        return scope.get(OnboardingRepository::class, qualifier, parameters)
    }
}
