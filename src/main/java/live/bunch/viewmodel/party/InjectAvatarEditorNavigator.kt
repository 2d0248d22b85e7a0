/*
 * Defers fetching an AvatarEditorViewModel.Navigator from Koin until the function is invoked,
 * choosing between the component's scope and the root scope at that moment.
 */
package live.bunch.viewmodel.party

import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * A null qualifier or null parameters is passed through to Koin as is.
 */
class InjectAvatarEditorNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AvatarEditorViewModel.Navigator {

    override fun invoke(): AvatarEditorViewModel.Navigator {
        // Scope choice is made on each call, so the result follows the component's scope while
        // that scope is the one used.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // The parameters lambda is handed over unevaluated, so Koin decides whether it is called.
        return scope.get(AvatarEditorViewModel.Navigator::class, qualifier, parameters)
    }
}
