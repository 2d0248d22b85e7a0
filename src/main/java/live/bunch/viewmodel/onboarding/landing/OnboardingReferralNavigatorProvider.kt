/*
 * Does the same lookup as OnboardingFlowHelperProvider, but for
 * OnboardingReferralViewModel.Navigator. It uses the scope of a KoinScopeComponent, or else the
 * Koin root scope.
 */
package live.bunch.viewmodel.onboarding.landing

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.viewmodel.onboarding.referral.OnboardingReferralViewModel

public class OnboardingReferralNavigatorProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,

    ): () -> OnboardingReferralViewModel.Navigator {

    /**
     * The qualifier and parameters are passed to Koin as given, and each call repeats the lookup
     * instead of reusing an earlier result.
     */
    override operator fun invoke(): OnboardingReferralViewModel.Navigator {
        return when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }.get(
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
