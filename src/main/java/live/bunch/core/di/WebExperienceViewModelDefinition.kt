/*
 * Declares the Koin scope for WebExperienceViewModel. The captured coroutine scope and Unit result
 * producer become scoped definitions, followed by screenLocalHelpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope

import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.WebExperienceViewModel

import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class WebExperienceViewModelDefinition(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<Unit>?
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.scope(TypeQualifier(WebExperienceViewModel::class)) {
            // Both definitions wrap values captured at construction, so every
            // WebExperienceViewModel scope instance sees the same CoroutineScope and producer
            // objects.
            val scopeDefinition = WebExperienceScopeProvider(scope)
            scoped(definition = scopeDefinition)

            val resultProviderDefinition = WebExperienceResultProvider(resultProducer)
            scoped(definition = resultProviderDefinition)

            screenLocalHelpers()
        }
    }
}
