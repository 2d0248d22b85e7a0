/*
 * Adds a Koin scope named by the ClaimableRewardViewModel class to a module. It registers the
 * caller's CoroutineScope and optional producer as scoped definitions, then lets
 * screenLocalHelpers add more to the same ScopeDSL.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.rewards.ClaimableRewardViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL

class ClaimableRewardViewModelDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?,
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val scopeId = TypeQualifier(ClaimableRewardViewModel::class)

        val scopeDSL = ScopeDSL(scopeId, module)

        val coroutineScopeFactory = ClaimableRewardScopeFactory(scope)
        // The scope always returns the constructor's CoroutineScope.
        scopeDSL.scoped(
            qualifier = null,
            definition = coroutineScopeFactory
        )

        // Without a cast, the type parameter of scoped is inferred from the factory's function
        // supertype.
        val producerFactory = ClaimableRewardResultProducerFactory(producer)
        // Passing a null producer still registers this definition, which throws once resolved.
        scopeDSL.scoped(
            qualifier = null,
            definition = producerFactory
        )

        scopeDSL.screenLocalHelpers()

        // Calls module.scope for the same qualifier with an empty block, so it defines nothing
        // extra.
        module.scope(scopeId) { }
    }
}
