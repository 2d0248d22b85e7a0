/*
 * Koin definition function that resolves a navigation result producer of Unit to the one passed in
 * at construction.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClubFullErrorProducerDefinition(private val resultProducer: NavigationResultProducer<Unit>?) :
  Function2<Scope, ParametersHolder, NavigationResultProducer<Unit>> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NavigationResultProducer<Unit> {
    // A null producer is accepted at construction and only throws here, when something in the
    // scope first resolves one.
    return resultProducer ?: throw Exception("No NavigationResultProducer defined for this view model")
  }
}
