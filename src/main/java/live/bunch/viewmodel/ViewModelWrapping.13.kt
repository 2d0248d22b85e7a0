package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.photobooth.PhotoboothViewModel
import live.bunch.viewmodel.photobooth.PhotoboothViewModelWithMetrics
import live.bunch.viewmodel.photobooth.ShareSheetPhotoboothPhotoViewModel
import live.bunch.viewmodel.photobooth.ShareSheetPhotoboothPhotoViewModelWithMetrics
import live.bunch.viewmodel.pip.PictureInPictureViewModel
import live.bunch.viewmodel.pip.PictureInPictureViewModelWithMetrics
import live.bunch.viewmodel.profile.BunchDiscordViewModel
import live.bunch.viewmodel.profile.BunchDiscordViewModelWithMetrics
import live.bunch.viewmodel.profile.BunchInstagramViewModel
import live.bunch.viewmodel.profile.BunchInstagramViewModelWithMetrics
import live.bunch.viewmodel.profile.BunchTikTokViewModel
import live.bunch.viewmodel.profile.BunchTikTokViewModelWithMetrics
import live.bunch.viewmodel.profile.BunchTwitterViewModel
import live.bunch.viewmodel.profile.BunchTwitterViewModelWithMetrics
import live.bunch.viewmodel.profile.EditProfileViewModel
import live.bunch.viewmodel.profile.EditProfileViewModelWithMetrics
import live.bunch.viewmodel.profile.FaqViewModel
import live.bunch.viewmodel.profile.FaqViewModelWithMetrics
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModel
import live.bunch.viewmodel.profile.ShareSheetAddFriendViewModelWithMetrics
import live.bunch.viewmodel.profile.ShareSheetProfileDeepLinkViewModel
import live.bunch.viewmodel.profile.ShareSheetProfileDeepLinkViewModelWithMetrics
import live.bunch.viewmodel.profile.ShareSheetProfilePictureViewModel
import live.bunch.viewmodel.profile.ShareSheetProfilePictureViewModelWithMetrics
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModelWithMetrics
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModel
import live.bunch.viewmodel.reporting.ReportReasonTextEntryViewModelWithMetrics
import live.bunch.viewmodel.rewards.ClaimableRewardViewModel
import live.bunch.viewmodel.rewards.ClaimableRewardViewModelWithMetrics
import live.bunch.viewmodel.rewards.ClaimedRewardViewModel
import live.bunch.viewmodel.rewards.ClaimedRewardViewModelWithMetrics
import live.bunch.viewmodel.safety.AccountBanViewModel
import live.bunch.viewmodel.safety.AccountBanViewModelWithMetrics
import live.bunch.viewmodel.safety.AccountTerminationViewModel
import live.bunch.viewmodel.safety.AccountTerminationViewModelWithMetrics
import live.bunch.viewmodel.safety.BanAppealViewModel
import live.bunch.viewmodel.safety.BanAppealViewModelWithMetrics
import live.bunch.viewmodel.safety.CommunityGuidelinesViewModel
import live.bunch.viewmodel.safety.CommunityGuidelinesViewModelWithMetrics
import live.bunch.viewmodel.safety.EmailComposerViewModel
import live.bunch.viewmodel.safety.EmailComposerViewModelWithMetrics
import live.bunch.viewmodel.safety.TosWarningViewModel
import live.bunch.viewmodel.safety.TosWarningViewModelWithMetrics
import live.bunch.viewmodel.settings.BlockedUsersViewModel
import live.bunch.viewmodel.settings.BlockedUsersViewModelWithMetrics

// Top-level wrapping functions that add metrics tracking to view models.

fun wrapViewModel(
    viewModel: PhotoboothViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): PhotoboothViewModel {
    return PhotoboothViewModelWithMetrics(
        photoboothViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Share sheet view models require an explicit id and path, with no default from the counter.
 */
fun wrapViewModel(
    viewModel: ShareSheetPhotoboothPhotoViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ShareSheetPhotoboothPhotoViewModel {
    return ShareSheetPhotoboothPhotoViewModelWithMetrics(
        shareSheetPhotoboothPhotoViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Unlike the top-level screens below, the defaults here are a fixed -1 and an empty path rather
 * than a fresh counter value, so every picture-in-picture wrapper created without an id shares -1
 * and never advances the counter.
 */
fun wrapViewModel(
    viewModel: PictureInPictureViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = -1,
    path: String = "",
): PictureInPictureViewModel {
    return PictureInPictureViewModelWithMetrics(
        pictureInPictureViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Child view models of picture-in-picture take no defaults: the caller must pass the id and path,
 * which lets each participant report under the same screen instance as its parent wrapper.
 */
fun wrapViewModel(
    viewModel: PictureInPictureViewModel.ParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): PictureInPictureViewModel.ParticipantViewModel {
    return PictureInPictureViewModelWithMetrics.ParticipantViewModelWithMetrics(
        participantViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: PictureInPictureViewModel.SelfParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): PictureInPictureViewModel.SelfParticipantViewModel {
    return PictureInPictureViewModelWithMetrics.SelfParticipantViewModelWithMetrics(
        selfParticipantViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: PictureInPictureViewModel.RemoteParticipantViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): PictureInPictureViewModel.RemoteParticipantViewModel {
    return PictureInPictureViewModelWithMetrics.RemoteParticipantViewModelWithMetrics(
        remoteParticipantViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: BunchDiscordViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BunchDiscordViewModel {
    return BunchDiscordViewModelWithMetrics(
        bunchDiscordViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: BunchInstagramViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BunchInstagramViewModel {
    return BunchInstagramViewModelWithMetrics(
        bunchInstagramViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: BunchTikTokViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BunchTikTokViewModel {
    return BunchTikTokViewModelWithMetrics(
        bunchTikTokViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: BunchTwitterViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BunchTwitterViewModel {
    return BunchTwitterViewModelWithMetrics(
        bunchTwitterViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * The default for screenInstanceId is evaluated per call, and only when the caller leaves it out,
 * so passing an explicit id does not advance the shared counter. Leaving it out gives this screen
 * a fresh id distinct from every earlier defaulted wrap. The path default is the empty string.
 */
fun wrapViewModel(
    viewModel: EditProfileViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): EditProfileViewModel {
    return EditProfileViewModelWithMetrics(
        editProfileViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Same defaulting as EditProfileViewModel: an omitted id takes the next counter value.
 */
fun wrapViewModel(
    viewModel: FaqViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): FaqViewModel {
    return FaqViewModelWithMetrics(
        faqViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: ShareSheetAddFriendViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ShareSheetAddFriendViewModel {
    return ShareSheetAddFriendViewModelWithMetrics(
        shareSheetAddFriendViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: ShareSheetProfileDeepLinkViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ShareSheetProfileDeepLinkViewModel {
    return ShareSheetProfileDeepLinkViewModelWithMetrics(
        shareSheetProfileDeepLinkViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: ShareSheetProfilePictureViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): ShareSheetProfilePictureViewModel {
    return ShareSheetProfilePictureViewModelWithMetrics(
        shareSheetProfilePictureViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Both report reason screens draw a new id from the shared counter when none is passed.
 */
fun wrapViewModel(
    viewModel: ReportReasonPickerViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ReportReasonPickerViewModel {
    return ReportReasonPickerViewModelWithMetrics(
        reportReasonPickerViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: ReportReasonTextEntryViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ReportReasonTextEntryViewModel {
    return ReportReasonTextEntryViewModelWithMetrics(
        reportReasonTextEntryViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Reward screens take a fresh counter id by default, so a claimable and a claimed reward screen
 * created in turn get consecutive ids, for example 4 and 5.
 */
fun wrapViewModel(
    viewModel: ClaimableRewardViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ClaimableRewardViewModel {
    return ClaimableRewardViewModelWithMetrics(
        claimableRewardViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: ClaimedRewardViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): ClaimedRewardViewModel {
    return ClaimedRewardViewModelWithMetrics(
        claimedRewardViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Ban and termination screens default to a new counter id; the ban appeal, guidelines and email
 * composer screens further down do not and must be given one.
 */
fun wrapViewModel(
    viewModel: AccountBanViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): AccountBanViewModel {
    return AccountBanViewModelWithMetrics(
        accountBanViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: AccountTerminationViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): AccountTerminationViewModel {
    return AccountTerminationViewModelWithMetrics(
        accountTerminationViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * No defaults: caller supplies both the id and the path.
 */
fun wrapViewModel(
    viewModel: BanAppealViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BanAppealViewModel {
    return BanAppealViewModelWithMetrics(
        banAppealViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: CommunityGuidelinesViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): CommunityGuidelinesViewModel {
    return CommunityGuidelinesViewModelWithMetrics(
        communityGuidelinesViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

fun wrapViewModel(
    viewModel: EmailComposerViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): EmailComposerViewModel {
    return EmailComposerViewModelWithMetrics(
        emailComposerViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Takes the next counter id when the caller omits one.
 */
fun wrapViewModel(
    viewModel: TosWarningViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): TosWarningViewModel {
    return TosWarningViewModelWithMetrics(
        tosWarningViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * The list screen draws a fresh id by default; its item wrappers below need one passed in.
 */
fun wrapViewModel(
    viewModel: BlockedUsersViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int = nextScreenInstanceId++,
    path: String = "",
): BlockedUsersViewModel {
    return BlockedUsersViewModelWithMetrics(
        blockedUsersViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Items of the blocked users list have no defaults, so each item is expected to receive the
 * screenInstanceId and path used for its parent BlockedUsersViewModel rather than drawing a new id
 * per row.
 */
fun wrapViewModel(
    viewModel: BlockedUsersViewModel.ItemViewModel,
    userActionTracker: UserActionTracker,
    screenInstanceId: Int,
    path: String,
): BlockedUsersViewModel.ItemViewModel {
    return BlockedUsersViewModelWithMetrics.ItemViewModelWithMetrics(
        itemViewModel = viewModel,
        userActionTracker = userActionTracker,
        screenInstanceId = screenInstanceId,
        path = path,
    )
}

/**
 * Counter behind every default screenInstanceId in this file. Each call that omits
 * screenInstanceId reads the current value and then adds one, so the first such wrap gets 0, the
 * next 1, and so on, regardless of which view model type is wrapped. It is a plain top-level var
 * with no synchronization, so two threads wrapping at once may read the same value. It is never
 * reset; after Int.MAX_VALUE it wraps round to negative numbers.
 */
private var nextScreenInstanceId: Int = 0
