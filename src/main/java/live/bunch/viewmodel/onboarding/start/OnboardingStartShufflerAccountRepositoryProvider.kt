/*
 * Resolves an AccountRepository from Koin on demand. Each call picks a scope from the injecting
 * component and asks it for the instance, passing the optional qualifier and parameters through
 * unchanged.
 */
package live.bunch.viewmodel.onboarding.start

import kotlin.jvm.internal.Lambda

import live.bunch.repository.account.AccountRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class OnboardingStartShufflerAccountRepositoryProvider(
    private val thisInject: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<AccountRepository>(0), Function0<AccountRepository> {
    override operator fun invoke(): AccountRepository {
        // Components with their own Koin scope resolve from it. Any other component falls back to
        // the root scope in the scope registry.
        val scope: Scope = if (this.thisInject is KoinScopeComponent) (this.thisInject as KoinScopeComponent).scope else this.thisInject.getKoin().scopeRegistry.rootScope
        return scope.get<AccountRepository>(AccountRepository::class, this.qualifier, this.parameters)
    }
}
