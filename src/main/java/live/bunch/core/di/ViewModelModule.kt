package live.bunch.core.di

import live.bunch.core.AppActiveDependencyStarter
import live.bunch.coroutines.executor.AsyncExecutorProvider
import live.bunch.coroutines.executor.AsyncOperationTrackingDelegate
import live.bunch.managers.avatar_editor.AvatarEditorBadgingCoordinator
import live.bunch.managers.launch_context.LaunchContextCoordinator
import live.bunch.managers.post_party_friending.PostPartyFriendingCoordinator
import live.bunch.managers.restore.RestoreCoordinator
import live.bunch.managers.review_prompt.ReviewPromptCoordinator
import live.bunch.managers.space.SpaceParentalControlsCoordinator
import live.bunch.managers.space.SpacePartyParticipantsDiffingCoordinator
import live.bunch.repository.APP_WIDE_TRACKING_ASYNC_OPERATIONS
import live.bunch.repository.space.RestoreSpaceRepository
import live.bunch.video.RemoteParticipantHighlightingHelper
import live.bunch.viewmodel.WaveViewModelHelper
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilder
import live.bunch.viewmodel.chat.PromptUserToEnableNotificationPermissionHelper
import live.bunch.viewmodel.clubs.ClubViewModelHelper
import live.bunch.viewmodel.clubs.CreateClubUserFlow
import live.bunch.viewmodel.clubs.UpdateClubDetailsUserFlow
import live.bunch.viewmodel.contacts_matching.ContactsMatchingUserFlow
import live.bunch.viewmodel.loading.LoadingScreenViewModelHelper
import live.bunch.viewmodel.party.GameLauncher
import live.bunch.viewmodel.party.JoinActionTypeHelper
import live.bunch.viewmodel.party.PartyActivitySelectionHelper
import live.bunch.viewmodel.party.StartBreakoutPartyHelper
import live.bunch.viewmodel.presence.UserPresenceHelper
import live.bunch.viewmodel.profile.ProfileViewModelHelper
import live.bunch.viewmodel.safety.UserSafetyViewModelHelper
import live.bunch.viewmodel.settings.ParentalControlsHelper
import live.bunch.viewmodel.space.SpaceInstanceInviter
import live.bunch.viewmodel.space.SpaceInstanceJoiner
import live.bunch.viewmodel.util.DefaultErrorHandler

import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin resolves every get() by type when an instance is first built, not by the order of
 * declarations here, so entries can be moved freely. A dependency cycle between singles would fail
 * only at that first build.
 */
val viewModelModule = module {
    single {
        ViewModelProvider()
    }
    // createdAtStart builds this when Koin starts rather than on first injection, so a dependency
    // that cannot be resolved fails at startup. ProfileViewModelHelper receives this same
    // instance.
    single(
        createdAtStart = true
    ) {
        AppActiveDependencyStarter()
    }
    // Only lookups that ask for the "tracking" qualifier get this delegate. A plain get() of the
    // same type will not match it.
    single(named("tracking")) {
        AsyncOperationTrackingDelegate()
    }
    single {
        DefaultErrorHandler()
    }
    // This is a factory, so each injection gets a new provider. The qualifier's own value is
    // passed in, so requesters using this qualifier get app-wide tracking, while the unqualified
    // factory below passes null.
    factory(
        qualifier = APP_WIDE_TRACKING_ASYNC_OPERATIONS
    ) {
        AsyncExecutorProvider(get(), APP_WIDE_TRACKING_ASYNC_OPERATIONS.value)
    }
    factory {
        AsyncExecutorProvider(get(), null)
    }
    single {
        PostPartyFriendingCoordinator(
            partyRepository = get(),
            memberRepository = get(),
            friendshipRepository = get(),
            userManager = get(),
            postPartyFriendingPreferences = get()
        )
    }
    single {
        RestoreSpaceRepository(
            context = androidContext(),
            sharedPreferences = get()
        )
    }
    // getOrNull() yields null when no analytics definition is registered, so this coordinator must
    // build and run without it. The same applies to every other getOrNull() in this module.
    single {
        RestoreCoordinator(
            context = androidContext(),
            restoreSpaceRepository = get(),
            analytics = getOrNull()
        )
    }
    single {
        ReviewPromptCoordinator(
            context = androidContext(),
            lifecycleOwner = get(),
            userRepository = getOrNull()
        )
    }
    single {
        GameLauncher(
            context = androidContext()
        )
    }
    single {
        WaveViewModelHelper(
            waveRepository = get(),
            waveParticipantRepository = get(),
            friendParticipantRepository = get(),
            userManager = get()
        )
    }
    single {
        ProfileViewModelHelper(
            spaceRepository = get(),
            imageCache = get(),
            appActiveDependencyStarter = get(),
            analytics = getOrNull()
        )
    }
    single {
        ClubViewModelHelper(
            userManager = get(),
            membershipRepository = get(),
            clubRepository = get(),
            userRepository = get(),
            topicRepository = get()
        )
    }
    single {
        UserPresenceHelper(
            userRepository = get(),
            userPresenceRepository = get()
        )
    }
    // CreateClubUserFlow is a single, so this inviter, StartBreakoutPartyHelper and any other
    // consumer share one instance and its state.
    single {
        SpaceInstanceInviter(
            userRepository = get(),
            createClubUserFlow = get(),
            userManager = get()
        )
    }
    // This shared joiner is always built with a null meeting flag, launch context and participant
    // updaters. Every consumer injected from here sees those as null.
    single {
        SpaceInstanceJoiner(
            air = get(),
            isInMeeting = null,
            launchContext = null,
            participantListUpdater = null,
            participantGridUpdater = null,
            safetyLogic = get(),
            safetyAudioMuter = get()
        )
    }
    single {
        PartyActivitySelectionHelper(
            bfLogic = get(),
            partyRepository = get(),
            partyManager = get()
        )
    }
    single {
        JoinActionTypeHelper(
            partyRepository = get(),
            bfLogic = get()
        )
    }
    single {
        RemoteParticipantHighlightingHelper(
            currentSpaceInstanceAsStateFlow = get(),
            inMeetingAsStateFlow = get(),
            keyValueStoreStorage = get(),
            participants = get(),
            userRepository = get()
        )
    }
    // partyManager is optional here, unlike in most helpers in this module, so this helper still
    // builds when no party manager is registered.
    single {
        StartBreakoutPartyHelper(
            createClubUserFlow = get(),
            partyRepository = get(),
            createBreakoutPartyUseCase = get(),
            joinActionTypeHelper = get(),
            partyManager = getOrNull()
        )
    }
    single {
        UserSafetyViewModelHelper(
            safetyLogic = get(),
            userSafetyRepository = get()
        )
    }
    single {
        LaunchContextCoordinator(
            userManager = get(),
            partyManager = get(),
            partyRepository = get(),
            joinActionTypeHelper = get(),
            analytics = getOrNull()
        )
    }
    single {
        ParentalControlsHelper(
            firebaseRemoteConfigWrapper = get(),
            userSafetySettingsRepository = get()
        )
    }
    single {
        AvatarEditorBadgingCoordinator(
            context = androidContext(),
            avatarAssetRepository = get()
        )
    }
    single {
        SpaceParentalControlsCoordinator(
            context = androidContext(),
            spaceInstanceRepository = get(),
            userRepository = get(),
            userSafetyRepository = get()
        )
    }
    single {
        SpacePartyParticipantsDiffingCoordinator(
            context = androidContext(),
            partyRepository = get(),
            participantsDiffingSpaceUpdater = get(),
            spaceInfoRepository = get(),
            userSafetySettingsRepository = get()
        )
    }
    single {
        PromptUserToEnableNotificationPermissionHelper(
            userRepository = get(),
            pushNotificationManager = get()
        )
    }
    single {
        AvatarEditorAppearanceBuilder(
            context = androidContext(),
            sharedPreferences = get()
        )
    }
    single {
        CreateClubUserFlow(
            clubRepository = get(),
            userManager = get(),
            topicRepository = get(),
            clubAnalytics = getOrNull()
        )
    }
    // The coordinator passed in is the same singleton defined above, so friending state is shared
    // with every other consumer of it.
    single {
        LoadingScreenViewModelHelper(
            partyManager = get(),
            partyRepository = get(),
            userManager = get(),
            postPartyFriendingCoordinator = get()
        )
    }
    // Built eagerly at Koin start, so its user, contacts, bfLogic and space dependencies must all
    // be resolvable at that point.
    single(
        createdAtStart = true
    ) {
        ContactsMatchingUserFlow(
            userRepository = get(),
            shareContactsManager = get(),
            bfLogic = get(),
            spaceRepository = get()
        )
    }
    single {
        UpdateClubDetailsUserFlow(
            clubRepository = get(),
            userManager = get(),
            topicRepository = get()
        )
    }
}
