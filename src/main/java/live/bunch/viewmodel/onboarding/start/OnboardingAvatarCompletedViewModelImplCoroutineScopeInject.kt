/*
 * Resolves a CoroutineScope from Koin each time it is invoked. It looks in the caller's own scope
 * when the caller is a KoinScopeComponent, and in the root scope otherwise, passing along the
 * stored qualifier and parameters.
 */
package live.bunch.viewmodel.onboarding.start

internal class OnboardingAvatarCompletedViewModelImplCoroutineScopeInject(
  private val thisInject: org.koin.core.component.KoinComponent,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : kotlin.Function0<kotlinx.coroutines.CoroutineScope> {
  override fun invoke(): kotlinx.coroutines.CoroutineScope {
    val scope = if (thisInject is org.koin.core.component.KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
    // No result is cached here, so whether repeated calls share one instance depends on how Koin
    // defines the type.
    return scope.get<kotlinx.coroutines.CoroutineScope>(this@OnboardingAvatarCompletedViewModelImplCoroutineScopeInject.qualifier, this@OnboardingAvatarCompletedViewModelImplCoroutineScopeInject.parameters)
  }
}
