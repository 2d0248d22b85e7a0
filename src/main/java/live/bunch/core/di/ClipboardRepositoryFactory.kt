/*
 * Builds ClipboardRepositoryImpl for the ClipboardRepository binding from three unqualified
 * lookups in the Koin scope: the ClipboardHelper, the InAppNotificationHandler and a
 * CoroutineScope. The lookups happen in argument order each time invoke runs. A missing definition
 * makes Koin throw before the repository is built.
 */
package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.platform.ClipboardHelper
import live.bunch.repository.clipboard.ClipboardRepository
import live.bunch.repository.clipboard.ClipboardRepositoryImpl
import live.bunch.repository.in_app_notification.InAppNotificationHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClipboardRepositoryFactory : Function2<Scope, ParametersHolder, ClipboardRepository> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): ClipboardRepository {
        return ClipboardRepositoryImpl(
            clipboardHelper = koinScope.get<ClipboardHelper>(
                qualifier = null,
                parameters = null,
            ),
            inAppNotificationHandler = koinScope.get<InAppNotificationHandler>(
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
