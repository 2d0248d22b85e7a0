/*
 * Builds DeepLinkRepositoryImpl from four unqualified bindings: the DeepLinkConfig, the
 * FirebaseApi, and the user profile and account repositories. Unlike most factories here, it
 * requests no CoroutineScope or executor. Because it depends on other repositories, resolving it
 * may also build those repositories if Koin has not created them yet. Any missing binding throws
 * during invoke.
 */
package live.bunch.core.di

import live.bunch.network.DeepLinkConfig
import live.bunch.network.account.FirebaseApi
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.deep_link.DeepLinkRepository
import live.bunch.repository.deep_link.DeepLinkRepositoryImpl
import live.bunch.repository.profile.UserProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeepLinkRepositoryFactory : Function2<Scope, ParametersHolder, DeepLinkRepository> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): DeepLinkRepository {
        return DeepLinkRepositoryImpl(
            deepLinkConfig = koinScope.get<DeepLinkConfig>(
                qualifier = null,
                parameters = null,
            ),
            firebaseApi = koinScope.get<FirebaseApi>(
                qualifier = null,
                parameters = null,
            ),
            userProfileRepository = koinScope.get<UserProfileRepository>(
                qualifier = null,
                parameters = null,
            ),
            accountRepository = koinScope.get<AccountRepository>(
                qualifier = null,
                parameters = null,
            ),
        )
    }
}
