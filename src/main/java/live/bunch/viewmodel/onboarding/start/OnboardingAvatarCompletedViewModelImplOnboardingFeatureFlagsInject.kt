/*
 * Lazily supplies OnboardingFeatureFlags by asking Koin when invoked. The lookup scope is the
 * component's own scope for a KoinScopeComponent and the global root scope for a plain
 * KoinComponent.
 */
package live.bunch.viewmodel.onboarding.start

internal class OnboardingAvatarCompletedViewModelImplOnboardingFeatureFlagsInject(
  private val thisInject: org.koin.core.component.KoinComponent,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : kotlin.Function0<live.bunch.repository.metrics.OnboardingFeatureFlags> {
  override fun invoke(): live.bunch.repository.metrics.OnboardingFeatureFlags {
    // A scoped component never falls through to the root scope here, so the definition must be
    // reachable from its scope.
    val scope = if (thisInject is org.koin.core.component.KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
    return scope.get<live.bunch.repository.metrics.OnboardingFeatureFlags>(this@OnboardingAvatarCompletedViewModelImplOnboardingFeatureFlagsInject.qualifier, this@OnboardingAvatarCompletedViewModelImplOnboardingFeatureFlagsInject.parameters)
  }
}
