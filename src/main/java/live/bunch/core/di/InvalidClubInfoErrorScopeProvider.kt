/*
 * Koin definition that ignores its Koin scope and parameters and returns the coroutine scope
 * captured at construction.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InvalidClubInfoErrorScopeProvider(
	private val scope: CoroutineScope,
) : (Scope, ParametersHolder) -> CoroutineScope {
	override fun invoke(
		scoped: Scope,
		parameters: ParametersHolder,
	): CoroutineScope {
		return scope
	}
}
