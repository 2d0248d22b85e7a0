/*
 * Decorates a SettingsViewModel so that each tap or toggle callback reports an action to the
 * UserActionTracker before forwarding to the wrapped model. Each action carries this screen's
 * metadata and a control path such as "Settings.Logout". The isSoundEffectsEnabled Flow is
 * forwarded without tracking. Path and metadata come from parentPath and instanceId, and the
 * metadata is pushed into the wrapped model if it is ScreenMetadataAware.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class SettingsViewModelWithMetrics(
    private val original: SettingsViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : SettingsViewModel,
    ScreenMetadataProvider {
    
    /**
     * Computed afresh on each read. For parentPath "App.Home" the path is "App.Home.Settings", so
     * the second argument is "Settings" and the third is "App", and the middle segment is dropped.
     */
    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    private val path = if(parentPath.isEmpty()) {
        "Settings"
    } else {
        "$parentPath.Settings"
    }

    /**
     * Runs after path is assigned, so metadata is valid here. Moving this block above path would
     * read path before it is initialized.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override fun onEditNameTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.EditName", UserActionVerb.TAPPED)
        return original.onEditNameTapped()
    }

    override fun onManagePermissionsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ManagePermissions", UserActionVerb.TAPPED)
        return original.onManagePermissionsTapped()
    }

    override fun onLogoutTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Logout", UserActionVerb.TAPPED)
        return original.onLogoutTapped()
    }

    override fun onSoundEffectsToggled(enabled: Boolean) {
        // Records only that the switch was toggled. The new enabled value reaches the wrapped
        // model but not the tracker.
        userActionTracker.userPerformedAction(metadata, "$path.SoundEffects", UserActionVerb.TOGGLED)
        return original.onSoundEffectsToggled(enabled)
    }

    // Passes the original's values through unchanged
    override val isSoundEffectsEnabled: Flow<Boolean> by lazy {
        // Created on first access and cached, so repeated reads return the same Flow instance.
        original.isSoundEffectsEnabled.map { it }
    }

    override fun onParentalControlsTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ParentalControls", UserActionVerb.TAPPED)
        return original.onParentalControlsTapped()
    }

    override fun onBlockedUsersTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.BlockedUsers", UserActionVerb.TAPPED)
        return original.onBlockedUsersTapped()
    }

    override fun onReportBugTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.ReportBug", UserActionVerb.TAPPED)
        return original.onReportBugTapped()
    }

    override fun onFeatureRequestTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.FeatureRequest", UserActionVerb.TAPPED)
        return original.onFeatureRequestTapped()
    }

    override fun onFaqTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.Faq", UserActionVerb.TAPPED)
        return original.onFaqTapped()
    }

    override fun onDeleteAccountTapped() {
        userActionTracker.userPerformedAction(metadata, "$path.DeleteAccount", UserActionVerb.TAPPED)
        return original.onDeleteAccountTapped()
    }
}
