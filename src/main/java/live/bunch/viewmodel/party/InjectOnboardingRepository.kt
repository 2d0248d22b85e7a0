/*
 * Provides an OnboardingRepository lazily through Koin, resolving in the caller's scope when it is
 * a scoped component and in the root scope otherwise.
 */
package live.bunch.viewmodel.party

import live.bunch.repository.onboarding.OnboardingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Calling the instance triggers a fresh Koin lookup each time.
 */
class InjectOnboardingRepository(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> OnboardingRepository {

    override fun invoke(): OnboardingRepository {
        // Components without their own scope are resolved through the root scope of their Koin
        // instance.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(OnboardingRepository::class, qualifier, parameters)
    }
}
