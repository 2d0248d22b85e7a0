/*
 * Decorates an onboarding add-friends view model tree so that user actions are reported to a
 * UserActionTracker and everything else passes through unchanged. The root wrapper builds a
 * dot-separated path, and each section and item wrapper extends its parent's path with its own
 * segment. Every wrapper shares the root's instanceId. Flows are forwarded lazily, and lists are
 * rewritten so that each recognised section or item is wrapped in its matching metrics class. Each
 * tap or change is logged under "<path>.<Action>" before the call reaches the wrapped model, and
 * unrecognised list elements are returned as they are.
 */
package live.bunch.viewmodel.onboarding.add_friend

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.lists.DiffableKey

// Wraps an OnboardingAddFriendsViewModel and reports user actions to the UserActionTracker.
class OnboardingAddFriendsViewModelWithMetrics(private val original: OnboardingAddFriendsViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : OnboardingAddFriendsViewModel, ScreenMetadataProvider {
    /**
     * The root path is just the segment when the parent path is empty. For example, parentPath ""
     * gives "OnboardingAddFriends", and parentPath "Main" gives "Main.OnboardingAddFriends".
     * Sections receive this path as their parentPath. This property must stay declared above init,
     * because init calls getMetadata, which reads path, and Kotlin runs initializers in
     * declaration order.
     */
    internal val path = if (parentPath.isEmpty()) "OnboardingAddFriends" else "${parentPath}.OnboardingAddFriends"

    /**
     * The metadata is pushed to the wrapped model once, at construction. A wrapper rebuilt later
     * therefore pushes it again to the same original.
     */
    init {
        // If the wrapped item declares conformance to ScreenMetadataAware, pass our metadata along to it
        if (original is ScreenMetadataAware) {
            original.setMetadata(metadata)
        }
    }

    /**
     * The path is re-split on every call. The last segment names this wrapper, and the first
     * segment names the screen. With path "OnboardingAddFriends" both values are
     * "OnboardingAddFriends". With "OnboardingAddFriends.AddFriendsSection.InviteContactItem",
     * className is "InviteContactItem" and screenName is "OnboardingAddFriends".
     */
    override val metadata: ScreenMetadata get() {
        val className = path.split(".").last()
        val screenName = path.split(".").first()
        return ScreenMetadata(instanceId, className, screenName)
    }

    /**
     * Item wrapper that only forwards its key and reports metadata, because its interface exposes
     * no action to track. Its path is the section path plus ".OnboardingAddFriendsItem".
     */
    class OnboardingAddFriendsItemViewModelWithMetrics(private val original: OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "OnboardingAddFriendsItem" else "${parentPath}.OnboardingAddFriendsItem"

        init {
            // If the wrapped item declares conformance to ScreenMetadataAware, pass our metadata along to it
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata get() {
            val className = path.split(".").last()
            val screenName = path.split(".").first()
            return ScreenMetadata(instanceId, className, screenName)
        }

         /**
          * The key is read from the original once and then cached. A wrapper rebuilt on a later
          * emission still reports the same key as the item it wraps.
          */
         override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }
    }

    /**
     * Section wrapper whose item list has a single element type, so every element is wrapped
     * without a type check.
     */
    class OnboardingAddFriendsSectionViewModelWithMetrics(private val original: OnboardingAddFriendsViewModel.OnboardingAddFriendsSectionViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : OnboardingAddFriendsViewModel.OnboardingAddFriendsSectionViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "OnboardingAddFriendsSection" else "${parentPath}.OnboardingAddFriendsSection"

        init {
            // If the wrapped item declares conformance to ScreenMetadataAware, pass our metadata along to it
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata get() {
            val className = path.split(".").last()
            val screenName = path.split(".").first()
            return ScreenMetadata(instanceId, className, screenName)
        }

         /**
          * Mapping with the identity lambda gives a new Flow that emits the original's values
          * unchanged. Thanks to lazy, the same Flow instance is returned on every access.
          */
         override val contactSelections: Flow<List<Any>> by lazy {
                original.contactSelections.map { it }
            }
            /**
             * Each emitted list produces fresh item wrappers, one per element and in the same
             * order. An empty list maps to an empty list. The section's own path becomes each
             * item's parentPath, giving
             * "OnboardingAddFriends.OnboardingAddFriendsSection.OnboardingAddFriendsItem".
             */
            override val items: Flow<List<OnboardingAddFriendsViewModel.OnboardingAddFriendsItemViewModel>> by lazy {
                original.items.map { items ->
                    items.map {
                        OnboardingAddFriendsViewModelWithMetrics.OnboardingAddFriendsItemViewModelWithMetrics(original = it, userActionTracker = userActionTracker, instanceId = instanceId, parentPath = path)
                    }
                }
            }
            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }
    }

    /**
     * Section wrapper whose items are untyped, so it picks the wrapper for each element by its
     * runtime type.
     */
    class AddFriendsSectionViewModelWithMetrics(private val original: OnboardingAddFriendsViewModel.AddFriendsSectionViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : OnboardingAddFriendsViewModel.AddFriendsSectionViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "AddFriendsSection" else "${parentPath}.AddFriendsSection"

        init {
            // If the wrapped item declares conformance to ScreenMetadataAware, pass our metadata along to it
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata get() {
            val className = path.split(".").last()
            val screenName = path.split(".").first()
            return ScreenMetadata(instanceId, className, screenName)
        }

         override val contactSelections: Flow<List<Any>> by lazy {
                original.contactSelections.map { it }
            }
            // Wraps each list item in its metrics-reporting counterpart
            override val items: Flow<List<Any>> by lazy {
                // The when checks the branches in order, and the first match wins. An element of
                // none of the three item types is passed through unwrapped, so its taps are not
                // tracked here. Wrappers are rebuilt on every emission of the original list.
                original.items.map { items ->
                    items.map { item ->
                        when (item) {
                            is OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.FriendProspectItemViewModel -> OnboardingAddFriendsViewModelWithMetrics.AddFriendsSectionViewModelWithMetrics.FriendProspectItemViewModelWithMetrics(original = item, userActionTracker = userActionTracker, instanceId = instanceId, parentPath = path)
                            is OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.InviteContactItemViewModel -> OnboardingAddFriendsViewModelWithMetrics.AddFriendsSectionViewModelWithMetrics.InviteContactItemViewModelWithMetrics(original = item, userActionTracker = userActionTracker, instanceId = instanceId, parentPath = path)
                            is OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.LocalContactItemViewModel -> OnboardingAddFriendsViewModelWithMetrics.AddFriendsSectionViewModelWithMetrics.LocalContactItemViewModelWithMetrics(original = item, userActionTracker = userActionTracker, instanceId = instanceId, parentPath = path)
                            else -> item
                        }
                    }
                }
            }
            /**
             * The section's list identity stays that of the original, because the key is forwarded
             * rather than derived from the wrapper.
             */
            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }

        /**
         * This item's path becomes "OnboardingAddFriends.AddFriendsSection.InviteContactItem" when
         * it is reached through the root and the add-friends section.
         */
        class InviteContactItemViewModelWithMetrics(private val original: OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.InviteContactItemViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.InviteContactItemViewModel, ScreenMetadataProvider {
            internal val path = if (parentPath.isEmpty()) "InviteContactItem" else "${parentPath}.InviteContactItem"

            init {
                // If the wrapped item declares conformance to ScreenMetadataAware, pass our metadata along to it
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata get() {
                val className = path.split(".").last()
                val screenName = path.split(".").first()
                return ScreenMetadata(instanceId, className, screenName)
            }

             /**
              * All of these value flows are plain pass-throughs. Only onActionTapped adds
              * behaviour.
              */
             override val profilePicture: Flow<android.net.Uri?> by lazy {
                    original.profilePicture.map { it }
                }
                override val displayName: Flow<String> by lazy {
                    original.displayName.map { it }
                }
                override val bunchFriendCount: Flow<String?> by lazy {
                    original.bunchFriendCount.map { it }
                }
                override val isActionButtonLoading: Flow<Boolean> by lazy {
                    original.isActionButtonLoading.map { it }
                }
                override val diffableKey: DiffableKey by lazy {
                    original.diffableKey
                }
                /**
                 * The action is recorded before the original handles the tap. It is therefore
                 * logged even if the original then throws. The event name is the full path plus
                 * ".Action", for example
                 * "OnboardingAddFriends.AddFriendsSection.InviteContactItem.Action".
                 */
                override fun onActionTapped() {
                    userActionTracker.userPerformedAction(metadata, "${path}.Action", UserActionVerb.TAPPED)
                    original.onActionTapped()
                }
        }

        /**
         * This wrapper has the same shape as the invite item but a different path segment, so its
         * taps log as "<section path>.LocalContactItem.Action".
         */
        class LocalContactItemViewModelWithMetrics(private val original: OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.LocalContactItemViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.LocalContactItemViewModel, ScreenMetadataProvider {
            internal val path = if (parentPath.isEmpty()) "LocalContactItem" else "${parentPath}.LocalContactItem"

            init {
                // If the wrapped item declares conformance to ScreenMetadataAware, pass our metadata along to it
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata get() {
                val className = path.split(".").last()
                val screenName = path.split(".").first()
                return ScreenMetadata(instanceId, className, screenName)
            }

             override val displayName: Flow<String> by lazy {
                    original.displayName.map { it }
                }
                override val bunchFriendCount: Flow<String?> by lazy {
                    original.bunchFriendCount.map { it }
                }
                /**
                 * Selection state is only forwarded. Selecting or deselecting through
                 * onActionTapped is logged as a generic TAPPED, with no selected value attached.
                 */
                override val isSelected: Flow<Boolean> by lazy {
                    original.isSelected.map { it }
                }
                override val diffableKey: DiffableKey by lazy {
                    original.diffableKey
                }
                /**
                 * This follows the same order as the other items: the tracker is called first,
                 * then the wrapped model.
                 */
                override fun onActionTapped() {
                    userActionTracker.userPerformedAction(metadata, "${path}.Action", UserActionVerb.TAPPED)
                    original.onActionTapped()
                }
        }

        /**
         * This wrapper mirrors the other two item wrappers, using the "FriendProspectItem" segment
         * for both its path and its className.
         */
        class FriendProspectItemViewModelWithMetrics(private val original: OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.FriendProspectItemViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : OnboardingAddFriendsViewModel.AddFriendsSectionViewModel.FriendProspectItemViewModel, ScreenMetadataProvider {
            internal val path = if (parentPath.isEmpty()) "FriendProspectItem" else "${parentPath}.FriendProspectItem"

            init {
                // If the wrapped item declares conformance to ScreenMetadataAware, pass our metadata along to it
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata get() {
                val className = path.split(".").last()
                val screenName = path.split(".").first()
                return ScreenMetadata(instanceId, className, screenName)
            }

             override val profilePicture: Flow<android.net.Uri?> by lazy {
                    original.profilePicture.map { it }
                }
                override val displayName: Flow<String> by lazy {
                    original.displayName.map { it }
                }
                /**
                 * A null contacts name is emitted as null, because the identity map does not
                 * filter values.
                 */
                override val contactsName: Flow<String?> by lazy {
                    original.contactsName.map { it }
                }
                override val isSelected: Flow<Boolean> by lazy {
                    original.isSelected.map { it }
                }
                override val diffableKey: DiffableKey by lazy {
                    original.diffableKey
                }
                /**
                 * The logged event is "<section path>.FriendProspectItem.Action", with the same
                 * tracker-first order as the other items.
                 */
                override fun onActionTapped() {
                    userActionTracker.userPerformedAction(metadata, "${path}.Action", UserActionVerb.TAPPED)
                    original.onActionTapped()
                }
        }
    }

    /**
     * Section wrapper whose items may include nulls and other elements. Only share-profile items
     * get wrapped.
     */
    class ShareProfileSectionViewModelWithMetrics(private val original: OnboardingAddFriendsViewModel.ShareProfileSectionViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : OnboardingAddFriendsViewModel.ShareProfileSectionViewModel, ScreenMetadataProvider {
        internal val path = if (parentPath.isEmpty()) "ShareProfileSection" else "${parentPath}.ShareProfileSection"

        init {
            // If the wrapped item declares conformance to ScreenMetadataAware, pass our metadata along to it
            if (original is ScreenMetadataAware) {
                original.setMetadata(metadata)
            }
        }

        override val metadata: ScreenMetadata get() {
            val className = path.split(".").last()
            val screenName = path.split(".").first()
            return ScreenMetadata(instanceId, className, screenName)
        }

         /**
          * A null element or an unrecognised element is returned unchanged by the else branch.
          * List size and order are kept. For example, [shareItem, null] becomes [wrappedShareItem,
          * null].
          */
         override val items: Flow<List<Any?>> by lazy {
                original.items.map { items ->
                    items.map { item ->
                        when (item) {
                            is OnboardingAddFriendsViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel -> OnboardingAddFriendsViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics(original = item, userActionTracker = userActionTracker, instanceId = instanceId, parentPath = path)
                            else -> item
                        }
                    }
                }
            }
            /**
             * The identity map forwards the original selections flow with no tracking.
             */
            override val contactSelections: Flow<List<Any>> by lazy {
                original.contactSelections.map { it }
            }
            override val diffableKey: DiffableKey by lazy {
                original.diffableKey
            }

        /**
         * Share-profile items can hold nested share-profile items. Each level appends another
         * segment to the path, while className stays "ShareProfileItem".
         */
        class ShareProfileItemViewModelWithMetrics(private val original: OnboardingAddFriendsViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel, internal val userActionTracker: UserActionTracker, internal val instanceId: Int, parentPath: String) : OnboardingAddFriendsViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel, ScreenMetadataProvider {
            internal val path = if (parentPath.isEmpty()) "ShareProfileItem" else "${parentPath}.ShareProfileItem"

            init {
                // If the wrapped item declares conformance to ScreenMetadataAware, pass our metadata along to it
                if (original is ScreenMetadataAware) {
                    original.setMetadata(metadata)
                }
            }

            override val metadata: ScreenMetadata get() {
                val className = path.split(".").last()
                val screenName = path.split(".").first()
                return ScreenMetadata(instanceId, className, screenName)
            }

             override val diffableKey: DiffableKey by lazy {
                    original.diffableKey
                }
                override val items: Flow<List<Any?>> by lazy {
                    // Nested items take this item's path as their parent. One level down gives
                    // "OnboardingAddFriends.ShareProfileSection.ShareProfileItem.ShareProfileItem".
                    // Wrapping recurses only as deep as the emitted lists go, and a new layer is
                    // created on each emission.
                    original.items.map { items ->
                        items.map { item ->
                            when (item) {
                                is OnboardingAddFriendsViewModel.ShareProfileSectionViewModel.ShareProfileItemViewModel -> OnboardingAddFriendsViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics.ShareProfileItemViewModelWithMetrics(original = item, userActionTracker = userActionTracker, instanceId = instanceId, parentPath = path)
                                else -> item
                            }
                        }
                    }
                }
        }
    }

    // Wraps each section in its metrics-reporting counterpart
     override val sections: Flow<List<Any>> by lazy {
        // When a section object matches more than one section interface, the add-friends branch
        // wins because it is checked first. Unmatched sections pass through unwrapped. Every
        // wrapped section gets the root path and the shared instanceId.
        original.sections.map { sections ->
            sections.map { section ->
                when (section) {
                    is OnboardingAddFriendsViewModel.AddFriendsSectionViewModel -> OnboardingAddFriendsViewModelWithMetrics.AddFriendsSectionViewModelWithMetrics(original = section, userActionTracker = userActionTracker, instanceId = instanceId, parentPath = path)
                    is OnboardingAddFriendsViewModel.OnboardingAddFriendsSectionViewModel -> OnboardingAddFriendsViewModelWithMetrics.OnboardingAddFriendsSectionViewModelWithMetrics(original = section, userActionTracker = userActionTracker, instanceId = instanceId, parentPath = path)
                    is OnboardingAddFriendsViewModel.ShareProfileSectionViewModel -> OnboardingAddFriendsViewModelWithMetrics.ShareProfileSectionViewModelWithMetrics(original = section, userActionTracker = userActionTracker, instanceId = instanceId, parentPath = path)
                    else -> section
                }
            }
        }
    }
    /**
     * These screen-level state flows are forwarded unchanged and cached by lazy.
     */
    override val numFriendsSelected: Flow<Int> by lazy {
        original.numFriendsSelected.map { it }
    }
    override val isContinueVisible: Flow<Boolean> by lazy {
        original.isContinueVisible.map { it }
    }
    override val isContinueEnabled: Flow<Boolean> by lazy {
        original.isContinueEnabled.map { it }
    }
    override val isAddFriendLoading: Flow<Boolean> by lazy {
        original.isAddFriendLoading.map { it }
    }
    /**
     * The search term flow is only forwarded. The text typed by the user is never passed to the
     * tracker.
     */
    override val searchTerm: Flow<String> by lazy {
        original.searchTerm.map { it }
    }
    /**
     * Every call logs one CHANGED event under "<root path>.SearchTerm", so typing five characters
     * yields five events. The event carries only metadata and the path, not the new text.
     */
    override fun onSearchTermChanged(searchTerm: String) {
        userActionTracker.userPerformedAction(metadata, "${path}.SearchTerm", UserActionVerb.CHANGED)
        original.onSearchTermChanged(searchTerm)
    }
    /**
     * The tracker is called before the original, so the add action is logged whether or not the
     * original succeeds.
     */
    override fun onAddFriendTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.AddFriend", UserActionVerb.TAPPED)
        original.onAddFriendTapped()
    }
    /**
     * With an empty parentPath, this logs "OnboardingAddFriends.Skip" as TAPPED before the
     * original handles the skip.
     */
    override fun onSkipTapped() {
        userActionTracker.userPerformedAction(metadata, "${path}.Skip", UserActionVerb.TAPPED)
        original.onSkipTapped()
    }

}
