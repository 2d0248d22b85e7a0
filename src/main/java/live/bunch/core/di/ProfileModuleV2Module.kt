/*
 * Registers a Koin scope keyed by the ProfileModuleV2ViewModel type, holding the caller's
 * coroutine scope, a result producer for Choice values and the shared screen helpers.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.ProfileModuleV2ViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class ProfileModuleV2Module(
    private val scope: CoroutineScope,
    private val resultProducer: NavigationResultProducer<ProfileModuleV2ViewModel.Choice>?,
) : (Module) -> Unit {
    override fun invoke(module: Module) {
        val qualifier = TypeQualifier(ProfileModuleV2ViewModel::class)
        module.scope(qualifier) {
            scoped<CoroutineScope> { scope }
            // A null resultProducer is accepted here, and the factory throws only when this
            // producer is resolved.
            scoped<NavigationResultProducer<ProfileModuleV2ViewModel.Choice>>(definition = ProfileModuleV2ProducerFactory(resultProducer))

            screenLocalHelpers()
        }
    }
}
