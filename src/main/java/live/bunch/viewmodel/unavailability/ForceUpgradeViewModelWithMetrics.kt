/*
 * Decorates a ForceUpgradeViewModel so the Force Upgrade screen reports metrics while every call
 * and flow still reaches the wrapped model. On construction it hands the screen metadata to the
 * wrapped model when that model is ScreenMetadataAware. Each of the four content flows is wrapped
 * once, lazily, in a pass-through flow. An Update tap is tracked before it is delegated.
 */
package live.bunch.viewmodel.unavailability

import kotlinx.coroutines.flow.Flow

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.MarkdownContent
import live.bunch.model.URL

/**
 * Tracks Force Upgrade metrics programmatically.
 *
 * @property original The original [ForceUpgradeViewModel].
 * @property userActionTracker [UserActionTracker] to track the user actions from user in the
 * Force Upgrade screen.
 * @param parentPath The path that the Force Upgrade screen path is appended to.
 */
public class ForceUpgradeViewModelWithMetrics(
    private val original: ForceUpgradeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : ForceUpgradeViewModel, ScreenMetadataProvider {
    /**
     * With an empty parent the path is "ForceUpgrade", and with parent "Home" it is
     * "Home.ForceUpgrade".
     */
    private val path: String =
        if (parentPath.isEmpty()) "ForceUpgrade" else "$parentPath.ForceUpgrade"

    /**
     * This block runs after path is assigned, which the metadata getter reads; declaring path
     * below it would leave path null here.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun onReadyForUnity() {
        original.onReadyForUnity()
    }

    override val imageUrl: Flow<URL> by lazy {
        ImageUrlFlow(
            upstream = original.imageUrl,
        )
    }

    override val headline: Flow<String> by lazy {
        HeadlineFlow(
            upstream = original.headline,
        )
    }

    override val changeLog: Flow<MarkdownContent> by lazy {
        ChangeLogFlow(
            upstream = original.changeLog,
        )
    }

    override val callToAction: Flow<String> by lazy {
        CallToActionFlow(
            upstream = original.callToAction,
        )
    }

    /**
     * Rebuilt on every read: for "Home.ForceUpgrade" this passes "ForceUpgrade" and then "Home",
     * and with no parent both are "ForceUpgrade".
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(instanceId, path.split(".").last(), path.split(".").first())

    /**
     * The tap is recorded before the wrapped handler runs, so it is tracked even if that handler
     * throws.
     */
    override fun onUpdateTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Update",
            UserActionVerb.TAPPED,
        )

        original.onUpdateTapped()
    }
}
