/*
 * Drives the onboarding start screen. It picks which sign-in buttons to show, starts each
 * provider's login flow and hands the result on, runs the legacy-account migration path, and
 * reports screen and flow analytics. Every button's visibility flow is combined with
 * isContinueMigrationVisible, so all login options stay hidden while the migration button is
 * shown. isLoading, isContinueMigrationVisible and migrationErrorCount are shared by the tap
 * handlers and the executors' error handlers. Work runs in separate executors, so failures in
 * navigation, result handling, migration and the Unity call each reach their own error handler.
 */
package live.bunch.viewmodel.onboarding.start

import amplitude.ampli.Identify
import amplitude.ampli.ViewedOnboardingScreen
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import live.bunch.bunchverse.unity.navigation.UnityNavigationCoordinator
import live.bunch.core.OsContext
import live.bunch.core.isAndroid
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.SimpleErrorHandler
import live.bunch.coroutines.executor.fallbackToDefaultErrorHandler
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.managers.navigation.DestinationResolver
import live.bunch.metrics.MetricsTracker
import live.bunch.model.InstallStore
import live.bunch.model.LoginMethodType
import live.bunch.model.PrefilledProfile
import live.bunch.model.ThirdPartyAuthToken
import live.bunch.network.LegalConfig
import live.bunch.network.requireSuccess
import live.bunch.repository.account.AccountRepository
import live.bunch.repository.avatar.AvatarRepository
import live.bunch.repository.metrics.OnboardingFeatureFlags
import live.bunch.repository.third_party.ThirdPartyAppsRepository
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingAuthErrorViewModel
import live.bunch.viewmodel.dialogs.errors.OnboardingMigrationErrorViewModel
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

class OnboardingStartViewModelImpl(
  private val scope: CoroutineScope,
  private val unityNavigationCoordinator: UnityNavigationCoordinator,
  internal val onboardingFeatureFlags: OnboardingFeatureFlags,
  internal val accountRepository: AccountRepository,
  internal val avatarRepository: AvatarRepository,
  private val appleLoginNavigator: AppleLoginViewModel.Navigator,
  private val facebookLoginNavigator: FacebookLoginViewModel.Navigator,
  private val snapchatLoginNavigator: SnapchatLoginViewModel.Navigator,
  private val tiktokLoginNavigator: TiktokLoginViewModel.Navigator,
  private val googleLoginNavigator: GoogleLoginViewModel.Navigator,
  private val onboardingModalNavigator: OnboardingModalViewModel.Navigator,
  internal val onboardingNameAgeNavigator: OnboardingNameAgeViewModel.Navigator,
  private val onboardingPhoneNumberNavigator: OnboardingPhoneNumberViewModel.Navigator,
  private val onboardingAuthErrorNavigator: OnboardingAuthErrorViewModel.Navigator,
  private val onboardingMigrationErrorNavigator: OnboardingMigrationErrorViewModel.Navigator,
  internal val avatarShufflerNavigator: AvatarShufflerViewModel.Navigator,
  internal val accountBanNavigator: AccountBanViewModel.Navigator,
  internal val accountTerminationNavigator: AccountTerminationViewModel.Navigator,
  private val termsOfServiceNavigator: TermsOfServiceViewModel.Navigator,
  private val privacyPolicyNavigator: PrivacyPolicyViewModel.Navigator,
  internal val finalDestination: FinalDestination?,
  internal val onboardingType: OnboardingType,
  internal val destinationResolver: DestinationResolver,
  asyncExecutorProvider: AsyncExecutorProvider,
  private val legalConfig: LegalConfig,
  thirdPartyAppsRepository: ThirdPartyAppsRepository,
  private val osContext: OsContext,
  private val metricsTracker: MetricsTracker,
) : OnboardingStartViewModel {

  // Counts how many migration failures were answered with the auth error dialog; only the
  // migration error handler changes it, comparing it with maxMigrationErrors.
  private var migrationErrorCount = 0

  // Wraps only the processing of an auth result (see handleAuthResult), so any failure there opens
  // the auth error dialog.
  private val authExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
    label = "Onboarding auth",
    errorHandler = SimpleErrorHandler {
      onboardingAuthErrorNavigator.navigateToOnboardingAuthError()
      true
    },
  )
  private val maxMigrationErrors = 2

  // Retries are offered through the auth error dialog until the limit is hit, then the migration error dialog is shown.
  private val migrationExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
    label = "Migration auth",
    errorHandler = SimpleErrorHandler {
      // With maxMigrationErrors = 2, the first failure moves the count from 0 to 1 and the second
      // from 1 to 2, each showing the auth error dialog. The third failure fails the check and
      // opens the migration error dialog instead.
      if (migrationErrorCount < maxMigrationErrors) {
        migrationErrorCount++
        onboardingAuthErrorNavigator.navigateToOnboardingAuthError()
      } else {
        // A true answer retries the migration. Any other value, including null, sets
        // isContinueMigrationVisible to false, which makes the combined flows below reveal the
        // login buttons.
        val result = onboardingMigrationErrorNavigator.navigateToMigrationError()
        when (result.value) {
          true -> onContinueMigrationTapped()
          else -> isContinueMigrationVisible.emit(false)
        }
      }
      true
    },
  )
  // Runs a provider's navigation together with its result handling. Cancellation is excluded so
  // that a cancelled coroutine does not open the auth error dialog.
  private val navigateAndAttemptToLogin: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
    label = "NavigateAndAttemptToLogin",
    errorHandler = SimpleErrorHandler { error ->
      if (error !is CancellationException) onboardingAuthErrorNavigator.navigateToOnboardingAuthError()
      true
    },
  )
  // Uses the default error handler, so a failed Unity activation opens none of this screen's
  // dialogs.
  private val unityActiveExecutor: AsyncExecutorProvider.AsyncExecutor = asyncExecutorProvider.newExecutor(
    label = "UnityOnboardingActive",
    errorHandler = fallbackToDefaultErrorHandler(),
  )

  // Both install checks are read once at construction, so the login list stays fixed for this view
  // model's lifetime.
  private val isSnapchatInstalled: Boolean = thirdPartyAppsRepository.isSnapchatInstalled()
  private val isTiktokInstalled: Boolean = thirdPartyAppsRepository.isTiktokInstalled()

  // Order sets priority. FACEBOOK and PHONE are always appended, so the list has at least two
  // entries. Example: on Android with no Snapchat, TikTok or Apple auth, it yields [GOOGLE,
  // FACEBOOK, PHONE].
  private fun getLoginMethodList(): List<LoginMethodType> = buildList {
    if (isSnapchatInstalled) add(LoginMethodType.SNAPCHAT)
    if (osContext.isAppleAuthAvailable) add(LoginMethodType.APPLE)
    if (osContext.isAndroid) add(LoginMethodType.GOOGLE)
    if (isTiktokInstalled) add(LoginMethodType.TIKTOK)
    add(LoginMethodType.FACEBOOK)
    add(LoginMethodType.PHONE)
  }

  // The first two available methods are shown directly; the rest go behind "more options".
  private val visibleMethods = getLoginMethodList().take(2).toSet()
  // In that example, visibleMethods is {GOOGLE, FACEBOOK} and otherMethods is {PHONE}. The list is
  // built twice, so the two sets split it cleanly only as long as both calls return the same
  // order.
  private val otherMethods = getLoginMethodList().drop(2).toSet()

  // Each flag just checks membership in the first two methods. A method in otherMethods is
  // reachable only through the more-options modal.
  private val tiktokVisible: Boolean get() = visibleMethods.contains(LoginMethodType.TIKTOK)
  private val facebookVisible: Boolean get() = visibleMethods.contains(LoginMethodType.FACEBOOK)
  private val phoneVisible: Boolean get() = visibleMethods.contains(LoginMethodType.PHONE)
  private val appleVisible: Boolean get() = visibleMethods.contains(LoginMethodType.APPLE)
  private val snapVisible: Boolean get() = visibleMethods.contains(LoginMethodType.SNAPCHAT)
  private val googleVisible: Boolean get() = visibleMethods.contains(LoginMethodType.GOOGLE)

  // Starts true only for a MIGRATION onboarding. Setting it to false, as the migration error
  // handler does, switches every visibility flow below.
  override val isContinueMigrationVisible: MutableStateFlow<Boolean> =
    MutableStateFlow(onboardingType == OnboardingType.MIGRATION)
  // Each read builds a new one-value flow from legalConfig.
  override val termsOfServiceUrl: Flow<String> get() = flowOf(legalConfig.termsOfServiceUrl)
  override val privacyPolicyUrl: Flow<String> get() = flowOf(legalConfig.privacyPolicyUrl)

  // False only when the list holds just FACEBOOK and PHONE, that is, when none of Snapchat, Apple,
  // Google or TikTok applies.
  private val moreOptionsVisible: Boolean = otherMethods.isNotEmpty()

  override val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)

  // Shared pattern: a button shows only while migration is not offered and its method is among the
  // first two. Each flow re-emits whenever isContinueMigrationVisible changes.
  override val isAppleVisible: Flow<Boolean>
    get() = combine(
      isContinueMigrationVisible,
      flowOf(appleVisible),
    ) { continueMigration, visible -> !continueMigration && visible }

  // Facebook is also gated by a feature flag. The flag flow is collected only when Facebook is
  // among the visible methods; otherwise the result is a constant false.
  override val isFacebookVisible: Flow<Boolean>
    get() = combine(
      isContinueMigrationVisible,
      flowOf(facebookVisible).flatMapLatest { visible ->
        if (visible) onboardingFeatureFlags.shouldDisableFacebookAuth.map { !it } else flowOf(false)
      },
    ) { continueMigration, visible -> !continueMigration && visible }

  override val isSnapchatVisible: Flow<Boolean>
    get() = combine(
      isContinueMigrationVisible,
      flowOf(snapVisible),
    ) { continueMigration, visible -> !continueMigration && visible }

  override val isPhoneNumberVisible: Flow<Boolean>
    get() = combine(
      isContinueMigrationVisible,
      flowOf(phoneVisible),
    ) { continueMigration, visible -> !continueMigration && visible }

  override val isTiktokVisible: Flow<Boolean>
    get() = combine(
      isContinueMigrationVisible,
      flowOf(tiktokVisible),
    ) { continueMigration, visible -> !continueMigration && visible }

  override val isGoogleVisible: Flow<Boolean>
    get() = combine(
      isContinueMigrationVisible,
      flowOf(googleVisible),
    ) { continueMigration, visible -> !continueMigration && visible }

  override val isMoreOptionsVisible: Flow<Boolean>
    get() = combine(
      isContinueMigrationVisible,
      flowOf(moreOptionsVisible),
    ) { continueMigration, visible -> !continueMigration && visible }

  // The when is used as a value, so it must cover every InstallStore entry; adding a store
  // requires a branch here.
  override fun onScreenViewed() {
    val installAppStore = when (osContext.installStore) {
      InstallStore.PLAY_STORE -> Identify.InstallAppStore.PLAYSTORE
      InstallStore.APP_STORE -> Identify.InstallAppStore.APPSTORE
      InstallStore.SAMSUNG_STORE -> Identify.InstallAppStore.SAMSUNGSTORE
    }
    // Records the install store as a user property, passing null as the first argument.
    metricsTracker.identify(null, mapOf("installAppStore" to installAppStore.value))

    scope.launch {
      // The event carries whether this onboarding is a migration.
      metricsTracker.track(ViewedOnboardingScreen(onboardingType == OnboardingType.MIGRATION))
    }
  }

  // Shared by every provider except phone. isLoading is set before the work starts, and join()
  // keeps the finally block waiting until navigation and result handling finish. That clears the
  // spinner on success, failure or cancellation.
  private fun handleAuth(navigateToAuth: suspend () -> NavigationResult<AuthNavResult>) {
    scope.launch {
      try {
        isLoading.value = true
        navigateAndAttemptToLogin.executeAsync {
          // A null value skips handleAuthResult, so nothing further happens for that attempt.
          val authResult = navigateToAuth().value
          if (authResult != null) handleAuthResult(authResult)
        }.join()
      } finally {
        isLoading.value = false
      }
    }
  }

  // Pairs the provider token with an optional prefilled profile, built by each provider's result
  // mapper.
  internal data class AuthNavResult(
    val token: ThirdPartyAuthToken,
    val profile: PrefilledProfile?,
  )

  // Runs in authExecutor, so a failure here is handled by that executor's dialog and not by
  // navigateAndAttemptToLogin's. join() makes handleAuth's loading state wait for it.
  internal suspend fun handleAuthResult(result: AuthNavResult) {
    authExecutor.executeAsync {
      handleAuthResultLambda(result)
    }.join()
  }

  // Also invoked from onMoreOptionsTapped. The onboardingFlow property is set before the provider
  // screen opens, and the same order holds in the other provider handlers.
  fun onContinueWithAppleTapped() {
    handleAuth {
      metricsTracker.identify(null, mapOf("onboardingFlow" to Identify.OnboardingFlow.APPLE.value))
      appleLoginNavigator.navigateToAppleLogin().map(AppleLoginResultMapper)
    }
  }

  override fun onContinueWithSnapchatTapped() {
    handleAuth {
      metricsTracker.identify(null, mapOf("onboardingFlow" to Identify.OnboardingFlow.SNAPCHAT.value))
      snapchatLoginNavigator.navigateToSnapchatLogin().map(SnapchatLoginResultMapper)
    }
  }

  override fun onContinueWithFacebookTapped() {
    handleAuth {
      metricsTracker.identify(null, mapOf("onboardingFlow" to Identify.OnboardingFlow.FACEBOOK.value))
      facebookLoginNavigator.navigateToFacebookLogin().map(FacebookLoginResultMapper)
    }
  }

  // Phone goes straight to its own screen without handleAuth, so it sets no loading state. It
  // forwards finalDestination and onboardingType to that screen.
  override fun onContinueWithPhoneNumberTapped() {
    metricsTracker.identify(null, mapOf("onboardingFlow" to Identify.OnboardingFlow.PHONENUMBER.value))
    onboardingPhoneNumberNavigator.navigateToOnboardingPhoneNumber(
      finalDestination = finalDestination,
      onboardingType = onboardingType,
    )
  }

  override fun onContinueWithTiktokTapped() {
    handleAuth {
      metricsTracker.identify(null, mapOf("onboardingFlow" to Identify.OnboardingFlow.TIKTOK.value))
      tiktokLoginNavigator.navigateToTiktokLogin().map(TiktokLoginResultMapper)
    }
  }

  override fun onContinueWithGoogleTapped() {
    handleAuth {
      metricsTracker.identify(null, mapOf("onboardingFlow" to Identify.OnboardingFlow.GOOGLE.value))
      googleLoginNavigator.navigateToGoogleLogin().map(GoogleLoginResultMapper)
    }
  }

  // The modal lists only otherMethods, and the chosen method is routed to the same handler as its
  // visible button.
  override fun onMoreOptionsTapped() {
    scope.launch {
      val selectedMethod = onboardingModalNavigator
        .navigateToOnboardingModal(otherMethods.toList())
        .value
      when (selectedMethod) {
        LoginMethodType.APPLE -> onContinueWithAppleTapped()
        LoginMethodType.SNAPCHAT -> onContinueWithSnapchatTapped()
        LoginMethodType.FACEBOOK -> onContinueWithFacebookTapped()
        LoginMethodType.PHONE -> onContinueWithPhoneNumberTapped()
        LoginMethodType.TIKTOK -> onContinueWithTiktokTapped()
        LoginMethodType.GOOGLE -> onContinueWithGoogleTapped()
        // Null means the modal returned no selection, so nothing happens.
        null -> {}
      }
    }
  }

  // Reached from the continue-migration button or from a retry in the migration error dialog.
  // Failures here feed the retry counting in migrationExecutor.
  override fun onContinueMigrationTapped() {
    metricsTracker.identify(null, mapOf("onboardingFlow" to Identify.OnboardingFlow.MIGRATION.value))
    migrationExecutor.executeAsync {
      accountRepository.loginWithLegacyIdentity().requireSuccess()

      // Reached only after requireSuccess returns; anything it throws goes to migrationExecutor's
      // handler instead.
      avatarShufflerNavigator.navigateToAvatarShuffler(finalDestination = finalDestination)
    }
  }

  override fun onTermsOfServiceLinkTapped() {
    termsOfServiceNavigator.navigateToTermsOfService()
  }

  override fun onPrivacyPolicyLinkTapped() {
    privacyPolicyNavigator.navigateToPrivacyPolicy()
  }

  // Tells the Unity navigation coordinator that onboarding is active; a failure goes to the
  // default error handler.
  override fun onReadyForUnity() {
    unityActiveExecutor.executeAsync {
      unityNavigationCoordinator.onboarding.onActive().requireSuccess()
    }
  }
}
