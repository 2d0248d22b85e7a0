/*
 * Derives the changelog headline, body and image address from the session repository's client
 * version status; each stream emits null whenever that status carries no latest version details.
 */
package live.bunch.viewmodel.changelog

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.model.MarkdownContent
import live.bunch.model.URL
import live.bunch.repository.session.SessionRepository
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ChangelogViewModelImpl(override val scope: Scope) : ChangelogViewModel, KoinScopeComponent {

    private val sessionRepository: SessionRepository by inject()

    /**
     * Assigned at construction, so reading the lazily injected repository here resolves it from
     * the scope as soon as the object is created.
     */
    override val headline: Flow<String?> =
        sessionRepository.clientVersionStatus.map { it.latestVersionDetails?.headline }

    override val changeLog: Flow<MarkdownContent?> =
        sessionRepository.clientVersionStatus.map { it.latestVersionDetails?.changeLog }

    override val imageUrl: Flow<URL?> =
        sessionRepository.clientVersionStatus.map{ it.latestVersionDetails?.imageUrl }
}
