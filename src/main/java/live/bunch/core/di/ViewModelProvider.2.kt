package live.bunch.core.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import live.bunch.managers.deep_links.FinalDestination
import live.bunch.model.AccountId
import live.bunch.model.PartyId
import live.bunch.model.asset.AssetId
import live.bunch.model.chat.ChatId
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubId
import live.bunch.repository.clubs.ClubsRepository
import live.bunch.repository.metrics.ChatTrackerImpl
import live.bunch.repository.profile.UserProfileRepository
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorAppearanceBuilderImpl
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModelImpl
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModel
import live.bunch.viewmodel.avatar_shuffler.AvatarShufflerViewModelImpl
import live.bunch.viewmodel.changelog.ChangelogViewModel
import live.bunch.viewmodel.changelog.ChangelogViewModelImpl
import live.bunch.viewmodel.chat.ChatViewModel
import live.bunch.viewmodel.chat.ChatViewModelImpl
import live.bunch.viewmodel.chat.ClubChatViewModel
import live.bunch.viewmodel.chat.DirectChatViewModel
import live.bunch.viewmodel.chat.GroupChatViewModel
import live.bunch.viewmodel.clubs.ChangeClubIconViewModel
import live.bunch.viewmodel.clubs.ChangeClubIconViewModelImpl
import live.bunch.viewmodel.dialogs.errors.CameraPermissionRequiredViewModel
import live.bunch.viewmodel.dialogs.errors.PermissionRequiredViewModelImpl
import live.bunch.viewmodel.navigation.NavigationResultProducer
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModel
import live.bunch.viewmodel.party.BreakoutPartyBottomCardViewModelImpl
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModel
import live.bunch.viewmodel.party.dialogs.ChangeOrEndGameViewModelImpl
import live.bunch.viewmodel.settings.BlockedUsersViewModel
import live.bunch.viewmodel.settings.BlockedUsersViewModelImpl
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModel
import live.bunch.viewmodel.space.change_home.ChangeHomeSpaceViewModelImpl
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModel
import live.bunch.viewmodel.space.contextual_home.BunchUserOptionsViewModelImpl
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Factory functions that build view models from the Koin scope, wrapping each in a tracker.
// View models that own a Koin scope get a module and a scope that live as long as the given
// coroutine scope.
class ViewModelProvider internal constructor(private val koinScope: Scope) {

  fun avatarEditorViewModel(
      source: AvatarEditorViewModel.Source,
      finalDestination: FinalDestination?,
      scope: CoroutineScope,
      resultProducer: NavigationResultProducer<Unit>,
  ): AvatarEditorViewModel {
    // Registers the caller's coroutine scope and result producer as scoped definitions, so
    // anything resolved from the view model scope gets these per-call instances.
    val module = module {
      scope<AvatarEditorViewModel> {
        scoped { scope }
        scoped { resultProducer }
      }
    }
    // The module is loaded globally and is only removed by the cleanup coroutine below, so a
    // caller's scope that is never cancelled leaves it loaded.
    koinScope.getKoin().loadModules(listOf(module))

    // Creates a new scope with a random id for each call, so two editors open at once each get
    // their own scoped instances.
    val vmScope = koinScope.getKoin().createScope<AvatarEditorViewModel>()

    // Close the view model scope and drop its module once the caller's scope ends
    scope.launch {
      try {
        // Suspends until the caller's scope is cancelled, so the finally block runs exactly when
        // that scope ends. If the scope is already cancelled, cleanup runs straight away.
        awaitCancellation()
      } finally {
        // The view model scope is closed before its module is unloaded, so its scoped definitions
        // are released while their declarations are still loaded.
        vmScope.close()
        koinScope.getKoin().unloadModules(listOf(module))
      }
    }

    // The view model receives only its Koin scope and resolves its dependencies from it, which is
    // why the module has to be loaded first.
    return AvatarEditorViewModelImpl(vmScope, source, finalDestination)
      .wrapViewModel(koinScope.get())
  }

  fun avatarShufflerViewModel(
      finalDestination: FinalDestination?,
      scope: CoroutineScope,
  ): AvatarShufflerViewModel = AvatarShufflerViewModelImpl(
        koinScope.get(),
        koinScope.get(),
        AvatarEditorAppearanceBuilderImpl(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        scope,
        finalDestination,
      )
      .wrapViewModel(koinScope.get())

  fun blockedUsersViewModel(
      scope: CoroutineScope,
  ): BlockedUsersViewModel = BlockedUsersViewModelImpl(
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        scope,
      )
      .wrapViewModel(koinScope.get())

  /**
   * The result is returned without the tracker wrapper that the other factories apply.
   */
  fun breakoutPartyBottomCardViewModel(
      partyId: PartyId,
      scope: CoroutineScope,
      onSwipeDown: () -> Unit,
      onPartyTapped: (partyId: PartyId) -> Unit,
  ): BreakoutPartyBottomCardViewModel = BreakoutPartyBottomCardViewModelImpl(
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        koinScope.get(),
        partyId,
        scope,
        onSwipeDown,
        onPartyTapped,
        koinScope.get(),
      )

  /**
   * Unlike the other factories, this takes no coroutine scope and loads no module, so nothing here
   * needs cleaning up.
   */
  fun bunchUserOptionsViewModel(
      accountId: AccountId,
      clubId: ClubId?,
      resultProducer: NavigationResultProducer<BunchUserOptionsViewModel.Choice>,
  ): BunchUserOptionsViewModel {
    // Resolved into named locals because the constructor takes them by type and position. Swapping
    // the order would hand over the wrong repository.
    val userProfileRepository: UserProfileRepository = koinScope.get()
    val clubsRepository: ClubsRepository = koinScope.get()
    return BunchUserOptionsViewModelImpl(
          accountId,
          clubId,
          userProfileRepository,
          clubsRepository,
          resultProducer,
        )
        .wrapViewModel(koinScope.get())
  }

  /**
   * The cast picks which view model interface the wrapper is built for. The implementation is
   * assumed to also implement CameraPermissionRequiredViewModel.
   */
  fun cameraPermissionRequiredViewModel(
      resultProducer: NavigationResultProducer<Unit>,
  ): CameraPermissionRequiredViewModel =
      (PermissionRequiredViewModelImpl(resultProducer, koinScope.get()) as CameraPermissionRequiredViewModel)
          .wrapViewModel(koinScope.get())

  fun changeClubIcon(
      scope: CoroutineScope,
      resultProducer: NavigationResultProducer<Unit>,
      icon: ClubIcon,
  ): ChangeClubIconViewModel {
    // Same lifecycle as the avatar editor: the module and scope are tied to the caller's coroutine
    // scope.
    val module = module {
      scope<ChangeClubIconViewModel> {
        scoped { scope }
        scoped { resultProducer }
      }
    }
    koinScope.getKoin().loadModules(listOf(module))

    val vmScope = koinScope.getKoin().createScope<ChangeClubIconViewModel>()

    scope.launch {
      try {
        awaitCancellation()
      } finally {
        vmScope.close()
        koinScope.getKoin().unloadModules(listOf(module))
      }
    }

    return ChangeClubIconViewModelImpl(vmScope, icon)
      .wrapViewModel(koinScope.get())
  }

  fun changeHomeSpaceViewModel(
      focusedMapId: AssetId?,
      scope: CoroutineScope,
      resultProducer: NavigationResultProducer<Unit>,
  ): ChangeHomeSpaceViewModel {
    // Same lifecycle as the avatar editor: the module and scope are tied to the caller's coroutine
    // scope.
    val module = module {
      scope<ChangeHomeSpaceViewModel> {
        scoped { scope }
        scoped { resultProducer }
      }
    }
    koinScope.getKoin().loadModules(listOf(module))

    val vmScope = koinScope.getKoin().createScope<ChangeHomeSpaceViewModel>()

    scope.launch {
      try {
        awaitCancellation()
      } finally {
        vmScope.close()
        koinScope.getKoin().unloadModules(listOf(module))
      }
    }

    return ChangeHomeSpaceViewModelImpl(vmScope, focusedMapId)
      .wrapViewModel(koinScope.get())
  }

  fun changeOrEndGameViewModel(
      resultProducer: NavigationResultProducer<ChangeOrEndGameViewModel.Choice>,
  ): ChangeOrEndGameViewModel = ChangeOrEndGameViewModelImpl(resultProducer)
    .wrapViewModel(koinScope.get())

  fun changelogViewModel(
      coroutineScope: CoroutineScope,
  ): ChangelogViewModel {
    // Only the coroutine scope is registered here, because this view model takes no result
    // producer.
    val module = module {
      scope<ChangelogViewModel> {
        scoped { coroutineScope }
      }
    }
    koinScope.getKoin().loadModules(listOf(module))

    // Named scope, but this is the Koin scope, not the coroutine scope passed in.
    val scope = koinScope.getKoin().createScope<ChangelogViewModel>()

    coroutineScope.launch {
      try {
        awaitCancellation()
      } finally {
        scope.close()
        koinScope.getKoin().unloadModules(listOf(module))
      }
    }

    return ChangelogViewModelImpl(scope)
      .wrapViewModel(koinScope.get())
  }

  fun chat(
      chatId: ChatId,
      resultProducer: NavigationResultProducer<Unit>,
      coroutineScope: CoroutineScope,
  ): ChatViewModel {
    // The tracker shares the chat's coroutine scope, so its work stops when the chat's scope ends.
    val impl =
        ChatViewModelImpl(
            koinScope,
            chatId,
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            koinScope.get(),
            ChatTrackerImpl(
                chatId,
                koinScope.get(),
                koinScope.get(),
                koinScope.get(),
                koinScope.get(),
                koinScope.get(),
                koinScope.get(),
                coroutineScope,
            ),
            coroutineScope,
            resultProducer,
            koinScope.get(),
        )

    // The cast picks which interface the wrapper is built for, one for each kind of chat. The
    // `when` is exhaustive over ChatId, so adding a new kind of chat fails to compile until it
    // gets a branch here.
    return when (chatId) {
      is ChatId.Direct -> (impl as DirectChatViewModel).wrapViewModel(koinScope.get())
      is ChatId.Group -> (impl as GroupChatViewModel).wrapViewModel(koinScope.get())
      is ChatId.Club -> (impl as ClubChatViewModel).wrapViewModel(koinScope.get())
    }
  }
}
