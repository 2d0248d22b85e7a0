/*
 * Runs the onboarding start screen, where the user shuffles pairs of preset avatars shown in
 * Unity, picks one and can sign in or migrate an account. Presets load first, then each shuffled
 * pair is sent to Unity while the first avatar of the pair is saved quietly in the background.
 * Picking an avatar in Unity saves it for real and opens the avatar editor. The state flows
 * shuffledAppearances, isOnboardingReady and isAppearancesShuffled are combined into two flows
 * collected in init, so onReadyForUnity must succeed before any pair reaches Unity. Sign-in goes
 * through an auth modal and one of several provider screens, each with its own error handling
 * executor.
 */
package live.bunch.viewmodel.onboarding.start

import amplitude.ampli.Identify
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.coroutines.executor.swallowAllErrors
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.metrics.MetricsTracker
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.LoginMethodType
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.model.avatar.AvatarAppearance
import live.bunch.network.ApiResult
import live.bunch.network.LegalConfig
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.unity.bindUnityAction
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
import live.bunch.viewmodel.dialogs.errors.RetryErrorViewModel
import live.bunch.viewmodel.navigation.NavigationResult
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.auth.AppleLoginViewModel
import live.bunch.viewmodel.onboarding.auth.FacebookLoginViewModel
import live.bunch.viewmodel.onboarding.auth.GoogleLoginViewModel
import live.bunch.viewmodel.onboarding.auth.SnapchatLoginViewModel
import live.bunch.viewmodel.onboarding.auth.TiktokLoginViewModel
import live.bunch.viewmodel.onboarding.name_age.OnboardingNameAgeViewModel
import live.bunch.viewmodel.onboarding.phone.OnboardingPhoneNumberViewModel
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import live.bunch.viewmodel.util.createOrUpdateAvatarAndSnapshot

/**
 * finalDestination and onboardingType are passed on unchanged to later screens, and
 * appearanceBuilder holds the shuffler presets loaded in performInitialLoad.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class OnboardingStartShufflerViewModelImpl(
    override val scope: Scope,
    internal val finalDestination: FinalDestination?,
    internal val onboardingType: OnboardingType,
    private val appearanceBuilder: AvatarEditorAppearanceBuilder
) : OnboardingStartShufflerViewModel, KoinScopeComponent, ScreenMetadataAware {
    private val coroutineScope: CoroutineScope by inject()
    internal val unityNavigationCoordinator: UnityNavigationCoordinator by inject()
    internal val accountRepository: AccountRepository by inject()
    internal val avatarRepository: AvatarRepository by inject()
    private val avatarEditorNavigator: AvatarEditorViewModel.Navigator by inject()
    private val appleLoginNavigator: AppleLoginViewModel.Navigator by inject()
    private val facebookLoginNavigator: FacebookLoginViewModel.Navigator by inject()
    private val snapchatLoginNavigator: SnapchatLoginViewModel.Navigator by inject()
    private val tiktokLoginNavigator: TiktokLoginViewModel.Navigator by inject()
    private val googleLoginNavigator: GoogleLoginViewModel.Navigator by inject()
    private val onboardingAuthModalNavigator: OnboardingAuthModalViewModel.Navigator by inject()
    internal val onboardingNameAgeNavigator: OnboardingNameAgeViewModel.Navigator by inject()
    private val onboardingPhoneNumberNavigator: OnboardingPhoneNumberViewModel.Navigator by inject()
    private val onboardingAuthErrorNavigator: OnboardingAuthErrorViewModel.Navigator by inject()
    private val onboardingMigrationErrorNavigator: OnboardingMigrationErrorViewModel.Navigator by inject()
    internal val avatarShufflerNavigator: AvatarShufflerViewModel.Navigator by inject()
    internal val accountBanNavigator: AccountBanViewModel.Navigator by inject()
    internal val accountTerminationNavigator: AccountTerminationViewModel.Navigator by inject()
    internal val destinationResolver: DestinationResolver by inject()
    private val asyncExecutorProvider: AsyncExecutorProvider by inject()
    private val legalConfig: LegalConfig by inject()
    private val thirdPartyAppsRepository: ThirdPartyAppsRepository by inject()
    private val osContext: OsContext by inject()
    private val metricsTracker: MetricsTracker by inject()
    private val retryErrorNavigator: RetryErrorViewModel.Navigator by inject()
    private val userActionTracker: UserActionTracker by inject()

    /**
     * Starts true only for the MIGRATION onboarding type, and is set to false when the user
     * declines the migration error dialog.
     */
    override val isContinueMigrationVisible: MutableStateFlow<Boolean> =
        MutableStateFlow(onboardingType == OnboardingType.MIGRATION)

    /**
     * Starts true and is cleared by performInitialLoad once the first pair has been shown;
     * handleAuth sets it again for the length of a sign-in.
     */
    override val isLoading = MutableStateFlow(true)


    /**
     * Used by onReadyForUnity, so a failed Unity activation goes to the default error handler and
     * isOnboardingReady stays false.
     */
    internal val unityLoadExecutor = asyncExecutorProvider.newExecutor(
        "Unity Load",
        fallbackToDefaultErrorHandler(),
    )

    internal val unitySetAppearancesExecutor = asyncExecutorProvider.newExecutor(
        "Unity Set Appearances",
        fallbackToDefaultErrorHandler(),
    )

    /**
     * Both checks run once, when the view model is built, so an app installed later is not offered
     * until a new instance exists.
     */
    private val isSnapchatInstalled = thirdPartyAppsRepository.isSnapchatInstalled()
    private val isTiktokInstalled = thirdPartyAppsRepository.isTiktokInstalled()

    /**
     * The order here is the order handed to the auth modal; Facebook and phone are always offered.
     * For example, on Android with only Snapchat installed and no Apple auth, the list is
     * SNAPCHAT, GOOGLE, FACEBOOK, PHONE.
     */
    private fun getLoginMethodList(): List<LoginMethodType> = buildList {
        if (isSnapchatInstalled) add(LoginMethodType.SNAPCHAT)
        if (osContext.isAppleAuthAvailable) add(LoginMethodType.APPLE)
        if (osContext.isAndroid) add(LoginMethodType.GOOGLE)
        if (isTiktokInstalled) add(LoginMethodType.TIKTOK)
        add(LoginMethodType.FACEBOOK)
        add(LoginMethodType.PHONE)
    }


    /**
     * The URL is read from legalConfig each time the getter is called and emitted once to each
     * collector.
     */
    override val termsOfServiceUrl: Flow<String>
        get() = flowOf(legalConfig.termsOfServiceUrl)

    override val privacyPolicyUrl: Flow<String>
        get() = flowOf(legalConfig.privacyPolicyUrl)

    /**
     * On a failed load the handler shows the retry error, then starts performInitialLoad again, so
     * loading repeats for as long as it keeps failing; returning true marks the error as handled.
     */
    private val screenLoadExecutor =
        asyncExecutorProvider.newExecutor(
            "Screen Load",
            SimpleErrorHandler {
                retryErrorNavigator.navigateToRetryError(false)
                performInitialLoad()
                return@SimpleErrorHandler true
            },
        )

    private val saveAvatarExecutor =
        asyncExecutorProvider.newExecutor("Save Avatar", fallbackToDefaultErrorHandler())

    /**
     * Errors from silent saves are dropped, so a failed background save shows the user nothing.
     */
    private val transientSaveAvatarExecutor =
        asyncExecutorProvider.newExecutor("Transient Save Avatar", swallowAllErrors())

    /**
     * Holds only the most recent silent save, the one saveAvatarAndContinue cancels;
     * isAvatarSelected stops further silent saves once the user has picked an avatar.
     */
    private var transientSaveJob: Job? = null
    private var isAvatarSelected = false

    /**
     * Stays null until the first shuffle; the first avatar of each pair is the one saved silently.
     */
    private val shuffledAppearances = MutableStateFlow<Pair<AvatarAppearance, AvatarAppearance>?>(null)
    private val isOnboardingReady = MutableStateFlow(false)
    internal val isAppearancesShuffled = MutableStateFlow(false)

    /**
     * Emits a pair only while isOnboardingReady is true. Because combine keeps the latest values,
     * a pair set before Unity is ready is sent once it becomes ready, and the same pair is sent
     * again if onReadyForUnity runs again. distinctUntilChanged drops a repeated equal pair.
     */
    private val shuffleAvatars = isOnboardingReady
        .combine(shuffledAppearances.filterNotNull().distinctUntilChanged()) { isOnboardingVisible, shuffledAppearances ->
            Pair(isOnboardingVisible, shuffledAppearances)
        }
        .filter { (isOnboardingVisible, _) -> isOnboardingVisible }
        .map { (_, shuffledAppearances) -> shuffledAppearances }

    /**
     * Emits Unit each time readiness and the shuffled flag are both true, for example once after
     * each successful onReadyForUnity followed by a shown pair.
     */
    private val showShuffler = isOnboardingReady
        .combine(isAppearancesShuffled) { isOnboardingVisible, isSilent ->
            Pair(isOnboardingVisible, isSilent)
        }
        .filter { (isOnboardingVisible, isSilent) -> isOnboardingVisible && isSilent }
        .map { }

    init {
        // Loading starts before the collectors are launched; this order is harmless because
        // StateFlow collectors receive the current value when they start.
        performInitialLoad()
        coroutineScope.launch {
            // The first shuffled avatar is saved right away, later ones only once shuffling settles
            var firstPair = true
            shuffledAppearances
                .map { it?.first }
                .filterNotNull()
                .debounce(
                    timeoutMillis = {
                        if (firstPair) {
                            firstPair = false
                            0L
                        } else {
                            500L
                        }
                    }
                )
                .collect { avatar ->
                    if (!isAvatarSelected) {
                        saveAvatarSilently(avatar)
                    }
                }
        }
        coroutineScope.launch {
            // Each pair goes to Unity as the two shuffled avatars; the first one sent also
            // releases the wait in performInitialLoad and triggers showShuffler.
            shuffleAvatars.collect(SetAppearancesCollector(this@OnboardingStartShufflerViewModelImpl))
        }
        coroutineScope.launch {
            showShuffler.collect(ShufflerStepCollector(this@OnboardingStartShufflerViewModelImpl))
        }
        // Routes Unity's avatar-selected events to onUnityAvatarSelected and records each one as a
        // TAPPED "AvatarSelected" user action.
        bindUnityAction(
            coroutineScope,
            unityNavigationCoordinator.onboardingV2.onAvatarSelected,
            this::onUnityAvatarSelected,
            userActionTracker,
            "AvatarSelected",
            UserActionVerb.TAPPED,
        )
    }

    /**
     * lateinit, so getMetadata throws UninitializedPropertyAccessException if called before
     * setMetadata.
     */
    private lateinit var metadata: ScreenMetadata

    override fun getMetadata(): ScreenMetadata = metadata

    override fun setMetadata(metadata: ScreenMetadata) {
        this.metadata = metadata
    }

    /**
     * requireSuccess throws on a failed preset request, which hands control to the
     * screenLoadExecutor retry handler. After the presets are set and the first pair is shuffled,
     * the block suspends until isAppearancesShuffled becomes true, so isLoading stays true until
     * then; onReadyForUnity resetting the flag only delays this.
     */
    private fun performInitialLoad() {
        screenLoadExecutor.executeAsync {
            val presets = avatarRepository.getAvatarShufflerPresets().requireSuccess().result
            appearanceBuilder.set(presets)
            shuffleAvatars()
            isAppearancesShuffled.first { it }
            isLoading.value = false
        }
    }

    /**
     * Counts handled migration failures and is compared with maxMigrationErrors in the
     * migrationExecutor handler.
     */
    private var migrationErrorCount = 0

    private val authExecutor = asyncExecutorProvider.newExecutor(
        "Onboarding auth",
        SimpleErrorHandler {
            onboardingAuthErrorNavigator.navigateToOnboardingAuthError()
            return@SimpleErrorHandler true
        },
    )

    private val migrationExecutor = asyncExecutorProvider.newExecutor(
        "Migration auth",
        SimpleErrorHandler {
            // With maxMigrationErrors = 2: the first failure raises the count from 0 to 1 and the
            // second from 1 to 2, both showing the auth error; the third finds the count at 2 and
            // shows the migration error dialog. The limit is read only when an error occurs, after
            // construction has finished.
            if (migrationErrorCount < maxMigrationErrors) {
                migrationErrorCount++
                onboardingAuthErrorNavigator.navigateToOnboardingAuthError()
            } else {
                val continueMigrationResult = onboardingMigrationErrorNavigator.navigateToMigrationError()
                // A true result starts another migration attempt with the count still at 2, so any
                // further failure goes straight back to this dialog; any other result hides the
                // continue-migration option.
                if (continueMigrationResult.value == true) {
                    onContinueMigrationTapped()
                } else {
                    isContinueMigrationVisible.emit(false)
                }
            }
            return@SimpleErrorHandler true
        },
    )

    private val navigateAndAttemptToLogin = asyncExecutorProvider.newExecutor(
        "NavigateAndAttemptToLogin",
        SimpleErrorHandler {
            // kotlinx's CancellationException is this JVM class, so a cancelled sign-in ends
            // quietly while other failures show the auth error.
            if (it !is CancellationException) {
                onboardingAuthErrorNavigator.navigateToOnboardingAuthError()
            }
            return@SimpleErrorHandler true
        },
    )

    private val unityActiveExecutor = asyncExecutorProvider.newExecutor(
        "UnityOnboardingActive",
        fallbackToDefaultErrorHandler(),
    )

    /**
     * Pairs the provider's token with the optional profile data the provider returned, as produced
     * by the provider mappers.
     */
    internal data class AuthNavResult(val token: ThirdPartyAuthToken, val profile: PrefilledProfile?)

    /**
     * Keeps isLoading true until both the provider screen and the sign-in that follows have
     * finished. The finally block clears it even on error or cancellation. A null navigation value
     * means no token came back, so no sign-in is attempted.
     */
    private fun handleAuth(navigateToAuth: suspend () -> NavigationResult<AuthNavResult>) {
        // Joining the job keeps the finally block, and the clearing of isLoading, until the
        // navigation and sign-in work has finished.
        coroutineScope.launch {
            try {
                isLoading.value = true
                val job = navigateAndAttemptToLogin.executeAsync {
                    AuthNavigation(navigateToAuth, this@OnboardingStartShufflerViewModelImpl).run()
                }
                job.join()
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * Failures in AuthResultHandler go to the authExecutor handler, which shows the auth error;
     * the join makes the caller suspend until handling has finished.
     */
    internal suspend fun handleAuthResult(data: AuthNavResult) {
        authExecutor.executeAsync {
            AuthResultHandler(data, this@OnboardingStartShufflerViewModelImpl).run()
        }.join()
    }

    /**
     * Each provider path records the chosen onboarding flow before opening its login screen, then
     * maps the provider's navigation result into an AuthNavResult with that provider's mapper.
     */
    private fun onContinueWithAppleTapped() {
        handleAuth {
            metricsTracker.identify(
                null,
                mapOf(
                    "onboardingFlow" to Identify.OnboardingFlow.APPLE.value,
                ),
            )
            return@handleAuth appleLoginNavigator.navigateToAppleLogin()
                .map(AppleLoginAuthNavMapper)
        }
    }

    private fun onContinueWithSnapchatTapped() {
        handleAuth {
            metricsTracker.identify(
                null,
                mapOf(
                    "onboardingFlow" to Identify.OnboardingFlow.SNAPCHAT.value,
                ),
            )
            return@handleAuth snapchatLoginNavigator.navigateToSnapchatLogin()
                .map(SnapchatLoginAuthNavMapper)
        }
    }

    private fun onContinueWithFacebookTapped() {
        handleAuth {
            metricsTracker.identify(
                null,
                mapOf(
                    "onboardingFlow" to Identify.OnboardingFlow.FACEBOOK.value,
                ),
            )
            return@handleAuth facebookLoginNavigator.navigateToFacebookLogin()
                .map(FacebookLoginAuthNavMapper)
        }
    }

    /**
     * Phone sign-in does not use handleAuth, so isLoading is not changed and the phone screen's
     * result is not awaited here.
     */
    private fun onContinueWithPhoneNumberTapped() {
        metricsTracker.identify(
            null,
            mapOf(
                "onboardingFlow" to Identify.OnboardingFlow.PHONENUMBER.value,
            ),
        )
        onboardingPhoneNumberNavigator
            .navigateToOnboardingPhoneNumber(finalDestination, onboardingType)
    }

    private fun onContinueWithTiktokTapped() {
        handleAuth {
            metricsTracker.identify(
                null,
                mapOf(
                    "onboardingFlow" to Identify.OnboardingFlow.TIKTOK.value,
                ),
            )
            return@handleAuth tiktokLoginNavigator.navigateToTiktokLogin()
                .map(TiktokLoginAuthNavMapper)
        }
    }

    private fun onContinueWithGoogleTapped() {
        handleAuth {
            metricsTracker.identify(
                null,
                mapOf(
                    "onboardingFlow" to Identify.OnboardingFlow.GOOGLE.value,
                ),
            )
            return@handleAuth googleLoginNavigator.navigateToGoogleLogin()
                .map(GoogleLoginAuthNavMapper)
        }
    }

    override fun onSignInTapped() {
        coroutineScope.launch {
            // Suspends until the modal returns the chosen method; a null or unlisted value matches
            // the else branch, so nothing happens.
            val loginMethod = onboardingAuthModalNavigator
                .navigateToOnboardingAuthModal(
                    OnboardingAuthModalViewModel.Source.SIGN_IN_BUTTON,
                    getLoginMethodList(),
                ).value

            when (loginMethod) {
                LoginMethodType.APPLE -> onContinueWithAppleTapped()
                LoginMethodType.SNAPCHAT -> onContinueWithSnapchatTapped()
                LoginMethodType.FACEBOOK -> onContinueWithFacebookTapped()
                LoginMethodType.PHONE -> onContinueWithPhoneNumberTapped()
                LoginMethodType.TIKTOK -> onContinueWithTiktokTapped()
                LoginMethodType.GOOGLE -> onContinueWithGoogleTapped()
                else -> {}
            }
        }
    }

    private val maxMigrationErrors = 2

    /**
     * A failed legacy login throws from requireSuccess into the migrationExecutor handler; on
     * success the user goes to the avatar shuffler with the same final destination.
     */
    fun onContinueMigrationTapped() {
        metricsTracker.identify(
            null,
            mapOf(
                "onboardingFlow" to Identify.OnboardingFlow.MIGRATION.value,
            ),
        )
        migrationExecutor.executeAsync {
            accountRepository.loginWithLegacyIdentity().requireSuccess()
            avatarShufflerNavigator.navigateToAvatarShuffler(finalDestination)
        }
    }

    /**
     * A new pair also clears isAvatarSelected, so silent saves start again after a selection.
     */
    override fun onShuffleAvatarsTapped() {
        coroutineScope.launch {
            shuffleAvatars()
        }
    }

    /**
     * Both flags are cleared before activation so that no pair and no shuffler step reaches Unity
     * until onActive succeeds; the latest pair is then sent again through shuffleAvatars.
     */
    override fun onReadyForUnity() {
        isOnboardingReady.value = false
        isAppearancesShuffled.value = false
        unityLoadExecutor.executeAsync {
            unityNavigationCoordinator.onboardingV2.onActive().requireSuccess()
            isOnboardingReady.value = true
        }
    }

    /**
     * Setting a StateFlow to a value equal to the current one emits nothing, so an identical pair
     * from the builder is neither resent nor saved.
     */
    private suspend fun shuffleAvatars() {
        isAvatarSelected = false
        shuffledAppearances.value = appearanceBuilder.getNextPresetAppearancePair()
    }

    private fun onUnityAvatarSelected(avatar: AvatarAppearance) {
        saveAvatarAndContinue(avatar)
    }

    internal fun saveAvatarSilently(avatar: AvatarAppearance) {
        // Replaces the tracked job without cancelling the earlier silent save, which keeps running
        // on its own.
        transientSaveJob = transientSaveAvatarExecutor.executeAsync {
            saveAvatar(avatar)
        }
    }

    /**
     * The silent save job is captured before the save starts and is cancelled and awaited before
     * the final save, so a late silent save cannot overwrite the chosen avatar. Navigation to the
     * editor happens only after the final save succeeds; errors go to the default handler.
     */
    private fun saveAvatarAndContinue(avatar: AvatarAppearance) {
        isAvatarSelected = true
        val pendingSilentSave = transientSaveJob
        saveAvatarExecutor.executeAsync {
            pendingSilentSave?.cancelAndJoin()
            saveAvatar(avatar)
            avatarEditorNavigator.navigateToAvatarEditor(AvatarEditorViewModel.Source.ONBOARDING, finalDestination)
        }
    }

    private suspend fun saveAvatar(avatar: AvatarAppearance) {
        // Suspends until the account repository has a non-null identity, then creates or updates
        // the avatar and its snapshot for that identity.
        createOrUpdateAvatarAndSnapshot(
            avatarRepository,
            unityNavigationCoordinator,
            avatar,
            accountRepository.identity.filterNotNull().first(),
        )
    }
}
