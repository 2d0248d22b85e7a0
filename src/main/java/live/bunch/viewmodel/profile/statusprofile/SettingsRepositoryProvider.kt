/*
 * Acts as a function object that resolves a SettingsRepository from Koin when invoked; the kind of
 * component it was built with decides the scope.
 */
package live.bunch.viewmodel.profile.statusprofile

import live.bunch.repository.settings.SettingsRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SettingsRepositoryProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> SettingsRepository {

    override fun invoke(): SettingsRepository {
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }

        // If Koin has no definition for this class and qualifier, resolution throws instead of
        // returning null.
        return scope.get(
            clazz = SettingsRepository::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

}
