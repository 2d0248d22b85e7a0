/*
 * Koin definition function that ignores the Koin scope and parameters and always returns the
 * coroutine scope given at construction.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClubInviteExpiredScopeDefinition(private val scope: CoroutineScope) :
  Function2<Scope, ParametersHolder, CoroutineScope> {
  override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope {
      return scope
  }
}
