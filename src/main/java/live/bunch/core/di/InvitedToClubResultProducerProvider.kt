/*
 * Koin definition that returns a fixed Boolean navigation result producer for the invited to club
 * scope, or fails on resolution if none was given.
 */
package live.bunch.core.di

import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InvitedToClubResultProducerProvider(
	private val producer: NavigationResultProducer<Boolean>?,
) : (Scope, ParametersHolder) -> NavigationResultProducer<Boolean> {
	override fun invoke(
		scoped: Scope,
		parameters: ParametersHolder,
	): NavigationResultProducer<Boolean> {
		// The null check runs on each resolution, so a null producer still lets the module
		// register.
		return producer
			?: throw Exception("No NavigationResultProducer defined for this view model")
	}
}
