/*
 * Returns the Unit result producer for the shop editor preview scope, or throws a plain Exception
 * at resolution when the constructor received null.
 */
package live.bunch.core.di

import kotlin.Unit
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShopEditorComponentPreviewResultProducerProvider(
    private val resultProducer: NavigationResultProducer<Unit>?
) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): NavigationResultProducer<Unit> {
        return resultProducer
            ?: throw Exception("No NavigationResultProducer defined for this view model")
    }
}
