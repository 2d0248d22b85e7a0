/*
 * Wraps a LoginMethodsViewModel so that every tap handler first reports a TAPPED user action and
 * then calls the wrapped model. The three flows pass through mapping wrappers that re-emit the
 * original values. A dotted path built from the parent path names both the tracked actions and the
 * screen metadata. That same metadata is handed to the wrapped model at construction when it
 * implements ScreenMetadataAware.
 */
package live.bunch.viewmodel.onboarding.login_methods

import kotlinx.coroutines.flow.Flow

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb
import live.bunch.model.LoginMethodType

class LoginMethodsViewModelWithMetrics(
    private val original: LoginMethodsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
): LoginMethodsViewModel, ScreenMetadataProvider {

    /**
     * Built on first access, so a wrapper is only created for flows that are actually read; each
     * collection of the wrapper collects the original flow again.
     */
    override val loginMethodTypes: Flow<List<LoginMethodType>> by lazy {
        LoginMethodTypesMappedFlow(original.loginMethodTypes)
    }

    override val termsOfServiceUrl: Flow<String> by lazy {
        TermsOfServiceUrlMappedFlow(original.termsOfServiceUrl)
    }

    override val privacyPolicyUrl: Flow<String> by lazy {
        PrivacyPolicyUrlMappedFlow(original.privacyPolicyUrl)
    }

    /**
     * Joins the parent with a dot: parent "Onboarding" gives "Onboarding.LoginMethods". An empty
     * parent gives just "LoginMethods", with no leading dot.
     */
    private val path: String =
        if(parentPath.isEmpty()) "LoginMethods" else
            "$parentPath.LoginMethods"

    // Runs after path is set, since metadata is derived from it.
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    /**
     * Rebuilt on every read: the last path segment is the screen and the first is the feature. So
     * "Onboarding.LoginMethods" gives screen "LoginMethods" and feature "Onboarding", and a bare
     * "LoginMethods" gives that name for both.
     */
    override val metadata: ScreenMetadata
        get() =
            ScreenMetadata(
                instanceId,
                path.split(".").last(),
                path.split(".").first()
            )

    /**
     * The action is tracked before delegating, so it is recorded even if the wrapped handler then
     * throws; every other tap handler below keeps the same order.
     */
    override fun onSnapchatTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Snapchat",
            UserActionVerb.TAPPED
        )
        original.onSnapchatTapped()
    }

    override fun onFacebookTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Facebook",
            UserActionVerb.TAPPED
        )
        original.onFacebookTapped()
    }

    override fun onPhoneTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Phone",
            UserActionVerb.TAPPED
        )
        original.onPhoneTapped()
    }

    override fun onTikTokTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.TikTok",
            UserActionVerb.TAPPED
        )
        original.onTikTokTapped()
    }

    override fun onGoogleTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.Google",
            UserActionVerb.TAPPED
        )
        original.onGoogleTapped()
    }

    override fun onTermsOfServiceLinkTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.TermsOfServiceLink",
            UserActionVerb.TAPPED
        )
        original.onTermsOfServiceLinkTapped()
    }

    override fun onPrivacyPolicyLinkTapped() {
        userActionTracker.userPerformedAction(
            metadata,
            "$path.PrivacyPolicyLink",
            UserActionVerb.TAPPED
        )
        original.onPrivacyPolicyLinkTapped()
    }

}
