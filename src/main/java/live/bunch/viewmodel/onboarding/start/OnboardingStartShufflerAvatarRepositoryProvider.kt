/*
 * Resolves the avatar repository from Koin on each invocation. The scope comes from the injecting
 * component when it is a KoinScopeComponent, and from the root scope otherwise.
 */
package live.bunch.viewmodel.onboarding.start

import kotlin.jvm.internal.Lambda

import live.bunch.repository.avatar.AvatarRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class OnboardingStartShufflerAvatarRepositoryProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override operator fun invoke(): Any {
        val scope: Scope = if (this.thisInject is KoinScopeComponent) (this.thisInject as KoinScopeComponent).scope else this.thisInject.getKoin().scopeRegistry.rootScope
        // The class key decides which definition is resolved. The returned value is typed Any, so
        // callers cast it.
        return scope.get<Any>(AvatarRepository::class, this.qualifier, this.parameters)
    }

}
