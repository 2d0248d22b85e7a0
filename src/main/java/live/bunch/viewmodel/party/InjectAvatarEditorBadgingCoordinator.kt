/*
 * Supplies an AvatarEditorBadgingCoordinator on demand by looking it up in Koin every time invoke
 * runs, rather than once when the object is constructed.
 */
package live.bunch.viewmodel.party

import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Usable wherever a () -> AvatarEditorBadgingCoordinator is expected, so the lookup is deferred
 * until first use.
 */
class InjectAvatarEditorBadgingCoordinator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> AvatarEditorBadgingCoordinator {

    override fun invoke(): AvatarEditorBadgingCoordinator {
        // The type check picks the component's scope if it is a KoinScopeComponent; otherwise the
        // root scope is used.
        val scope = if (component is KoinScopeComponent) component.scope
        else component.getKoin().scopeRegistry.rootScope
        return scope.get(AvatarEditorBadgingCoordinator::class, qualifier, parameters)
    }
}
