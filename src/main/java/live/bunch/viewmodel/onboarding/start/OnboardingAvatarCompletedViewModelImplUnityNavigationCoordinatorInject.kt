/*
 * Provides a UnityNavigationCoordinator by resolving it from Koin at invocation time. The
 * resolving scope is chosen per call: the component's scope if it is a KoinScopeComponent, or the
 * root scope otherwise.
 */
package live.bunch.viewmodel.onboarding.start

internal class OnboardingAvatarCompletedViewModelImplUnityNavigationCoordinatorInject(
	private val thisInject: org.koin.core.component.KoinComponent,
	private val qualifier: org.koin.core.qualifier.Qualifier?,
	private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : kotlin.Function0<live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator> {
	override fun invoke(): live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator {
		// Checking the component type on each call means the choice follows the runtime type of
		// the component passed in.
		val scope = if (thisInject is org.koin.core.component.KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
		return scope.get<live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator>(this@OnboardingAvatarCompletedViewModelImplUnityNavigationCoordinatorInject.qualifier, this@OnboardingAvatarCompletedViewModelImplUnityNavigationCoordinatorInject.parameters)
	}
}
