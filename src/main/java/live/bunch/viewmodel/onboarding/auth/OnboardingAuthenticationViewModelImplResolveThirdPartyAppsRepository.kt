/*
 * Resolves ThirdPartyAppsRepository through Koin. A KoinScopeComponent supplies its own scope, and
 * any other component falls back to the root scope of its Koin instance.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.repository.third_party.ThirdPartyAppsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Qualifier and parameters pass straight to get, which throws when no definition matches.
 */
private fun resolveThirdPartyAppsRepository(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): ThirdPartyAppsRepository = when (component) {
    is KoinScopeComponent -> component.scope
    else -> component.getKoin().scopeRegistry.rootScope
}.get(ThirdPartyAppsRepository::class, qualifier, parameters)
