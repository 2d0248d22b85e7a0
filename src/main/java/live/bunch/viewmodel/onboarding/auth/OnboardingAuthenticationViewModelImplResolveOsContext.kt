package live.bunch.viewmodel.onboarding.auth

import live.bunch.core.OsContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [OsContext] using given qualifier and parameters
 * from the component's scope or the root scope
 */
private fun resolveOsContext(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): live.bunch.core.OsContext = when (component) {
    is KoinScopeComponent -> component.scope
    else -> component.getKoin().scopeRegistry.rootScope
}.get(OsContext::class, qualifier, parameters)
