package live.bunch.viewmodel

import live.bunch.metrics.UserActionTracker
import live.bunch.viewmodel.activity.SelectActivityViewModel
import live.bunch.viewmodel.activity.SelectActivityViewModelWithMetrics
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModel
import live.bunch.viewmodel.backpack.BackpackBottomCardViewModelWithMetrics
import live.bunch.viewmodel.chat.ChatViewModel
import live.bunch.viewmodel.chat.ChatViewModelWithMetrics
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModel
import live.bunch.viewmodel.friends.select_friends.SelectFriendsModalViewModelWithMetrics
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModel
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModelWithMetrics
import live.bunch.viewmodel.party.BubbleViewModel
import live.bunch.viewmodel.party.BubbleViewModelWithMetrics
import live.bunch.viewmodel.party.GameBottomCardViewModel
import live.bunch.viewmodel.party.GameBottomCardViewModelWithMetrics
import live.bunch.viewmodel.party.MediaControlsViewModel
import live.bunch.viewmodel.party.MediaControlsViewModelWithMetrics
import live.bunch.viewmodel.party.PartyBottomCardViewModel
import live.bunch.viewmodel.party.PartyBottomCardViewModelWithMetrics
import live.bunch.viewmodel.party.TopBarViewModel
import live.bunch.viewmodel.party.TopBarViewModelWithMetrics
import live.bunch.viewmodel.party.YouTubeBottomCardViewModel
import live.bunch.viewmodel.party.YouTubeBottomCardViewModelWithMetrics
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModel
import live.bunch.viewmodel.user_profile.UserProfileBottomCardViewModelWithMetrics

/**
 * File-private counter that hands out screen instance ids to SelectActivityViewModel wrappers
 * created without an explicit id. It is a plain var with no synchronization, so concurrent callers
 * relying on the default could read the same value before either increments it. It is never reset,
 * so ids keep rising for the life of the process and an Int would wrap past Int.MAX_VALUE to
 * negative values.
 */
private var nextScreenInstanceId = 0

/**
 * Every overload here follows one pattern: it returns a WithMetrics decorator that implements the
 * same interface as its input. Callers can therefore swap the wrapped object in wherever the plain
 * view model was used. The static type of the argument picks the overload at compile time, not its
 * runtime class. A value typed as a parent interface gets the parent's wrapper even if the object
 * is a more specific view model. All four arguments go to the constructor unchanged, and no
 * argument is checked here.
 */
fun wrapViewModel(viewModel: BackpackBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BackpackBottomCardViewModel {
    return BackpackBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Nested view models are wrapped through the WithMetrics class nested inside the parent's wrapper.
 * They are reached with the same four arguments, so a section shares the screenInstanceId and
 * tracker of the card that holds it.
 */
fun wrapViewModel(viewModel: BackpackBottomCardViewModel.SectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BackpackBottomCardViewModel.SectionViewModel {
    return BackpackBottomCardViewModelWithMetrics.SectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: BackpackBottomCardViewModel.BackpackItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BackpackBottomCardViewModel.BackpackItemViewModel {
    return BackpackBottomCardViewModelWithMetrics.BackpackItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: ChatViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel {
    return ChatViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: ChatViewModel.HeaderViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel.HeaderViewModel {
    return ChatViewModelWithMetrics.HeaderViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: ChatViewModel.UserHeaderViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel.UserHeaderViewModel {
    return ChatViewModelWithMetrics.UserHeaderViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: ChatViewModel.GroupHeaderViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel.GroupHeaderViewModel {
    return ChatViewModelWithMetrics.GroupHeaderViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: ChatViewModel.ClubHeaderViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): ChatViewModel.ClubHeaderViewModel {
    return ChatViewModelWithMetrics.ClubHeaderViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectFriendsModalViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel {
    return SelectFriendsModalViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectFriendsModalViewModel.UserItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.UserItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.UserItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectFriendsModalViewModel.FriendsSectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.FriendsSectionViewModel {
    return SelectFriendsModalViewModelWithMetrics.FriendsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Overloads exist at every nesting depth, down to items inside sections. Each level has to be
 * wrapped on its own to be tracked, because wrapping a parent does not reach its children through
 * this function. For a new nested view model type, add a matching overload. Without one, a call
 * site will not compile, or it will fall back to an overload for a supertype if one exists.
 */
fun wrapViewModel(viewModel: SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.FriendsSectionViewModel.FriendItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.FriendsSectionViewModelWithMetrics.FriendItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectFriendsModalViewModel.NoResultsSectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.NoResultsSectionViewModel {
    return SelectFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.NoResultsSectionViewModel.NoResultsItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.NoResultsSectionViewModelWithMetrics.NoResultsItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectFriendsModalViewModel.ZeroItemsSectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.ZeroItemsSectionViewModel {
    return SelectFriendsModalViewModelWithMetrics.ZeroItemsSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.ZeroItemsSectionViewModel.ZeroStateItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.ZeroItemsSectionViewModelWithMetrics.ZeroStateItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectFriendsModalViewModel.UserSectionViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.UserSectionViewModel {
    return SelectFriendsModalViewModelWithMetrics.UserSectionViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectFriendsModalViewModel.SelectedFriendItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectFriendsModalViewModel.SelectedFriendItemViewModel {
    return SelectFriendsModalViewModelWithMetrics.SelectedFriendItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: BreakoutPartyBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BreakoutPartyBottomCardViewModel {
    return BreakoutPartyBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: BreakoutPartyBottomCardViewModel.ParticipantViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BreakoutPartyBottomCardViewModel.ParticipantViewModel {
    return BreakoutPartyBottomCardViewModelWithMetrics.ParticipantViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: BubbleViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): BubbleViewModel {
    return BubbleViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: GameBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): GameBottomCardViewModel {
    return GameBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: MediaControlsViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): MediaControlsViewModel {
    return MediaControlsViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: PartyBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): PartyBottomCardViewModel {
    return PartyBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: TopBarViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): TopBarViewModel {
    return TopBarViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: YouTubeBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): YouTubeBottomCardViewModel {
    return YouTubeBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: UserProfileBottomCardViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): UserProfileBottomCardViewModel {
    return UserProfileBottomCardViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Only this overload draws a default screenInstanceId from the file-level counter. The counter is
 * read and then incremented, so the first call gets 0, the next 1, and so on. Every other overload
 * needs the caller to pass the id it already holds. Nested view models should reuse the id of the
 * screen that contains them so their actions group under one screen instance. The default path is
 * the empty string, marking a root with no parent prefix.
 */
fun wrapViewModel(viewModel: SelectActivityViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int = nextScreenInstanceId++, path: String = ""): SelectActivityViewModel {
    return SelectActivityViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

/**
 * Child view models of SelectActivityViewModel have no default id or path, so they cannot draw a
 * fresh id from the counter. They must receive the parent's screenInstanceId explicitly to be
 * tracked as part of the same screen instance.
 */
fun wrapViewModel(viewModel: SelectActivityViewModel.ItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.ItemViewModel {
    return SelectActivityViewModelWithMetrics.ItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectActivityViewModel.ExperienceCarouselViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.ExperienceCarouselViewModel {
    return SelectActivityViewModelWithMetrics.ExperienceCarouselViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectActivityViewModel.ExperienceCarouselItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.ExperienceCarouselItemViewModel {
    return SelectActivityViewModelWithMetrics.ExperienceCarouselItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectActivityViewModel.InstantGameCarouselViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.InstantGameCarouselViewModel {
    return SelectActivityViewModelWithMetrics.InstantGameCarouselViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectActivityViewModel.InstantGameCarouselItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.InstantGameCarouselItemViewModel {
    return SelectActivityViewModelWithMetrics.InstantGameCarouselItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}

fun wrapViewModel(viewModel: SelectActivityViewModel.YouTubeActivityItemViewModel, userActionTracker: UserActionTracker, screenInstanceId: Int, path: String): SelectActivityViewModel.YouTubeActivityItemViewModel {
    return SelectActivityViewModelWithMetrics.YouTubeActivityItemViewModelWithMetrics(viewModel, userActionTracker, screenInstanceId, path)
}
