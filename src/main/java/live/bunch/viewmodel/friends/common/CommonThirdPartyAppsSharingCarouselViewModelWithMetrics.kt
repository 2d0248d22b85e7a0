/*
 * Wraps a share-carousel view model and each of its item view models so that every tap is reported
 * to a UserActionTracker before it is forwarded to the wrapped object. The carousel builds a
 * dotted path from its parent path and passes that path on when it wraps each emitted item. Each
 * item wrapper then appends its own segment. Every wrapper derives ScreenMetadata from its path,
 * using the first segment as the screen name and the last as the object name. At construction,
 * each wrapper pushes that metadata into the wrapped object if the object is ScreenMetadataAware.
 * Everything else, such as list contents and diff keys, comes straight from the wrapped objects.
 */
package live.bunch.viewmodel.friends.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.viewmodel.lists.DiffableKey
import live.bunch.viewmodel.wrapViewModel

/**
 * Adds only metadata and item wrapping on top of original. The same instanceId goes into this
 * carousel's metadata and is handed to every item it wraps.
 */
class CommonThirdPartyAppsSharingCarouselViewModelWithMetrics(
  private val original: CommonThirdPartyAppsSharingCarouselViewModel,
  private val userActionTracker: UserActionTracker,
  private val instanceId: Int,
  parentPath: String
) : CommonThirdPartyAppsSharingCarouselViewModel, ScreenMetadataProvider {

  // Wraps every emitted item in its metrics-tracking counterpart
    override val items: Flow<List<CommonThirdPartyAppsSharingCarouselViewModel.ItemViewModel>> by lazy {
      // The mapped flow is built once, on first access, and the mapping runs on every list the
      // original emits, so each emission yields freshly wrapped items. An item of any type outside
      // the seven listed is neither dropped nor passed through: it makes collection fail with the
      // exception below.
      original.items.map { it ->
      it.map { model ->
        when (model) {
          is CommonThirdPartyAppsSharingCarouselViewModel.ShareSheetItemViewModel -> model.wrapViewModel(userActionTracker, instanceId, path)
          is CommonThirdPartyAppsSharingCarouselViewModel.CopyLinkItemViewModel -> model.wrapViewModel(userActionTracker, instanceId, path)
          is CommonThirdPartyAppsSharingCarouselViewModel.FacebookItemViewModel -> model.wrapViewModel(userActionTracker, instanceId, path)
          is CommonThirdPartyAppsSharingCarouselViewModel.MessengerItemViewModel -> model.wrapViewModel(userActionTracker, instanceId, path)
          is CommonThirdPartyAppsSharingCarouselViewModel.SmsItemViewModel -> model.wrapViewModel(userActionTracker, instanceId, path)
          is CommonThirdPartyAppsSharingCarouselViewModel.SnapchatItemViewModel -> model.wrapViewModel(userActionTracker, instanceId, path)
          is CommonThirdPartyAppsSharingCarouselViewModel.WhatsappItemViewModel -> model.wrapViewModel(userActionTracker, instanceId, path)
          else -> throw Exception(
            "Unrecognized view model found." +
              "\nPossible types: [live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.ShareSheetItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.CopyLinkItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.FacebookItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.MessengerItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.SmsItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.SnapchatItemViewModel, live.bunch.viewmodel.friends.common.CommonThirdPartyAppsSharingCarouselViewModel.WhatsappItemViewModel].")
        }
      }
    }
  }

  /**
   * With parentPath "Invite" the path is "Invite.CommonThirdPartyAppsSharingCarousel". With an
   * empty parent it is just the segment, so no leading dot appears. This property must stay above
   * the init block, because init reads metadata, metadata reads path, and Kotlin runs initializers
   * in declaration order.
   */
  private val path = if (parentPath.isEmpty()) "CommonThirdPartyAppsSharingCarousel" else parentPath + ".CommonThirdPartyAppsSharingCarousel"

  init {
    // Only wrapped objects that implement ScreenMetadataAware receive metadata; any other original
    // is left untouched.
    if (original is ScreenMetadataAware) {
      // metadata is a getter that builds a new ScreenMetadata on every read, so this hands over
      // one built now. Because path is a val, later reads use the same inputs.
      original.setMetadata(metadata)
    }
  }

  override val metadata: ScreenMetadata
    get() {
      // For "Invite.CommonThirdPartyAppsSharingCarousel", objectName is
      // "CommonThirdPartyAppsSharingCarousel" and screenName is "Invite". For a path with no dot,
      // split returns the whole string, so both names are equal.
      val objectName = path.split(".").last()
      val screenName = path.split(".").first()
      return ScreenMetadata(instanceId, objectName, screenName)
    }

  /**
   * Wrapper for the base item type. The items mapping above matches only the seven concrete types,
   * so it never chooses this class.
   */
  class ItemViewModelWithMetrics(
    private val original: CommonThirdPartyAppsSharingCarouselViewModel.ItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : CommonThirdPartyAppsSharingCarouselViewModel.ItemViewModel, ScreenMetadataProvider {

    /**
     * A parentPath of "A.B" gives "A.B.Item".
     */
    private val path = if (parentPath.isEmpty()) "Item" else parentPath + ".Item"

    init {
      if (original is ScreenMetadataAware) {
        original.setMetadata(metadata)
      }
    }

    /**
     * Read from original once, on first access, and then cached. If original later reports a
     * different key, this wrapper does not see it.
     */
    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    /**
     * The tracker runs first, so a tap is recorded even if original.onItemTapped throws. If the
     * tracker itself throws, the original handler never runs.
     */
    override fun onItemTapped() {
      // The action path adds one more segment, so a parentPath of "A.B" yields "A.B.Item.Item".
      // The metadata still names "Item" as the object and "A" as the screen.
      userActionTracker.userPerformedAction(metadata, path + ".Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    /**
     * Recomputed on every read by splitting path twice; nothing is cached.
     */
    override val metadata: ScreenMetadata
      get() {
        val objectName = path.split(".").last()
        val screenName = path.split(".").first()
        return ScreenMetadata(instanceId, objectName, screenName)
      }
  }

  /**
   * Same decoration as the base item wrapper, applied to the share-sheet item type.
   */
  class ShareSheetItemViewModelWithMetrics(
    private val original: CommonThirdPartyAppsSharingCarouselViewModel.ShareSheetItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : CommonThirdPartyAppsSharingCarouselViewModel.ShareSheetItemViewModel, ScreenMetadataProvider {

    /**
     * A parentPath of "A.B" gives "A.B.ShareSheetItem".
     */
    private val path = if (parentPath.isEmpty()) "ShareSheetItem" else parentPath + ".ShareSheetItem"

    init {
      if (original is ScreenMetadataAware) {
        original.setMetadata(metadata)
      }
    }

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    override fun onItemTapped() {
      // A parentPath of "A.B" yields the action path "A.B.ShareSheetItem.Item", with
      // "ShareSheetItem" as the metadata object and "A" as the screen.
      userActionTracker.userPerformedAction(metadata, path + ".Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    override val metadata: ScreenMetadata
      get() {
        val objectName = path.split(".").last()
        val screenName = path.split(".").first()
        return ScreenMetadata(instanceId, objectName, screenName)
      }
  }

  /**
   * Tracking wrapper for the copy-link item.
   */
  class CopyLinkItemViewModelWithMetrics(
    private val original: CommonThirdPartyAppsSharingCarouselViewModel.CopyLinkItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : CommonThirdPartyAppsSharingCarouselViewModel.CopyLinkItemViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "CopyLinkItem" else parentPath + ".CopyLinkItem"

    init {
      // Runs after path is set, so the metadata pushed to original carries "CopyLinkItem" as its
      // object name.
      if (original is ScreenMetadataAware) {
        original.setMetadata(metadata)
      }
    }

    /**
     * Cached after the first read, like the other item wrappers, so list diffing sees one stable
     * key per wrapper.
     */
    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    override fun onItemTapped() {
      userActionTracker.userPerformedAction(metadata, path + ".Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    override val metadata: ScreenMetadata
      get() {
        val objectName = path.split(".").last()
        val screenName = path.split(".").first()
        return ScreenMetadata(instanceId, objectName, screenName)
      }
  }

  /**
   * Tracking wrapper for the Facebook item.
   */
  class FacebookItemViewModelWithMetrics(
    private val original: CommonThirdPartyAppsSharingCarouselViewModel.FacebookItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : CommonThirdPartyAppsSharingCarouselViewModel.FacebookItemViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "FacebookItem" else parentPath + ".FacebookItem"

    init {
      if (original is ScreenMetadataAware) {
        original.setMetadata(metadata)
      }
    }

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    override fun onItemTapped() {
      // Records the tap under "<path>.Item" before delegating, the same order the other item
      // wrappers use.
      userActionTracker.userPerformedAction(metadata, path + ".Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    override val metadata: ScreenMetadata
      get() {
        val objectName = path.split(".").last()
        val screenName = path.split(".").first()
        return ScreenMetadata(instanceId, objectName, screenName)
      }
  }

  /**
   * Tracking wrapper for the Messenger item.
   */
  class MessengerItemViewModelWithMetrics(
    private val original: CommonThirdPartyAppsSharingCarouselViewModel.MessengerItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : CommonThirdPartyAppsSharingCarouselViewModel.MessengerItemViewModel, ScreenMetadataProvider {

    /**
     * An empty parentPath gives plain "MessengerItem", so its metadata uses "MessengerItem" as
     * both screen and object name.
     */
    private val path = if (parentPath.isEmpty()) "MessengerItem" else parentPath + ".MessengerItem"

    init {
      if (original is ScreenMetadataAware) {
        original.setMetadata(metadata)
      }
    }

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    override fun onItemTapped() {
      userActionTracker.userPerformedAction(metadata, path + ".Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    override val metadata: ScreenMetadata
      get() {
        val objectName = path.split(".").last()
        val screenName = path.split(".").first()
        return ScreenMetadata(instanceId, objectName, screenName)
      }
  }

  /**
   * Tracking wrapper for the SMS item.
   */
  class SmsItemViewModelWithMetrics(
    private val original: CommonThirdPartyAppsSharingCarouselViewModel.SmsItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : CommonThirdPartyAppsSharingCarouselViewModel.SmsItemViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "SmsItem" else parentPath + ".SmsItem"

    init {
      if (original is ScreenMetadataAware) {
        original.setMetadata(metadata)
      }
    }

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    override fun onItemTapped() {
      userActionTracker.userPerformedAction(metadata, path + ".Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    /**
     * For a path like "Invite.X.SmsItem", only the outer segments are used: screen "Invite" and
     * object "SmsItem". Middle segments never reach ScreenMetadata.
     */
    override val metadata: ScreenMetadata
      get() {
        val objectName = path.split(".").last()
        val screenName = path.split(".").first()
        return ScreenMetadata(instanceId, objectName, screenName)
      }
  }

  /**
   * Tracking wrapper for the Snapchat item.
   */
  class SnapchatItemViewModelWithMetrics(
    private val original: CommonThirdPartyAppsSharingCarouselViewModel.SnapchatItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : CommonThirdPartyAppsSharingCarouselViewModel.SnapchatItemViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "SnapchatItem" else parentPath + ".SnapchatItem"

    init {
      if (original is ScreenMetadataAware) {
        original.setMetadata(metadata)
      }
    }

    override val diffableKey: DiffableKey by lazy {
      // Delegates the key to original, so wrapping does not change item identity for list diffing.
      original.diffableKey
    }

    override fun onItemTapped() {
      userActionTracker.userPerformedAction(metadata, path + ".Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    override val metadata: ScreenMetadata
      get() {
        val objectName = path.split(".").last()
        val screenName = path.split(".").first()
        return ScreenMetadata(instanceId, objectName, screenName)
      }
  }

  /**
   * Tracking wrapper for the WhatsApp item.
   */
  class WhatsappItemViewModelWithMetrics(
    private val original: CommonThirdPartyAppsSharingCarouselViewModel.WhatsappItemViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
  ) : CommonThirdPartyAppsSharingCarouselViewModel.WhatsappItemViewModel, ScreenMetadataProvider {

    private val path = if (parentPath.isEmpty()) "WhatsappItem" else parentPath + ".WhatsappItem"

    init {
      if (original is ScreenMetadataAware) {
        original.setMetadata(metadata)
      }
    }

    override val diffableKey: DiffableKey by lazy {
      original.diffableKey
    }

    override fun onItemTapped() {
      // A parentPath of "Invite" yields the action path "Invite.WhatsappItem.Item", recorded with
      // verb TAPPED before original.onItemTapped runs.
      userActionTracker.userPerformedAction(metadata, path + ".Item", UserActionVerb.TAPPED)
      original.onItemTapped()
    }

    override val metadata: ScreenMetadata
      get() {
        val objectName = path.split(".").last()
        val screenName = path.split(".").first()
        return ScreenMetadata(instanceId, objectName, screenName)
      }
  }
}
