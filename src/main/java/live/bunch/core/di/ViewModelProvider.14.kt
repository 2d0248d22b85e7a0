package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import live.bunch.model.AccountId
import live.bunch.viewmodel.chat.UnableToChatErrorViewModel
import live.bunch.viewmodel.chat.UnableToChatErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpacePermissionDeniedErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityDeSyncErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceUnityJoiningRetryErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModel
import live.bunch.viewmodel.dialogs.errors.SpaceVersionTooLowErrorViewModelImpl
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModel
import live.bunch.viewmodel.dialogs.errors.UpgradeToJoinSpaceErrorViewModelImpl
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModelImpl
import live.bunch.viewmodel.friends.select_friends.StartChatModalViewModel
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModel
import live.bunch.viewmodel.onboarding.start.TermsOfServiceViewModelImpl
import live.bunch.viewmodel.safety.TosWarningViewModel
import live.bunch.viewmodel.safety.TosWarningViewModelImpl
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModel
import live.bunch.viewmodel.shop.token_shop.TokenShopViewModelImpl
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModel
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext
import live.bunch.viewmodel.user_profile.UserProfileViewModelImpl
import live.bunch.viewmodel.wrapViewModel
import org.koin.core.scope.Scope

// Creates view models, resolving their dependencies from the Koin scope.
class ViewModelProvider(internal val koinScope: Scope) {

    fun userProfileBottomCardViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Unit>,
        id: AccountId,
        onSwipeDown: () -> Unit,
    ): UserProfileBottomCardViewModel {
        // The launch context is always TAPPED_BUNCHIE here, whatever the caller. This is the only
        // factory that returns its view model as is, without wrapViewModel. The caller's scope,
        // result producer, account id and swipe callback go in directly, and everything else is
        // resolved at the time of the call.
        return UserProfileViewModelImpl(
            context = UserProfileLaunchContext.TAPPED_BUNCHIE,
            timestampProvider = koinScope.get(),
            accountRepository = koinScope.get(),
            userProfileRepository = koinScope.get(),
            gamesRepository = koinScope.get(),
            friendsRepository = koinScope.get(),
            partyRepository = koinScope.get(),
            inviter = koinScope.get(),
            joiner = koinScope.get(),
            blockRepository = koinScope.get(),
            spaceRepository = koinScope.get(),
            chatRepository = koinScope.get(),
            profileViewModelHelper = koinScope.get(),
            userPresenceHelper = koinScope.get(),
            userSafetyViewModelHelper = koinScope.get(),
            hapticFeedbackProducer = koinScope.get(),
            userProfileSettingsNavigator = koinScope.get(),
            confirmUnfriendNavigator = koinScope.get(),
            directChatNavigator = koinScope.get(),
            profileModuleNavigator = koinScope.get(),
            coroutineScope = scope,
            resultProducer = resultProducer,
            accountId = id,
            flags = koinScope.get(),
            onSwipeDown = onSwipeDown,
            asyncExecutorProvider = get(),
            joinActionTypeHelper = get(),
            tracker = get(),
            startBreakoutPartyHelper = get(),
            muteRepository = get(),
            waveViewModelHelper = get(),
            abTestingRepository = get(),
        )
    }

    /**
     * This view model gets its coroutine scope from createViewModelScope instead of the caller's
     * scope directly. The declaration built from the caller's scope and result producer is
     * registered against koinScope under SpacePermissionDeniedErrorViewModel, so the
     * implementation resolves them from there rather than taking them as constructor arguments.
     * The Boolean result is delivered through that producer.
     */
    fun spacePermissionDeniedErrorViewModel(
        scope: CoroutineScope,
        resultProducer: NavigationResultProducer<Boolean>,
    ): SpacePermissionDeniedErrorViewModel =
        SpacePermissionDeniedErrorViewModelImpl(
            coroutineScope = scope.createViewModelScope(
                koinScope = koinScope,
                moduleDsl = spacePermissionDeniedErrorViewModelDeclaration(
                    coroutineScope = scope,
                    resultProducer = resultProducer
                ),
                clazz = SpacePermissionDeniedErrorViewModel::class
            )
        ).wrapViewModel()

    /**
     * This takes no coroutine scope and resolves nothing from Koin. The only dependency is the
     * producer that receives the Unit result.
     */
    fun spaceUnityDeSyncErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): SpaceUnityDeSyncErrorViewModel = SpaceUnityDeSyncErrorViewModelImpl(
        resultProducer = resultProducer
    ).wrapViewModel()

    fun spaceUnityJoiningErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): SpaceUnityJoiningErrorViewModel = SpaceUnityJoiningErrorViewModelImpl(
        resultProducer = resultProducer,
    ).wrapViewModel()

    /**
     * allowCancel is passed through unchanged. The producer reports the Boolean outcome of the
     * dialog.
     */
    fun spaceUnityJoiningRetryErrorViewModel(
        allowCancel: Boolean,
        resultProducer: NavigationResultProducer<Boolean>,
    ): SpaceUnityJoiningRetryErrorViewModel = SpaceUnityJoiningRetryErrorViewModelImpl(
        allowCancel = allowCancel,
        resultProducer = resultProducer,
    ).wrapViewModel()

    fun spaceVersionTooLowErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): SpaceVersionTooLowErrorViewModel = SpaceVersionTooLowErrorViewModelImpl(
        resultProducer = resultProducer,
    ).wrapViewModel()

    /**
     * The preselected and excluded id lists go to the constructor as given, and nothing here
     * checks them for overlap or duplicates. The result producer reaches the view model only
     * through the declaration registered under StartChatModalViewModel. Its result is the chosen
     * list of account ids.
     */
    fun startChatViewModel(
        preselectedUserIds: List<AccountId>,
        excludedUserIds: List<AccountId>,
        resultProducer: NavigationResultProducer<List<AccountId>>,
        scope: CoroutineScope,
    ): StartChatModalViewModel = SelectFriendsModalViewModelImpl(
        preselectedUserIds = preselectedUserIds,
        excludedUserIds = excludedUserIds,
        coroutineScope = scope.createViewModelScope(
            moduleDsl = startChatViewModelDeclaration(
                coroutineScope = scope,
                resultProducer = resultProducer
            ),
            koinScope = koinScope,
            clazz = StartChatModalViewModel::class
        )
    ).wrapViewModel()

    /**
     * The only dependency is the legal config, and there is no result producer.
     */
    fun termsOfServiceViewModel(): TermsOfServiceViewModel =
        TermsOfServiceViewModelImpl(legalConfig = get()).wrapViewModel()

    /**
     * Source is passed to the constructor, while the scope and the Boolean result producer reach
     * the view model through the declaration registered under TokenShopViewModel.
     */
    fun tokenShop(
        resultProducer: NavigationResultProducer<Boolean>,
        source: TokenShopViewModel.Source,
        scope: CoroutineScope,
    ): TokenShopViewModel = TokenShopViewModelImpl(
        source = source,
        coroutineScope = scope.createViewModelScope(
            moduleDsl = tokenShopDeclaration(
                coroutineScope = scope, resultProducer = resultProducer,
            ),
            koinScope = koinScope,
            clazz = TokenShopViewModel::class
        )
    ).wrapViewModel()

    /**
     * This resolves the safety repository and the async executor provider with get() at creation
     * time.
     */
    fun tosWarningViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): TosWarningViewModel = TosWarningViewModelImpl(
        safetyRepository = get(),
        asyncExecutorProvider = get(),
        resultProducer = resultProducer,
    ).wrapViewModel()

    /**
     * The result type is UnableToChatErrorViewModel.Result rather than Unit or Boolean, so callers
     * receive the dialog's specific outcome.
     */
    fun unableToChat(
        resultProducer: NavigationResultProducer<UnableToChatErrorViewModel.Result>,
    ): UnableToChatErrorViewModel = UnableToChatErrorViewModelImpl(
        resultProducer = resultProducer
    ).wrapViewModel()

    /**
     * The app store navigator is resolved at creation time, alongside the Unit result producer.
     */
    fun upgradeToJoinSpaceErrorViewModel(
        resultProducer: NavigationResultProducer<Unit>,
    ): UpgradeToJoinSpaceErrorViewModel = UpgradeToJoinSpaceErrorViewModelImpl(
        resultProducer = resultProducer,
        appStoreNavigator = get(),
    ).wrapViewModel()

}
