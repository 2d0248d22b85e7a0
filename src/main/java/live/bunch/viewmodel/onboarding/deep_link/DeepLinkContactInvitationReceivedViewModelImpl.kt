/*
 * Drives the screen for an incoming friend-creation token. Construction starts a fetch of the
 * profile behind the token, and the raw outcome is stored in tokenProfileStateResponse.
 * tokenProfileState combines that outcome with the current account identity, and the display and
 * button flows are derived from it. Skip and continue both end in selectionConfirmed. When logged
 * out, that method queues the token with the onboarding repository. When logged in, it creates the
 * friendship through an executor whose loading state drives the continue button.
 */
package live.bunch.viewmodel.onboarding.deep_link

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackTo
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.model.URL
import live.bunch.model.UserProfile
import live.bunch.model.friend.FriendCreationToken
import live.bunch.network.friend.FriendCreationTokenNotFoundException
import live.bunch.network.friend.TokenMapsToSelfException
import live.bunch.network.friend.UserBlockedException
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.friend.FriendsRepository
import live.bunch.repository.onboarding.OnboardingRepository
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.navigation.NavigationResultProducer
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import live.bunch.viewmodel.onboarding.deep_link.DeepLinkContactInvitationReceivedViewModel.ContactDisplayState

internal class DeepLinkContactInvitationReceivedViewModelImpl(
    override val scope: Scope,
    private val token: FriendCreationToken,
) : KoinScopeComponent, DeepLinkContactInvitationReceivedViewModel {

    private val coroutineScope by inject<CoroutineScope>()
    private val resultProducer by inject<NavigationResultProducer<Unit>>()

    private val asyncExecutorProvider by inject<AsyncExecutorProvider>()
    private val userProfileRepository by inject<UserProfileRepository>()
    private val onboardingRepository by inject<OnboardingRepository>()
    private val friendsRepository by inject<FriendsRepository>()
    private val accountRepository by inject<AccountRepository>()

    private val onboardingConfirmSkipAddFriendNavigator by inject<DeepLinkContactInvitationConfirmSkipViewModel.Navigator>()

    /**
     * Raw outcome of the profile fetch, before it is compared with the signed-in identity.
     */
    private sealed class TokenProfileResponse {
        data class Valid(val profile: UserProfile) : TokenProfileResponse()
        object Error : TokenProfileResponse()
        object NotFound : TokenProfileResponse()
    }

    /**
     * IsSelf arises only from a Valid response whose profile id equals the current identity.
     */
    private sealed class TokenProfileState {
        data class Valid(val profile: UserProfile) : TokenProfileState()
        object Error : TokenProfileState()
        object NotFound : TokenProfileState()
        object IsSelf : TokenProfileState()
    }

    // Null indicates that token profile has not yet been fetched
    private val tokenProfileStateResponse = MutableStateFlow<TokenProfileResponse?>(null)

    /**
     * Each read builds a new combined flow. It emits null until the fetch finishes and
     * re-evaluates whenever identity changes, so a Valid profile becomes IsSelf if the user signs
     * in as that same account.
     */
    private val tokenProfileState
        get() = tokenProfileStateResponse.combine(accountRepository.identity) { response, identity ->
            when (response) {
                is TokenProfileResponse.Valid -> if (response.profile.id == identity) {
                    TokenProfileState.IsSelf
                } else {
                    TokenProfileState.Valid(response.profile)
                }

                TokenProfileResponse.Error -> TokenProfileState.Error

                TokenProfileResponse.NotFound -> TokenProfileState.NotFound

                null -> null
            }
        }

    /**
     * Maps a failed fetch to NotFound for a missing token and to Error for anything else.
     * Returning true marks the failure as handled, so the screen shows a fallback state instead.
     */
    private val fetchUserProfileExecutor = asyncExecutorProvider.newExecutor(
        "FetchUserProfile",
        SimpleErrorHandler { cause ->
            tokenProfileStateResponse.value = if (cause is FriendCreationTokenNotFoundException) {
                TokenProfileResponse.NotFound
            } else {
                TokenProfileResponse.Error
            }
            true
        },
    )

    override fun isContactInformationLoading(): Flow<Boolean> {
        return fetchUserProfileExecutor.isLoading
    }

    /**
     * Example: a Valid profile while identity is non-null gives LoggedIn with that name and
     * picture. IsSelf, NotFound or Error while logged out gives FallbackOnboarding. Null means the
     * fetch is still pending.
     */
    override val contactDisplayState: Flow<ContactDisplayState>
        get() = getContactDisplayState().filterNotNull()

    private fun getContactDisplayState(): Flow<ContactDisplayState?> = tokenProfileState
        .combine(accountRepository.identity.map { it != null }) { targetProfileState, isLoggedIn ->
            return@combine when (targetProfileState) {
                is TokenProfileState.Valid -> {
                    val contactName = targetProfileState.profile.displayName
                    // The URL is null only when the profile has no picture.
                    val contactPictureUrl = targetProfileState.profile.profilePictureUrl?.let(::URL)

                    if (isLoggedIn) {
                        ContactDisplayState.LoggedIn(contactName, contactPictureUrl)
                    } else {
                        ContactDisplayState.Onboarding(contactName, contactPictureUrl)
                    }
                }

                is TokenProfileState.IsSelf,
                is TokenProfileState.NotFound,
                is TokenProfileState.Error -> {
                    if (isLoggedIn) ContactDisplayState.FallbackLoggedIn else ContactDisplayState.FallbackOnboarding
                }

                null -> null
            }
        }

    /**
     * Disabled exactly while the add-friend request is running.
     */
    override fun isContinueButtonEnabled(): Flow<Boolean> {
        return isContinueButtonLoading().map { !it }
    }

    /**
     * Becomes visible once the fetch has any outcome, including an error, because only null hides
     * it.
     */
    override fun isContinueButtonVisible(): Flow<Boolean> {
        return tokenProfileState.map { it != null }
    }

    override fun isContinueButtonLoading(): Flow<Boolean> {
        return addFriendImmediatelyExecutor.isLoading
    }

    /**
     * A missing token, a blocked user or a self-token still ends the flow by producing the result.
     * Other errors go to the default handler and produce no result.
     */
    private val addFriendImmediatelyExecutor = asyncExecutorProvider.newExecutor(
        "addFriendImmediately",
        SimpleErrorHandler { e ->
            if (e is FriendCreationTokenNotFoundException || e is UserBlockedException || e is TokenMapsToSelfException) {
                resultProducer.produce(Unit)
                true
            } else false
        }.fallbackTo(fallbackToDefaultErrorHandler())
    )

    /**
     * Starts the fetch as soon as the view model is built. A failure from requireSuccess reaches
     * fetchUserProfileExecutor's handler, which sets NotFound or Error.
     */
    init {
        fetchUserProfileExecutor.executeAsync {
            val tokenProfile = userProfileRepository.profileForFriendCreationToken(token).requireSuccess()
            tokenProfileStateResponse.value = TokenProfileResponse.Valid(tokenProfile.result)
        }
    }

    override fun onSkipTapped() {
        // Asks for confirmation only when a contact name is known.
        coroutineScope.launch {
            // Show confirmation only if the other user is known
            val contactNameForConfirmation = when (val displayState = getContactDisplayState().first()) {
                // With no known name, or while the fetch is still pending, skipping finishes
                // immediately without adding the friend.
                null, is ContactDisplayState.FallbackOnboarding, is ContactDisplayState.FallbackLoggedIn -> {
                    selectionConfirmed(false)
                    return@launch
                }
                is ContactDisplayState.LoggedIn -> displayState.contactName
                is ContactDisplayState.Onboarding -> displayState.contactName
            }

            // True means skip was confirmed, so addFriend becomes false.
            val skipClicked =
                onboardingConfirmSkipAddFriendNavigator.navigateToDeepLinkContactInvitationConfirmSkip(contactNameForConfirmation)
            selectionConfirmed(!skipClicked)
        }
    }

    override fun onContinueTapped() {
        selectionConfirmed(true)
    }

    /**
     * Reads identity and token state once at the moment of choice. A token still pending at that
     * point reads as null, so it counts as not valid.
     */
    private fun selectionConfirmed(addFriend: Boolean) {
        coroutineScope.launch {
            val isLoggedIn = accountRepository.identity.first() != null

            // We consider the token to be expired if it cannot be fetched.
            val tokenIsStillValid = tokenProfileState.first() is TokenProfileState.Valid
            when {
                !isLoggedIn -> {
                    // Logged out: the token is queued for later only when adding was chosen and
                    // the token is valid. The result is produced either way.
                    if (addFriend && tokenIsStillValid) {
                        onboardingRepository.onFriendCreationTokenQueued(token)
                    }
                    resultProducer.produce(Unit)
                }

                else -> {
                    // Runs through addFriendImmediatelyExecutor so the continue button shows
                    // loading. If requireSuccess throws, produce is skipped here and the error
                    // handler decides whether a result is still produced.
                    addFriendImmediatelyExecutor.executeAsync {
                        if (addFriend && tokenIsStillValid) {
                            friendsRepository.createFriendFromToken(token).requireSuccess()
                        }
                        resultProducer.produce(Unit)
                    }
                }
            }
        }
    }
}
