/*
 * Fetches the avatar editor navigator from Koin when invoked. A scoped component supplies its own
 * scope, other components use the root scope, and the qualifier and parameters are forwarded as
 * given.
 */
package live.bunch.viewmodel.onboarding.start

import kotlin.jvm.internal.Lambda

import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class OnboardingStartShufflerAvatarEditorNavigatorProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override operator fun invoke(): Any {
        val scope: Scope = if (this.thisInject is KoinScopeComponent) (this.thisInject as KoinScopeComponent).scope else this.thisInject.getKoin().scopeRegistry.rootScope
        // The lookup is keyed on the navigator class, but the result is typed Any, so the caller
        // must cast it.
        return scope.get<Any>(AvatarEditorViewModel.Navigator::class, this.qualifier, this.parameters)
    }

}
