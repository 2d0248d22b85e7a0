/*
 * Builds ChangelogRepositoryImpl from two unqualified scope lookups: the ChangelogStorage and the
 * shared CoroutineScope. Koin resolves both when invoke runs, so a missing binding throws at that
 * point rather than when the repository is later used.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.repository.changelog.ChangelogRepository
import live.bunch.repository.changelog.ChangelogRepositoryImpl
import live.bunch.storage.changelog.ChangelogStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangelogRepositoryFactory : Function2<Scope, ParametersHolder, ChangelogRepository> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): ChangelogRepository {
        return ChangelogRepositoryImpl(
            storage = koinScope.get<ChangelogStorage>(
                qualifier = null,
                parameters = null,
            ),
            scope = koinScope.get<CoroutineScope>(
                qualifier = null,
                parameters = null,
            ),
        )
    }
}
