/*
 * Acts as a Koin definition function that returns the coroutine scope it was built with on every
 * call, whatever Koin scope or parameters are passed.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private class ContactsMatchingConfirmCodeScopeProvider(
    private val scope: CoroutineScope,
) : (Scope, ParametersHolder) -> CoroutineScope {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope = scope
}
