/*
 * Drives a second delete-account confirmation step, where the user must type their username before
 * deletion can be confirmed. Typed text and the signed-in user's profile username feed the button
 * state, and confirm or close reports true or false through a navigation result producer.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

import live.bunch.repository.account.AccountRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer

import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SecondConfirmDeleteAccountViewModelImpl(override val scope: Scope) : SecondConfirmDeleteAccountViewModel, KoinScopeComponent {

    private val resultProducer: NavigationResultProducer<Boolean> by inject()
    private val userProfileRepository: UserProfileRepository by inject()
    private val accountRepository: AccountRepository by inject()

    /**
     * Holds the latest typed text, starting empty; as a state flow it keeps only the newest value.
     */
    private val currentTextEntry: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * transformLatest drops the previous profile subscription whenever the identity changes; a
     * null identity or a missing profile yields an empty username.
     */
    private val username: Flow<String> = accountRepository.identity.transformLatest { id ->
        when (id) {
            null -> emitAll(flowOf(""))
            else -> emitAll(userProfileRepository.profile(id).map { it?.username.orEmpty() })
        }
    }

    // Enabled only once the typed text matches the username, ignoring case.
    override val isDeleteButtonEnabled: Flow<Boolean> = combine(
        currentTextEntry,
        username
    ) { currentTextEntry, username ->
        currentTextEntry.lowercase() == username.lowercase()
    }

    override fun onUsernameChanged(text: String) {
        // tryEmit on a MutableStateFlow never suspends, so it always succeeds.
        currentTextEntry.tryEmit(text)
    }

    override fun onConfirmTapped() {
        // True means the user confirmed deletion; closing sends false instead.
        resultProducer.produce(true)
    }

    override fun onCloseTapped() {
        resultProducer.produce(false)
    }
}
