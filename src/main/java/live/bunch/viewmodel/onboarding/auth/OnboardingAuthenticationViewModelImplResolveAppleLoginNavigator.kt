/*
 * Resolves AppleLoginViewModel.Navigator through Koin, from the component's scope or, for
 * non-scoped components, the root scope.
 */
package live.bunch.viewmodel.onboarding.auth

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Qualifier and parameters, even when null, are forwarded as is to get, which throws if nothing
 * matches.
 */
private fun resolveAppleLoginNavigator(
    component: KoinComponent,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): AppleLoginViewModel.Navigator = when (component) {
    is KoinScopeComponent -> component.scope
    else -> component.getKoin().scopeRegistry.rootScope
}.get(AppleLoginViewModel.Navigator::class, qualifier, parameters)
