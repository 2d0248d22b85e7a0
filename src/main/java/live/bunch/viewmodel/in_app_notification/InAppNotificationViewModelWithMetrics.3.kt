package live.bunch.viewmodel.in_app_notification

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.InAppNotificationId
import live.bunch.model.PushNotificationId
import live.bunch.model.clubs.ClubIcon
import live.bunch.model.clubs.ClubRole
import live.bunch.viewmodel.lists.DiffableKey

// Wraps in-app notification view models so that user actions are reported to the tracker
// before being forwarded to the wrapped view model.
public class InAppNotificationViewModelWithMetrics(
    private val original: InAppNotificationViewModel,
    internal val userActionTracker: UserActionTracker,
    internal val instanceId: Int
): InAppNotificationViewModel, ScreenMetadataProvider {

    public class ClubRoleChangedViewModelWithMetrics(
    private val original: InAppNotificationViewModel.ClubRoleChangedViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): InAppNotificationViewModel.ClubRoleChangedViewModel, ScreenMetadataProvider {
    /**
     * An empty parent gives the bare name; otherwise the name is appended with a dot, so
     * parentPath "Feed" yields "Feed.ClubRoleChanged".
     */
    private val path = when {
        parentPath.isEmpty() -> "ClubRoleChanged"
        else -> "$parentPath.ClubRoleChanged"
    }
    /**
     * The identity map passes values through unchanged. The lazy delegate reads the original's
     * flow once, on first access, and reuses that wrapper afterwards.
     */
    override val clubIcon: Flow<ClubIcon> by lazy { original.clubIcon.map { it } }

    override val clubName: Flow<String> by lazy { original.clubName.map { it } }

    override val displayName: Flow<String> by lazy { original.displayName.map { it } }

    override val clubRole: Flow<ClubRole> by lazy { original.clubRole.map { it } }
	/**
	 * This block must stay below the path declaration: metadata reads path, and properties
	 * initialise in declaration order, so moving it above would read path before it is set.
	 */
	init {
		// Only originals that implement ScreenMetadataAware receive the metadata; any other
		// original is left untouched.
		val metaAware = original as? ScreenMetadataAware
		metaAware?.setMetadata(metadata)
	}

	
    /**
     * This is rebuilt on every read. For "Feed.ClubRoleChanged" it gives lastPath
     * "ClubRoleChanged" and basePath "Feed"; with an empty parent, both are "ClubRoleChanged".
     * Middle segments of a deeper path are dropped.
     */
    override val metadata: ScreenMetadata get() {
        val lastPath = path.split(".").last()
        val basePath = path.split(".").first()
        return ScreenMetadata(instanceId, lastPath, basePath)
    }
    override fun onEnterClubTapped(
) {
// The action is recorded before forwarding, so it is tracked even if the original then throws.
userActionTracker.userPerformedAction(metadata, "$path.EnterClub", UserActionVerb.TAPPED)
original.onEnterClubTapped(
)
    }


    override fun onDismissGestured(
) {
// The dismiss event is recorded under "<path>.Dismiss" with the GESTURED verb before the original
// handles it.
userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
original.onDismissGestured(
)
    }


    /**
     * The identity values are read from the original once and cached, so the wrapper keeps the
     * original's key for list diffing.
     */
    override val diffableKey: DiffableKey by lazy { original.diffableKey }
    
    override val pushId: PushNotificationId by lazy { original.pushId }
    
    override val inAppId: InAppNotificationId by lazy { original.inAppId }

}
    public class CopiedToClipboardViewModelWithMetrics(
    private val original: InAppNotificationViewModel.CopiedToClipboardViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): InAppNotificationViewModel.CopiedToClipboardViewModel, ScreenMetadataProvider {
    /**
     * This follows the same rule as the other wrappers: with a non-empty parent, the result is
     * "<parent>.CopiedToClipboard".
     */
    private val path = when {
        parentPath.isEmpty() -> "CopiedToClipboard"
        else -> "$parentPath.CopiedToClipboard"
    }
	/**
	 * This must follow the path declaration, because metadata reads path.
	 */
	init {
		val metaAware = original as? ScreenMetadataAware
		metaAware?.setMetadata(metadata)
	}

	
    override val metadata: ScreenMetadata get() {
        val lastPath = path.split(".").last()
        val basePath = path.split(".").first()
        return ScreenMetadata(instanceId, lastPath, basePath)
    }
    override fun onDismissGestured(
) {
userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
original.onDismissGestured(
)
    }


    override val diffableKey: DiffableKey by lazy { original.diffableKey }
    
    override val pushId: PushNotificationId by lazy { original.pushId }
    
    override val inAppId: InAppNotificationId by lazy { original.inAppId }

}
    public class DeveloperOptionsEnabledViewModelWithMetrics(
    private val original: InAppNotificationViewModel.DeveloperOptionsEnabledViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): InAppNotificationViewModel.DeveloperOptionsEnabledViewModel, ScreenMetadataProvider {
    private val path = when {
        parentPath.isEmpty() -> "DeveloperOptionsEnabled"
        else -> "$parentPath.DeveloperOptionsEnabled"
    }
	/**
	 * This must follow the path declaration, because metadata reads path.
	 */
	init {
		val metaAware = original as? ScreenMetadataAware
		metaAware?.setMetadata(metadata)
	}

	
    override val metadata: ScreenMetadata get() {
        val lastPath = path.split(".").last()
        val basePath = path.split(".").first()
        return ScreenMetadata(instanceId, lastPath, basePath)
    }
    override fun onDismissGestured(
) {
userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
original.onDismissGestured(
)
    }


    override val diffableKey: DiffableKey by lazy { original.diffableKey }
    
    override val pushId: PushNotificationId by lazy { original.pushId }
    
    override val inAppId: InAppNotificationId by lazy { original.inAppId }

}
    public class ErrorOccurredViewModelWithMetrics(
    private val original: InAppNotificationViewModel.ErrorOccurredViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): InAppNotificationViewModel.ErrorOccurredViewModel, ScreenMetadataProvider {
    private val path = when {
        parentPath.isEmpty() -> "ErrorOccurred"
        else -> "$parentPath.ErrorOccurred"
    }
    /**
     * The identity map passes the original's debug text through unchanged; the lazy delegate
     * creates the wrapper once.
     */
    override val debugInfo: Flow<String> by lazy { original.debugInfo.map { it } }
	/**
	 * This must follow the path declaration, because metadata reads path.
	 */
	init {
		val metaAware = original as? ScreenMetadataAware
		metaAware?.setMetadata(metadata)
	}

	
    override val metadata: ScreenMetadata get() {
        val lastPath = path.split(".").last()
        val basePath = path.split(".").first()
        return ScreenMetadata(instanceId, lastPath, basePath)
    }
    override fun onDismissGestured(
) {
userActionTracker.userPerformedAction(metadata, "$path.Dismiss", UserActionVerb.GESTURED)
original.onDismissGestured(
)
    }


    override val diffableKey: DiffableKey by lazy { original.diffableKey }
    
    override val pushId: PushNotificationId by lazy { original.pushId }
    
    override val inAppId: InAppNotificationId by lazy { original.inAppId }

}
}
