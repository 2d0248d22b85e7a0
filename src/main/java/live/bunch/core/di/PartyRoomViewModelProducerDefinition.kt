/*
 * Returns the NavigationResultProducer<Unit> passed at construction whenever Koin resolves it; a
 * null producer makes resolution throw, so the failure appears on first lookup rather than when
 * built.
 */
package live.bunch.core.di

import kotlin.Unit
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PartyRoomViewModelProducerDefinition(
    private val producer: NavigationResultProducer<Unit>?,
) : Function2<Scope, ParametersHolder, NavigationResultProducer<Unit>> {
    override fun invoke(
        koinScope: Scope,
        parameters: ParametersHolder,
    ): NavigationResultProducer<Unit> =
        producer
            ?: throw Exception("No NavigationResultProducer defined for this view model")
}
