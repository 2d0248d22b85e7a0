/*
 * Resolves an AvatarShufflerViewModel.Navigator from Koin on each invoke, and chooses the scope
 * from the kind of component it was given.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AvatarShufflerNavigatorInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): () -> AvatarShufflerViewModel.Navigator {

    override fun invoke(): AvatarShufflerViewModel.Navigator {
        // Scope-aware components resolve in their own scope, and plain KoinComponent instances use
        // the root scope of their Koin instance.
        val scope = when (component) {
            is KoinScopeComponent -> component.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }

        return scope.get(
            AvatarShufflerViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
