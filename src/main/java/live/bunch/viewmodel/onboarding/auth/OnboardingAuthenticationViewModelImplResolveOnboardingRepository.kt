/*
 * Resolves OnboardingRepository via Koin. A KoinScopeComponent resolves from its own scope, and
 * any other component resolves from the root scope.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.repository.onboarding.OnboardingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Qualifier and parameters pass unchanged to get, which throws when no matching definition exists.
 */
private fun resolveOnboardingRepository(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): OnboardingRepository = when (component) {
    is KoinScopeComponent -> component.scope
    else -> component.getKoin().scopeRegistry.rootScope
}.get(OnboardingRepository::class, qualifier, parameters)
