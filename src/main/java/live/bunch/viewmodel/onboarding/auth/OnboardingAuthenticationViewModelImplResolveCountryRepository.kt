/*
 * Resolves CountryRepository with Koin, picking the component's scope when it has one and the root
 * scope otherwise.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.repository.country.CountryRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Qualifier and parameters, even when null, go unchanged to get, which throws if no definition
 * matches.
 */
private fun resolveCountryRepository(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): CountryRepository = when (component) {
    is KoinScopeComponent -> component.scope
    else -> component.getKoin().scopeRegistry.rootScope
}.get(CountryRepository::class, qualifier, parameters)
