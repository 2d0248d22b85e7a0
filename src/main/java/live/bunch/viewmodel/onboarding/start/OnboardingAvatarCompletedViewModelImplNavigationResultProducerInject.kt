/*
 * Obtains a NavigationResultProducer from Koin at call time. For a KoinScopeComponent the lookup
 * uses the component's own scope, so screens with separate scopes can receive separate producers;
 * other components use the root scope.
 */
package live.bunch.viewmodel.onboarding.start

internal class OnboardingAvatarCompletedViewModelImplNavigationResultProducerInject(
  private val thisInject: org.koin.core.component.KoinComponent,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : kotlin.Function0<live.bunch.viewmodel.navigation.NavigationResultProducer<*>> {
  override fun invoke(): live.bunch.viewmodel.navigation.NavigationResultProducer<*> {
    val scope = if (thisInject is org.koin.core.component.KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
    // The qualifier and parameters are fixed at construction and reused for every call.
    return scope.get<live.bunch.viewmodel.navigation.NavigationResultProducer<*>>(this@OnboardingAvatarCompletedViewModelImplNavigationResultProducerInject.qualifier, this@OnboardingAvatarCompletedViewModelImplNavigationResultProducerInject.parameters)
  }
}
