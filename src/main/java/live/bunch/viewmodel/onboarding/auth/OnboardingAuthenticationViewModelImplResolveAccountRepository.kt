/*
 * Resolves AccountRepository from the component's own scope if it is a KoinScopeComponent, or else
 * from the root scope.
 */
package live.bunch.viewmodel.onboarding.auth

import live.bunch.repository.account.AccountRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Qualifier and parameters, even when null, are forwarded unchanged to get, which throws if
 * nothing matches.
 */
private fun resolveAccountRepository(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): AccountRepository = when (component) {
    is KoinScopeComponent -> component.scope
    else -> component.getKoin().scopeRegistry.rootScope
}.get(AccountRepository::class, qualifier, parameters)
