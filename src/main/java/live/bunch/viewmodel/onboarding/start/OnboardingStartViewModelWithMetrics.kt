/*
 * Decorates another OnboardingStartViewModel so that screen views and taps are reported to a
 * UserActionTracker. Every exposed flow is forwarded unchanged from the wrapped model. Each
 * on…Tapped handler and onScreenViewed records a named action first and then delegates to the
 * wrapped model. onReadyForUnity is delegated without tracking. Action names and ScreenMetadata
 * are both derived from a dotted path built from parentPath, and the same metadata is handed to
 * the wrapped model at construction if it accepts it.
 */
package live.bunch.viewmodel.onboarding.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingStartViewModelWithMetrics(
    private val original: OnboardingStartViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingStartViewModel, ScreenMetadataProvider {

    /**
     * Appends this screen's segment to the parent path, so "" gives "OnboardingStart" and "Home"
     * gives "Home.OnboardingStart".
     */
    private val path = if (parentPath.isEmpty()) "OnboardingStart" else "${parentPath}.OnboardingStart"

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below path, because
     * the metadata getter reads path. The metadata is pushed only when the wrapped model
     * implements ScreenMetadataAware.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Each wrapped flow is built once, on first access, and emits the wrapped model's values as
     * they are.
     */
    override val termsOfServiceUrl: Flow<String> by lazy {
        original.termsOfServiceUrl.map {
            it
        }
    }

    override val privacyPolicyUrl: Flow<String> by lazy {
        original.privacyPolicyUrl.map {
            it
        }
    }

    override val isLoading: Flow<Boolean> by lazy {
        original.isLoading.map {
            it
        }
    }

    override val isAppleVisible: Flow<Boolean> by lazy {
        original.isAppleVisible.map {
            it
        }
    }

    override val isSnapchatVisible: Flow<Boolean> by lazy {
        original.isSnapchatVisible.map {
            it
        }
    }

    override val isFacebookVisible: Flow<Boolean> by lazy {
        original.isFacebookVisible.map {
            it
        }
    }

    override val isPhoneNumberVisible: Flow<Boolean> by lazy {
        original.isPhoneNumberVisible.map {
            it
        }
    }

    override val isTiktokVisible: Flow<Boolean> by lazy {
        original.isTiktokVisible.map {
            it
        }
    }

    override val isGoogleVisible: Flow<Boolean> by lazy {
        original.isGoogleVisible.map {
            it
        }
    }

    override val isMoreOptionsVisible: Flow<Boolean> by lazy {
        original.isMoreOptionsVisible.map {
            it
        }
    }

    override val isContinueMigrationVisible: Flow<Boolean> by lazy {
        original.isContinueMigrationVisible.map {
            it
        }
    }

    /**
     * This is recomputed on every access from path. "Home.OnboardingStart" gives screenId
     * "OnboardingStart" and parentId "Home". With an empty parent, both are "OnboardingStart". For
     * "A.B.OnboardingStart", parentId is "A", the first segment rather than the immediate parent.
     */
    override val metadata: ScreenMetadata get() {
        val screenId = path.split(".").last()
        val parentId = path.split(".").first()
        return ScreenMetadata(
            instanceId,
            screenId,
            parentId
        )
    }
    /**
     * The action is tracked before delegating, so if the tracker throws, the wrapped handler is
     * not called. The action name here is path plus ".Screen".
     */
    override fun onScreenViewed() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.Screen",
            UserActionVerb.VIEWED
        )
        original.onScreenViewed()
    }
    /**
     * Tap handlers follow the same track-then-delegate order, for example recording
     * "Home.OnboardingStart.ContinueWithSnapchat" with verb TAPPED.
     */
    override fun onContinueWithSnapchatTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.ContinueWithSnapchat",
            UserActionVerb.TAPPED
        )
        original.onContinueWithSnapchatTapped()
    }
    override fun onContinueWithFacebookTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.ContinueWithFacebook",
            UserActionVerb.TAPPED
        )
        original.onContinueWithFacebookTapped()
    }
    override fun onContinueWithPhoneNumberTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.ContinueWithPhoneNumber",
            UserActionVerb.TAPPED
        )
        original.onContinueWithPhoneNumberTapped()
    }
    override fun onContinueWithTiktokTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.ContinueWithTiktok",
            UserActionVerb.TAPPED
        )
        original.onContinueWithTiktokTapped()
    }
    override fun onContinueWithGoogleTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.ContinueWithGoogle",
            UserActionVerb.TAPPED
        )
        original.onContinueWithGoogleTapped()
    }
    override fun onMoreOptionsTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.MoreOptions",
            UserActionVerb.TAPPED
        )
        original.onMoreOptionsTapped()
    }
    override fun onContinueMigrationTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.ContinueMigration",
            UserActionVerb.TAPPED
        )
        original.onContinueMigrationTapped()
    }
    override fun onTermsOfServiceLinkTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.TermsOfServiceLink",
            UserActionVerb.TAPPED
        )
        original.onTermsOfServiceLinkTapped()
    }
    override fun onPrivacyPolicyLinkTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "${path}.PrivacyPolicyLink",
            UserActionVerb.TAPPED
        )
        original.onPrivacyPolicyLinkTapped()
    }
    /**
     * No user action is recorded for this call; it goes straight to the wrapped model.
     */
    override fun onReadyForUnity() {
        original.onReadyForUnity()
    }
}
