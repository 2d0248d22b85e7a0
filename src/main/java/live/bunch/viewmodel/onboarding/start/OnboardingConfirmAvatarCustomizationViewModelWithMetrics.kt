/*
 * Decorates the customize-or-skip view model so that every tap is reported to UserActionTracker
 * with this screen's metadata before being forwarded to the wrapped model. The screen's dotted
 * path, built from the parent path, supplies both the metadata names and the tapped child names.
 */
package live.bunch.viewmodel.onboarding.start

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingConfirmAvatarCustomizationViewModelWithMetrics
	constructor(
	private val original: OnboardingConfirmAvatarCustomizationViewModel,
	private val userActionTracker: UserActionTracker,
	private val instanceId: Int,
	parentPath: String
) : OnboardingConfirmAvatarCustomizationViewModel, ScreenMetadataProvider {

	// With parentPath "Onboarding" the path becomes
	// "Onboarding.OnboardingConfirmAvatarCustomization"; an empty parent yields just the screen
	// name, so there is no leading dot.
	private val path = if (parentPath.isEmpty()) "OnboardingConfirmAvatarCustomization" else
		(parentPath + "." + "OnboardingConfirmAvatarCustomization")

	override val metadata: ScreenMetadata
		get() {
			// Recomputed on each read. For "A.B.OnboardingConfirmAvatarCustomization", name is the
			// last segment, and parentName is "A", the first segment rather than the immediate
			// parent; with no dot, both equal the screen name.
			val name = path.split(".").last()
			val parentName = path.split(".").first()
			return ScreenMetadata(instanceId, name, parentName)
		}

	// path is declared above, so it is already initialised when metadata is read here; wrapped
	// models that are not ScreenMetadataAware receive nothing.
	init {
		((original as? ScreenMetadataAware)?.setMetadata(metadata))
	}

	override fun onSkipTapped() {
		// Logged as child "<path>.Skip" before delegating, so the action is recorded even if the
		// wrapped handler throws.
		userActionTracker.userPerformedAction(
			metadata,
			"$path.Skip",
			UserActionVerb.TAPPED
		)
		original.onSkipTapped()
	}

	override fun onCustomizeTapped() {
		// Uses the same pattern with the child "<path>.Customize".
		userActionTracker.userPerformedAction(
			metadata,
			"$path.Customize",
			UserActionVerb.TAPPED
		)
		original.onCustomizeTapped()
	}
}
