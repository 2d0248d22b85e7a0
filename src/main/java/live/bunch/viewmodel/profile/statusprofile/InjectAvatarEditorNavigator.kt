/*
 * Produces an AvatarEditorViewModel.Navigator from Koin when invoked; the scope searched depends
 * on whether the component is a KoinScopeComponent.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectAvatarEditorNavigator(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<AvatarEditorViewModel.Navigator> {
    /**
     * Nothing is cached here, so each call repeats the lookup. Whether the same instance comes
     * back depends on how the definition was declared in Koin, as single or as factory.
     */
    override operator fun invoke(): AvatarEditorViewModel.Navigator {
        return if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }.get(
            AvatarEditorViewModel.Navigator::class,
            qualifier,
            parameters
        )
    }
}
