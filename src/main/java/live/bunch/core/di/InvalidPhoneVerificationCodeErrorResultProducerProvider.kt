/*
 * Koin definition that returns a fixed navigation result producer for the invalid phone
 * verification code error scope, or fails on resolution if none was supplied.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InvalidPhoneVerificationCodeErrorResultProducerProvider(
	private val producer: NavigationResultProducer<Unit>?,
) : (Scope, ParametersHolder) -> NavigationResultProducer<Unit> {
	override fun invoke(
		scoped: Scope,
		parameters: ParametersHolder,
	): NavigationResultProducer<Unit> {
		// Throwing here rather than in the constructor lets registration succeed with a null
		// producer; only a request for it fails.
		return producer
			?: throw Exception("No NavigationResultProducer defined for this view model")
	}
}
