/*
 * Resolves the SettingsStorage that ReviewPromptCoordinator uses as the lazy initializer of its
 * settings field, passing the optional Koin qualifier and parameters on.
 */
package live.bunch.managers.review_prompt

import live.bunch.storage.settings.SettingsStorage

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ReviewPromptCoordinatorSettingsStorageInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : () -> SettingsStorage {

    override fun invoke(): SettingsStorage {
        // Components that carry their own Koin scope resolve from it; any other component falls
        // back to the root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get<SettingsStorage>(qualifier, parameters)
    }
}
