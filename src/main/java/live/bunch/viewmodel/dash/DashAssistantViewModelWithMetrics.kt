/*
 * Wraps a DashAssistantViewModel to report mic button taps and gestures to a UserActionTracker
 * before delegating to it, and passes its flows through wrapper flows.
 */
package live.bunch.viewmodel.dash

import kotlinx.coroutines.flow.Flow

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.dash.DashMessage

class DashAssistantViewModelWithMetrics(
    private val original: DashAssistantViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String,
) : DashAssistantViewModel, ScreenMetadataProvider {

    /**
     * Dotted screen path: an empty parent gives "DashAssistant", and parent "Home" gives
     * "Home.DashAssistant".
     */
    private val path = if (parentPath.isEmpty()) "DashAssistant" else "$parentPath.DashAssistant"

    /**
     * Rebuilt on every read, so path "Home.DashAssistant" yields screen "DashAssistant" and root
     * "Home".
     */
    override val metadata: ScreenMetadata
        get() {
            // Screen name is the last path segment, the root screen the first one.
            return ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )
        }

    /**
     * Runs after path is set because it is declared below it; only wrapped models that are
     * ScreenMetadataAware receive the metadata.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun onMicButtonGestured() {
        // The action is recorded before delegating, so it is logged even if the wrapped call
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.MicButton", UserActionVerb.GESTURED)
        original.onMicButtonGestured()
    }

    override fun onMicButtonTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.MicButton", UserActionVerb.TAPPED)
        original.onMicButtonTapped()
    }

    /**
     * Lazy, so each view model hands out a single wrapper instance.
     */
    override val messages: Flow<List<DashMessage>> by lazy {
        MessagesFlow(original.messages)
    }

    override val isProcessingPrompt: Flow<Boolean> by lazy {
        ProcessingPromptFlow(original.isProcessingPrompt)
    }
}
