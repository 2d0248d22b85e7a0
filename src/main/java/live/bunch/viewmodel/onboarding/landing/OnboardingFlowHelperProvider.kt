/*
 * Resolves an OnboardingFlowHelper from Koin on every call. It uses the component's own scope when
 * the component is a KoinScopeComponent, and the Koin root scope otherwise.
 */
package live.bunch.viewmodel.onboarding.landing

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.viewmodel.onboarding.OnboardingFlowHelper

public class OnboardingFlowHelperProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,

    ): () -> OnboardingFlowHelper {

    /**
     * Nothing is cached, so each call does a fresh lookup, and the Koin definition decides whether
     * the same instance comes back.
     */
    override operator fun invoke(): OnboardingFlowHelper {
        return when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }.get(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
