/*
 * Registers a Koin scope keyed by ProfileSettingsViewModel, with definitions that return the given
 * coroutine scope and Unit result producer, then adds the shared screen helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.settings.ProfileSettingsViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

internal class ProfileSettingsModule(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(ProfileSettingsViewModel::class)
        module.scope(qualifier) {
            // The factory returns the same captured scope each time it is resolved and never
            // creates a new one.
            scoped<CoroutineScope>(definition = ProfileSettingsScopeFactory(scope))
            scoped<NavigationResultProducer<Unit>>(definition = ProfileSettingsProducerFactory(resultProducer))

            screenLocalHelpers()
        }
    }
}
