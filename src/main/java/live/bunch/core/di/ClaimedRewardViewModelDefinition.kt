/*
 * Adds a Koin scope keyed by the ClaimedRewardViewModel class to a module. The caller's
 * CoroutineScope and optional navigation producer are wrapped in factory objects and registered as
 * scoped definitions. Then screenLocalHelpers adds to the same ScopeDSL.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.rewards.ClaimedRewardViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import org.koin.dsl.ScopeDSL

class ClaimedRewardViewModelDefinition(
    private val scope: CoroutineScope,
    private val producer: NavigationResultProducer<Unit>?,
) : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val scopeId = TypeQualifier(ClaimedRewardViewModel::class)

        val scopeDSL = ScopeDSL(scopeId, module)

        val coroutineScopeFactory = ClaimedRewardScopeFactory(scope)
        // The cast sets the scoped type parameter to CoroutineScope, the type under which Koin
        // files this definition.
        scopeDSL.scoped(
            qualifier = null,
            definition = coroutineScopeFactory as Function2<Scope, ParametersHolder, CoroutineScope>
        )

        val producerFactory = ClaimedRewardResultProducerFactory(producer)
        // The cast keys this definition as NavigationResultProducer<Unit>. A null producer fails
        // only when resolved.
        scopeDSL.scoped(
            qualifier = null,
            definition = producerFactory as Function2<Scope, ParametersHolder, NavigationResultProducer<Unit>>
        )

        scopeDSL.screenLocalHelpers()

        // Calls module.scope again with an empty block for this qualifier. It contributes no
        // definitions.
        module.scope(scopeId) { }
    }
}
