/*
 * Resolves OnboardingFlowHelper through Koin when invoked. It selects the caller's scope for
 * KoinScopeComponent instances and otherwise the root scope, then applies the stored qualifier and
 * optional parameters factory.
 */
package live.bunch.viewmodel.onboarding.start

internal class OnboardingAvatarCompletedViewModelImplOnboardingFlowHelperInject(
  private val thisInject: org.koin.core.component.KoinComponent,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : kotlin.Function0<live.bunch.viewmodel.onboarding.OnboardingFlowHelper> {
  override fun invoke(): live.bunch.viewmodel.onboarding.OnboardingFlowHelper {
    val scope = if (thisInject is org.koin.core.component.KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
    // The parameters lambda, when present, is handed to Koin unevaluated, and Koin builds the
    // parameters during resolution.
    return scope.get<live.bunch.viewmodel.onboarding.OnboardingFlowHelper>(this@OnboardingAvatarCompletedViewModelImplOnboardingFlowHelperInject.qualifier, this@OnboardingAvatarCompletedViewModelImplOnboardingFlowHelperInject.parameters)
  }
}
