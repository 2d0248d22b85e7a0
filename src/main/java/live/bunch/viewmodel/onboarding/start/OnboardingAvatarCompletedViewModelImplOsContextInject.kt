/*
 * Fetches OsContext from Koin on demand. A KoinScopeComponent uses its own scope and any other
 * component uses the root scope, with the constructor's qualifier and parameters passed through.
 */
package live.bunch.viewmodel.onboarding.start

internal class OnboardingAvatarCompletedViewModelImplOsContextInject(
  private val thisInject: org.koin.core.component.KoinComponent,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : kotlin.Function0<live.bunch.core.OsContext> {
  override fun invoke(): live.bunch.core.OsContext {
    val scope = if (thisInject is org.koin.core.component.KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
    // Each invoke performs a fresh lookup with no caching.
    return scope.get<live.bunch.core.OsContext>(this@OnboardingAvatarCompletedViewModelImplOsContextInject.qualifier, this@OnboardingAvatarCompletedViewModelImplOsContextInject.parameters)
  }
}
