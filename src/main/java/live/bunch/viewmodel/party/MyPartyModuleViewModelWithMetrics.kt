/*
 * Wraps each part of the party module's view-model tree in a decorator that reports user actions
 * to a UserActionTracker and then delegates to the wrapped instance. Each wrapper builds a dotted
 * path from its parent's path plus its own fixed segment. It derives a ScreenMetadata from that
 * path and its instanceId, and gives that metadata to the wrapped object if the object is
 * ScreenMetadataAware. Action callbacks first record an event named by the path plus an action
 * segment, then forward the call unchanged. Flow properties are read from the wrapped object on
 * first access and cached, and flows that carry lists of child view models pass each child through
 * wrapAnyViewModel with this wrapper's tracker, instanceId and path.
 */
package live.bunch.viewmodel.party

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.Presence
import live.bunch.model.ProfilePicture
import live.bunch.model.Timestamp
import live.bunch.model.URL
import live.bunch.model.space.SpaceLocation
import live.bunch.viewmodel.wrapAnyViewModel
import live.bunch.viewmodel.wrapViewModel
import live.bunch.viewmodel.profile.DiffableProfilePicture

/**
 * Decorates the top-level module view model. The init block runs during construction, so the
 * wrapped object has its metadata before any flow or action is used through this wrapper.
 * userActionTracker and instanceId are public because the section-wrapping lambda reads them
 * through its metrics argument.
 */
class MyPartyModuleViewModelWithMetrics(
  private val original: MyPartyModuleViewModel,
  val userActionTracker: UserActionTracker,
  val instanceId: Int,
  parentPath: String
) : MyPartyModuleViewModel, ScreenMetadataProvider {
  /**
   * Built again on every read rather than stored. The second field is the last dotted segment of
   * path and the third is the first segment. For parentPath "Home.Feed" the path is
   * "Home.Feed.MyPartyModule", which gives (instanceId, "MyPartyModule", "Home"), so the middle
   * segment is dropped. With an empty parentPath both fields are "MyPartyModule".
   */
  override val metadata: ScreenMetadata
    get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

  /**
   * An empty parentPath makes this segment the root, so no leading dot appears; otherwise the
   * segment is added after a dot. This property must stay above the init block. Kotlin runs
   * property initializers and init blocks in source order, and the metadata getter used in init
   * reads path.
   */
  val path = if (parentPath.isEmpty()) "MyPartyModule" else "$parentPath.MyPartyModule"

  /**
   * Gives the derived metadata to the wrapped object once, at construction. Objects that don't
   * implement ScreenMetadataAware are left untouched and never receive it.
   */
  init {
    if (original is ScreenMetadataAware) {
      original.metadata = metadata
    }
  }

  /**
   * The event is tracked before delegation. It is therefore recorded even if the wrapped handler
   * throws, while an exception from the tracker stops the handler from running. With parentPath
   * "Home" the action name is "Home.MyPartyModule.ChatList".
   */
  override fun onChatListTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.ChatList", UserActionVerb.TAPPED)

    original.onChatListTapped()
  }

  /**
   * Uses the same record-then-forward order. The action name ends in ".AddFriends", the same
   * suffix the add-friends item wrappers use; those events differ only in their own path segment.
   */
  override fun onAddFriendsTapped() {
    userActionTracker.userPerformedAction(metadata, "$path.AddFriends", UserActionVerb.TAPPED)

    original.onAddFriendsTapped()
  }

  /**
   * Logged with the CHANGED verb. The new Boolean goes only to the wrapped handler, so the tracker
   * learns that focus changed but not whether it was gained or lost.
   */
  override fun onIsSearchFocusChanged(value: Boolean) {
    userActionTracker.userPerformedAction(metadata, "$path.IsSearchFocus", UserActionVerb.CHANGED)

    original.onIsSearchFocusChanged(value)
  }

  /**
   * The search text is never sent to the tracker. Only the fixed action name ending in
   * ".MyPartyModule.SearchTerm" is recorded, so each call produces one event whatever the text is.
   */
  override fun onSearchTermChanged(searchTerm: String) {
    userActionTracker.userPerformedAction(metadata, "$path.SearchTerm", UserActionVerb.CHANGED)

    original.onSearchTermChanged(searchTerm)
  }

  /**
   * Returns the flow it is given unchanged, so the exposed search term emits exactly what the
   * wrapped object emits. All the other single-value map lambdas in this file work the same way.
   */
  private val searchTermMap = {
        it: Flow<String> ->
    
    it
  }
  
  /**
   * Because of lazy, original.searchTerm is read only on first access, and the same Flow instance
   * is returned afterwards. If the wrapped object later exposes a different flow, this wrapper
   * keeps returning the first one.
   */
  override val searchTerm by lazy {
    searchTermMap(original.searchTerm)
  }

  /**
   * Maps every emitted section list to a new list of the same length and order, passing each
   * section to wrapAnyViewModel with the tracker, instanceId and this module's path. Wrapping runs
   * on every emission, so each new list produces fresh wrapper objects, and an empty list stays
   * empty.
   */
  private val sectionsMap = {
        it: Flow<List<MyPartyModuleViewModel.MyPartySectionViewModel>>, metrics: MyPartyModuleViewModelWithMetrics ->
    it
        .map { it.map { it -> wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, path) } }
  }
  
  /**
   * Passes this so the lambda can read the public tracker and instanceId. Flow.map is a cold
   * operator, so no section is wrapped until a collector starts collecting.
   */
  override val sections by lazy {
    sectionsMap(original.sections, this)
  }

  private val isAddFriendsButtonSelectedMap = {
        it: Flow<Boolean> ->
    
    it
  }
  
  /**
   * The flow is passed through as-is and cached on first read. No tracking is attached to the
   * values it emits.
   */
  override val isAddFriendsButtonSelected by lazy {
    isAddFriendsButtonSelectedMap(original.isAddFriendsButtonSelected)
  }

  private val unreadChatsCountMap = {
        it: Flow<Int> ->
    
    it
  }
  
  /**
   * The count is forwarded unchanged; negative or large values are not clamped or changed here.
   */
  override val unreadChatsCount by lazy {
    unreadChatsCountMap(original.unreadChatsCount)
  }

  /**
   * Item wrapper with a single action. Unlike the section wrappers, it keeps its tracker,
   * instanceId and path private because it has no child lists to wrap.
   */
  class AddFriendsPartyItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.AddFriendsPartyItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.AddFriendsPartyItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * For a parentPath of "Home.MyPartyModule" this gives
     * "Home.MyPartyModule.AddFriendsPartyItem". The metadata then carries "AddFriendsPartyItem"
     * and "Home".
     */
    private val path = if (parentPath.isEmpty()) "AddFriendsPartyItem" else "$parentPath.AddFriendsPartyItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override fun onAddFriendsTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.AddFriends", UserActionVerb.TAPPED)

      original.onAddFriendsTapped()
    }

    /**
     * Read from the wrapped object once and cached, so the wrapper keeps reporting the key it
     * first saw. If the wrapped key could change, diffing through this wrapper would use the old
     * value.
     */
    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Wraps a friend row. Five tap handlers each log a distinct suffix (Profile, Item, Knock, Join,
   * Wave) before forwarding, and thirteen flows are passed through untouched and cached on first
   * access.
   */
  class FriendItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.FriendItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.FriendItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    private val path = if (parentPath.isEmpty()) "FriendItem" else "$parentPath.FriendItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override fun onProfileTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)

      original.onProfileTapped()
    }

    /**
     * onItemTapped and onProfileTapped log separate suffixes, so a tap on the row and a tap on the
     * profile stay distinct in the tracker.
     */
    override fun onItemTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)

      original.onItemTapped()
    }

    /**
     * Knock and Join taps are recorded whatever actionType, isActionButtonLoading or
     * isActionButtonEnabled last emitted; the wrapper does not check button state before tracking
     * or forwarding.
     */
    override fun onKnockTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Knock", UserActionVerb.TAPPED)

      original.onKnockTapped()
    }

    override fun onJoinTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Join", UserActionVerb.TAPPED)

      original.onJoinTapped()
    }

    override fun onWaveTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Wave", UserActionVerb.TAPPED)

      original.onWaveTapped()
    }

    private val profilePictureMap = {
          it: Flow<ProfilePicture>->
      
      it
    }
    
    override val profilePicture by lazy {
      profilePictureMap(original.profilePicture)
    }

    /**
     * Nullable flows such as displayName and lastSeen pass null emissions through untouched; no
     * default value is put in their place.
     */
    private val displayNameMap = {
          it: Flow<String?>->
      
      it
    }
    
    override val displayName by lazy {
      displayNameMap(original.displayName)
    }

    private val lastSeenMap = {
          it: Flow<Timestamp?>->
      
      it
    }
    
    override val lastSeen by lazy {
      lastSeenMap(original.lastSeen)
    }

    private val isNewFriendMap = {
          it: Flow<Boolean>->
      
      it
    }
    
    override val isNewFriend by lazy {
      isNewFriendMap(original.isNewFriend)
    }

    private val unreadMessageCountMap = {
          it: Flow<Int>->
      
      it
    }
    
    override val unreadMessageCount by lazy {
      unreadMessageCountMap(original.unreadMessageCount)
    }

    private val presenceMap = {
          it: Flow<Presence>->
      
      it
    }
    
    override val presence by lazy {
      presenceMap(original.presence)
    }

    private val gameIconUrlMap = {
          it: Flow<URL?>->
      
      it
    }
    
    override val gameIconUrl by lazy {
      gameIconUrlMap(original.gameIconUrl)
    }

    private val gameNameMap = {
          it: Flow<String?>->
      
      it
    }
    
    override val gameName by lazy {
      gameNameMap(original.gameName)
    }

    private val isRoomLockedMap = {
          it: Flow<Boolean>->
      
      it
    }
    
    override val isRoomLocked by lazy {
      isRoomLockedMap(original.isRoomLocked)
    }

    private val locationMap = {
          it: Flow<SpaceLocation?>->
      
      it
    }
    
    override val location by lazy {
      locationMap(original.location)
    }

    private val actionTypeMap = {
          it: Flow<JoinActionType>->
      
      it
    }
    
    override val actionType by lazy {
      actionTypeMap(original.actionType)
    }

    private val isActionButtonLoadingMap = {
          it: Flow<Boolean>->
      
      it
    }
    
    override val isActionButtonLoading by lazy {
      isActionButtonLoadingMap(original.isActionButtonLoading)
    }

    private val isActionButtonEnabledMap = {
          it: Flow<Boolean>->
      
      it
    }
    
    override val isActionButtonEnabled by lazy {
      isActionButtonEnabledMap(original.isActionButtonEnabled)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Has the same single AddFriends action as AddFriendsPartyItemViewModelWithMetrics. Only the
   * path segment "InviteFriendsPartyItem" tells their events apart.
   */
  class InviteFriendsPartyItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.InviteFriendsPartyItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.InviteFriendsPartyItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    private val path = if (parentPath.isEmpty()) "InviteFriendsPartyItem" else "$parentPath.InviteFriendsPartyItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override fun onAddFriendsTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.AddFriends", UserActionVerb.TAPPED)

      original.onAddFriendsTapped()
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Section wrapper with no actions of its own. It exposes tracker, instanceId and path publicly
   * so its items lambda can read them through the metrics argument.
   */
  class InviteFriendsSectionViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.InviteFriendsSectionViewModel,
    val userActionTracker: UserActionTracker,
    val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.InviteFriendsSectionViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    val path = if (parentPath.isEmpty()) "InviteFriendsSection" else "$parentPath.InviteFriendsSection"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    /**
     * Wraps each emitted item list element by element, passing this section's path together with
     * the tracker and instanceId. Order and length are kept, and items are never filtered or
     * added.
     */
    private val itemsMap = {
          it: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>, metrics: InviteFriendsSectionViewModelWithMetrics->
      it
          .map { it.map { it -> wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, path) } }
    }
    
    override val items by lazy {
      itemsMap(original.items, this)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Has no actions or flows. Construction only gives metadata to the wrapped object, and
   * diffableKey is forwarded and cached.
   */
  class LoadingItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.LoadingItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.LoadingItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    private val path = if (parentPath.isEmpty()) "LoadingItem" else "$parentPath.LoadingItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Has the same shape as the loading wrapper, with the segment "MyPartyItem"; it records nothing
   * on its own.
   */
  class MyPartyItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.MyPartyItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.MyPartyItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    private val path = if (parentPath.isEmpty()) "MyPartyItem" else "$parentPath.MyPartyItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Wraps one entry of the module's sections flow. Its items flow is wrapped again on each
   * emission, like the other section wrappers.
   */
  class MyPartySectionViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.MyPartySectionViewModel,
    val userActionTracker: UserActionTracker,
    val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.MyPartySectionViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    val path = if (parentPath.isEmpty()) "MyPartySection" else "$parentPath.MyPartySection"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    private val itemsMap = {
          it: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>, metrics: MyPartySectionViewModelWithMetrics->
      it
          .map { it.map { it -> wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, path) } }
    }
    
    override val items by lazy {
      itemsMap(original.items, this)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Row shown for a search with no results. It logs AddFriends taps and passes the search-term
   * flow through, so the term shown matches what the wrapped object emits.
   */
  class NoFriendResultsPartyItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.NoFriendResultsPartyItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.NoFriendResultsPartyItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    private val path = if (parentPath.isEmpty()) "NoFriendResultsPartyItem" else "$parentPath.NoFriendResultsPartyItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override fun onAddFriendsTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.AddFriends", UserActionVerb.TAPPED)

      original.onAddFriendsTapped()
    }

    private val searchTermMap = {
          it: Flow<String>->
      
      it
    }
    
    override val searchTerm by lazy {
      searchTermMap(original.searchTerm)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  class NoFriendResultsSectionViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.NoFriendResultsSectionViewModel,
    val userActionTracker: UserActionTracker,
    val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.NoFriendResultsSectionViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    val path = if (parentPath.isEmpty()) "NoFriendResultsSection" else "$parentPath.NoFriendResultsSection"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    private val itemsMap = {
          it: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>, metrics: NoFriendResultsSectionViewModelWithMetrics->
      it
          .map { it.map { it -> wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, path) } }
    }
    
    override val items by lazy {
      itemsMap(original.items, this)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  class OnlineFriendsSectionViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.OnlineFriendsSectionViewModel,
    val userActionTracker: UserActionTracker,
    val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.OnlineFriendsSectionViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    val path = if (parentPath.isEmpty()) "OnlineFriendsSection" else "$parentPath.OnlineFriendsSection"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    private val itemsMap = {
          it: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>, metrics: OnlineFriendsSectionViewModelWithMetrics->
      it
          .map { it.map { it -> wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, path) } }
    }
    
    override val items by lazy {
      itemsMap(original.items, this)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Wraps a party row. It has four tap handlers, eight pass-through flows, and a participants flow
   * whose list elements are wrapped with this wrapper's path. Its tracker, instanceId and path are
   * public because participantsMap reads them through the metrics argument.
   */
  class PartyItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.PartyItemViewModel,
    val userActionTracker: UserActionTracker,
    val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.PartyItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    val path = if (parentPath.isEmpty()) "PartyItem" else "$parentPath.PartyItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override fun onProfileTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)

      original.onProfileTapped()
    }

    override fun onPartyTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Party", UserActionVerb.TAPPED)

      original.onPartyTapped()
    }

    override fun onKnockTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Knock", UserActionVerb.TAPPED)

      original.onKnockTapped()
    }

    override fun onJoinTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Join", UserActionVerb.TAPPED)

      original.onJoinTapped()
    }

    /**
     * Wraps participant view models for each emitted list. Order and length are kept, and an empty
     * participant list is emitted as an empty list.
     */
    private val participantsMap = {
          it: Flow<List<MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel>>, metrics: PartyItemViewModelWithMetrics->
      it
          .map { it.map { it -> wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, path) } }
    }
    
    /**
     * Passing this gives the lambda the public tracker and instanceId. The lambda reads path
     * directly from the enclosing instance.
     */
    override val participants by lazy {
      participantsMap(original.participants, this)
    }

    private val presenceMap = {
          it: Flow<Presence>->
      
      it
    }
    
    override val presence by lazy {
      presenceMap(original.presence)
    }

    private val gameIconUrlMap = {
          it: Flow<URL?>->
      
      it
    }
    
    override val gameIconUrl by lazy {
      gameIconUrlMap(original.gameIconUrl)
    }

    private val gameNameMap = {
          it: Flow<String?>->
      
      it
    }
    
    override val gameName by lazy {
      gameNameMap(original.gameName)
    }

    private val isRoomLockedMap = {
          it: Flow<Boolean>->
      
      it
    }
    
    override val isRoomLocked by lazy {
      isRoomLockedMap(original.isRoomLocked)
    }

    private val locationMap = {
          it: Flow<SpaceLocation?>->
      
      it
    }
    
    override val location by lazy {
      locationMap(original.location)
    }

    private val actionTypeMap = {
          it: Flow<JoinActionType>->
      
      it
    }
    
    override val actionType by lazy {
      actionTypeMap(original.actionType)
    }

    private val isActionButtonLoadingMap = {
          it: Flow<Boolean>->
      
      it
    }
    
    override val isActionButtonLoading by lazy {
      isActionButtonLoadingMap(original.isActionButtonLoading)
    }

    private val isActionButtonEnabledMap = {
          it: Flow<Boolean>->
      
      it
    }
    
    override val isActionButtonEnabled by lazy {
      isActionButtonEnabledMap(original.isActionButtonEnabled)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the party wrapper and is built
     * on its own. It has no tap handlers, so it records no actions; it only gives the wrapped
     * object its metadata and forwards four flows.
     */
    class ParticipantViewModelWithMetrics(
      private val original: MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel,
      private val userActionTracker: UserActionTracker,
      private val instanceId: Int,
      parentPath: String
    ) : MyPartyModuleViewModel.PartyItemViewModel.ParticipantViewModel, ScreenMetadataProvider {
      override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

      /**
       * The "Participant" segment is added to whatever parentPath the creator passes; the
       * enclosing party wrapper does not supply it.
       */
      private val path = if (parentPath.isEmpty()) "Participant" else "$parentPath.Participant"

      init {
        if (original is ScreenMetadataAware) {
          original.metadata = metadata
        }
      }

      private val displayNameMap = {
            it: Flow<String>->
        
        it
      }
      
      override val displayName by lazy {
        displayNameMap(original.displayName)
      }

      private val profilePictureMap = {
            it: Flow<DiffableProfilePicture>->
        
        it
      }
      
      override val profilePicture by lazy {
        profilePictureMap(original.profilePicture)
      }

      private val isGuestMap = {
            it: Flow<Boolean>->
        
        it
      }
      
      override val isGuest by lazy {
        isGuestMap(original.isGuest)
      }

      private val isCurrentUserMap = {
            it: Flow<Boolean>->
        
        it
      }
      
      override val isCurrentUser by lazy {
        isCurrentUserMap(original.isCurrentUser)
      }

    }

  }

  /**
   * Wraps the search-results section. Its items are wrapped again on each emission, and none of
   * its own members record actions.
   */
  class SearchFriendsSectionViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.SearchFriendsSectionViewModel,
    val userActionTracker: UserActionTracker,
    val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.SearchFriendsSectionViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    val path = if (parentPath.isEmpty()) "SearchFriendsSection" else "$parentPath.SearchFriendsSection"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    private val itemsMap = {
          it: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>, metrics: SearchFriendsSectionViewModelWithMetrics->
      it
          .map { it.map { it -> wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, path) } }
    }
    
    override val items by lazy {
      itemsMap(original.items, this)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Logs Item taps and forwards the nullable game image URL flow unchanged.
   */
  class SharePartyItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.SharePartyItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.SharePartyItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    private val path = if (parentPath.isEmpty()) "SharePartyItem" else "$parentPath.SharePartyItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override fun onItemTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Item", UserActionVerb.TAPPED)

      original.onItemTapped()
    }

    private val gameImageUrlMap = {
          it: Flow<URL?>->
      
      it
    }
    
    override val gameImageUrl by lazy {
      gameImageUrlMap(original.gameImageUrl)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Wraps a suggested-friend row: one tracked tap, three pass-through flows, and a child
   * add-friend view model that is wrapped once.
   */
  class SuggestedFriendsPartyItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    private val path = if (parentPath.isEmpty()) "SuggestedFriendsPartyItem" else "$parentPath.SuggestedFriendsPartyItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override fun onProfileTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)

      original.onProfileTapped()
    }

    private val displayNameMap = {
          it: Flow<String>->
      
      it
    }
    
    override val displayName by lazy {
      displayNameMap(original.displayName)
    }

    private val profilePictureMap = {
          it: Flow<ProfilePicture>->
      
      it
    }
    
    override val profilePicture by lazy {
      profilePictureMap(original.profilePicture)
    }

    private val statusMap = {
          it: Flow<MyPartyModuleViewModel.SuggestedFriendsPartyItemViewModel.Status>->
      
      it
    }
    
    override val status by lazy {
      statusMap(original.status)
    }

    /**
     * Wrapped once, on first access, through the wrapViewModel extension with this row's path.
     * Later reads return the same wrapper, so the child is not wrapped again on each read.
     */
    override val addFriendViewModel by lazy { original.addFriendViewModel
          .wrapViewModel(userActionTracker, instanceId, path) }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  class SuggestedFriendsSectionViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.SuggestedFriendsSectionViewModel,
    val userActionTracker: UserActionTracker,
    val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.SuggestedFriendsSectionViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    val path = if (parentPath.isEmpty()) "SuggestedFriendsSection" else "$parentPath.SuggestedFriendsSection"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    private val itemsMap = {
          it: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>, metrics: SuggestedFriendsSectionViewModelWithMetrics->
      it
          .map { it.map { it -> wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, path) } }
    }
    
    override val items by lazy {
      itemsMap(original.items, this)
    }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * Wraps a user row with one tracked tap, four pass-through flows and a child add-friend view
   * model wrapped once.
   */
  class UsersOnBunchPartyItemViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.UsersOnBunchPartyItemViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    private val path = if (parentPath.isEmpty()) "UsersOnBunchPartyItem" else "$parentPath.UsersOnBunchPartyItem"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    override fun onProfileTapped() {
      userActionTracker.userPerformedAction(metadata, "$path.Profile", UserActionVerb.TAPPED)

      original.onProfileTapped()
    }

    private val displayNameMap = {
          it: Flow<String>->
      
      it
    }
    
    override val displayName by lazy {
      displayNameMap(original.displayName)
    }

    private val profilePictureMap = {
          it: Flow<ProfilePicture>->
      
      it
    }
    
    override val profilePicture by lazy {
      profilePictureMap(original.profilePicture)
    }

    /**
     * mutualFriends may emit null. It is forwarded as-is; null is not turned into zero.
     */
    private val mutualFriendsMap = {
          it: Flow<Int?>->
      
      it
    }
    
    override val mutualFriends by lazy {
      mutualFriendsMap(original.mutualFriends)
    }

    private val usernameMap = {
          it: Flow<String>->
      
      it
    }
    
    override val username by lazy {
      usernameMap(original.username)
    }

    /**
     * Wrapped once in the same way as the suggested-friend row, with this row's
     * "UsersOnBunchPartyItem" path as the prefix.
     */
    override val addFriendViewModel by lazy { original.addFriendViewModel
          .wrapViewModel(userActionTracker, instanceId, path) }

    override val diffableKey by lazy {
      original.diffableKey
    }

  }

  /**
   * The last of the section wrappers. It has no actions, and its items are wrapped again on each
   * emission like the other sections.
   */
  class UsersOnBunchSectionViewModelWithMetrics(
    private val original: MyPartyModuleViewModel.UsersOnBunchSectionViewModel,
    val userActionTracker: UserActionTracker,
    val instanceId: Int,
    parentPath: String
  ) : MyPartyModuleViewModel.UsersOnBunchSectionViewModel, ScreenMetadataProvider {
    override val metadata: ScreenMetadata
      get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    val path = if (parentPath.isEmpty()) "UsersOnBunchSection" else "$parentPath.UsersOnBunchSection"

    init {
      if (original is ScreenMetadataAware) {
        original.metadata = metadata
      }
    }

    /**
     * A list of three items emits three wrappers in the same order. The section itself adds no
     * entries and filters none out.
     */
    private val itemsMap = {
          it: Flow<List<MyPartyModuleViewModel.MyPartyItemViewModel>>, metrics: UsersOnBunchSectionViewModelWithMetrics->
      it
          .map { it.map { it -> wrapAnyViewModel(it, metrics.userActionTracker, metrics.instanceId, path) } }
    }
    
    override val items by lazy {
      itemsMap(original.items, this)
    }

    /**
     * Cached from the wrapped section on first access, as every diffableKey in this file is.
     */
    override val diffableKey by lazy {
      original.diffableKey
    }

  }

}
