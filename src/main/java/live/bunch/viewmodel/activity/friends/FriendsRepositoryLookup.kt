/*
 * Supplies a FriendsRepository through a function-typed object that asks Koin for the instance
 * each time it is invoked. Lookup settings are captured once and shared by all calls.
 */
package live.bunch.viewmodel.activity.friends

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import live.bunch.repository.friend.FriendsRepository

/**
 * Lookup of a [FriendsRepository] instance from Koin.
 */
class FriendsRepositoryLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> FriendsRepository {

    override operator fun invoke(): FriendsRepository {
        // The scope check runs on every call, so a scoped component always resolves from its own
        // scope rather than the root scope.
        val scope = when (val theComp = component) {
            is KoinScopeComponent -> theComp.scope
            else -> component.getKoin().scopeRegistry.rootScope
        }
        // Passing a null qualifier or null parameters means an unqualified lookup with no
        // constructor parameters.
        return scope.get(qualifier = qualifier, parameters = parameters)
    }
}
