/*
 * Resolves LegalConfig from Koin on invoke. It uses the caller's scope if the caller is a
 * KoinScopeComponent, falling back to the root scope, and forwards the stored qualifier and
 * parameters.
 */
package live.bunch.viewmodel.onboarding.start

internal class OnboardingAvatarCompletedViewModelImplLegalConfigInject(
  private val thisInject: org.koin.core.component.KoinComponent,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : kotlin.Function0<live.bunch.network.LegalConfig> {
  override fun invoke(): live.bunch.network.LegalConfig {
    val scope = if (thisInject is org.koin.core.component.KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
    // Lookup is repeated on every call, and an absent qualifier or parameters stays null.
    return scope.get<live.bunch.network.LegalConfig>(this@OnboardingAvatarCompletedViewModelImplLegalConfigInject.qualifier, this@OnboardingAvatarCompletedViewModelImplLegalConfigInject.parameters)
  }
}
