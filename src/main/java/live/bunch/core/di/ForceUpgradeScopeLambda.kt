/*
 * Koin definition body returning the coroutine scope given at construction, regardless of the Koin
 * scope or parameters, so each resolution yields that same object.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ForceUpgradeScopeLambda(private val scope: CoroutineScope): Lambda<CoroutineScope>(2), Function2<Scope, ParametersHolder, CoroutineScope> {
    override fun invoke(koinScope: Scope, parameters: ParametersHolder): CoroutineScope = scope
}
