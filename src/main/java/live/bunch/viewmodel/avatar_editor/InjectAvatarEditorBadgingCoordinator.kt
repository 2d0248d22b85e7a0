/*
 * Resolves an AvatarEditorBadgingCoordinator from Koin each time it is invoked, acting as a
 * zero-argument factory function.
 */
package live.bunch.viewmodel.avatar_editor

import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAvatarEditorBadgingCoordinator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : (() -> AvatarEditorBadgingCoordinator) {

    /**
     * Nothing is cached, so each call asks Koin again; a KoinScopeComponent uses its own scope and
     * any other component uses the root scope.
     */
    override fun invoke(): AvatarEditorBadgingCoordinator =
        with(component) {
            (if (this is KoinScopeComponent) this.scope else this.getKoin().scopeRegistry.rootScope)
                .get(clazz = AvatarEditorBadgingCoordinator::class, qualifier, parameters)
        }
}
