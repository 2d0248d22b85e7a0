/*
 * Looks up ThirdPartyAppsRepository in Koin whenever invoked. The scope is taken from the
 * component if it is a KoinScopeComponent, and from the root scope otherwise, with the
 * constructor's qualifier and parameters applied.
 */
package live.bunch.viewmodel.onboarding.start

internal class OnboardingAvatarCompletedViewModelImplThirdPartyAppsRepositoryInject(
	private val thisInject: org.koin.core.component.KoinComponent,
	private val qualifier: org.koin.core.qualifier.Qualifier?,
	private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : kotlin.Function0<live.bunch.repository.third_party.ThirdPartyAppsRepository> {
	override fun invoke(): live.bunch.repository.third_party.ThirdPartyAppsRepository {
		// A plain KoinComponent reaches the root scope through getKoin(), so it only sees
		// root-level definitions.
		val scope = if (thisInject is org.koin.core.component.KoinScopeComponent) thisInject.scope else thisInject.getKoin().scopeRegistry.rootScope
		return scope.get<live.bunch.repository.third_party.ThirdPartyAppsRepository>(this@OnboardingAvatarCompletedViewModelImplThirdPartyAppsRepositoryInject.qualifier, this@OnboardingAvatarCompletedViewModelImplThirdPartyAppsRepositoryInject.parameters)
	}
}
