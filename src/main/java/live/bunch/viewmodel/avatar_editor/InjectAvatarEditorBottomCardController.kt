package live.bunch.viewmodel.avatar_editor

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [AvatarEditorBottomCardController] from the component's own scope, or from the root scope
 * when the component has none.
 */
class InjectAvatarEditorBottomCardController(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AvatarEditorBottomCardController {
    /**
     * Resolves on every call with no caching, so each invocation performs a fresh Koin lookup and
     * the result depends on the definition's own lifetime.
     */
    override fun invoke(): AvatarEditorBottomCardController {
        // A scope component resolves from its own scope first; others fall back to the root scope.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        // Throws if no AvatarEditorBottomCardController definition matches this qualifier in the
        // chosen scope.
        return scope.get(AvatarEditorBottomCardController::class, qualifier, parameters)
    }
}
