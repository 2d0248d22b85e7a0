/*
 * Wraps another implementation of the same view model and records each user action with the
 * tracker before delegating to it, while reads pass straight through. The screen path extends the
 * parent path, and metadata comes from that path plus the instance id.
 */
package live.bunch.viewmodel.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class ParentalControlsEnterCurrentPasscodeViewModelWithMetrics(
	private val original: ParentalControlsEnterCurrentPasscodeViewModel,
	private val userActionTracker: UserActionTracker,
	private val instanceId: Int,
	parentPath: String
) : ParentalControlsEnterCurrentPasscodeViewModel, ScreenMetadataProvider {

	private val path: String = if (parentPath.isEmpty()) {
		"ParentalControlsEnterCurrentPasscode"
	} else {
		"$parentPath.ParentalControlsEnterCurrentPasscode"
	}

	/**
	 * If the wrapped object accepts metadata, it gets it once here, which works only because path
	 * is initialised above this block.
	 */
	init {
		(original as? ScreenMetadataAware)?.let { it.metadata = metadata }
	}

	/**
	 * Parent "Settings.Parental" gives path
	 * "Settings.Parental.ParentalControlsEnterCurrentPasscode", so the second argument is
	 * "ParentalControlsEnterCurrentPasscode" and the third is "Settings". With an empty parent,
	 * both are the single segment.
	 */
	override val metadata: ScreenMetadata
		get() = ScreenMetadata(
			instanceId,
			path.substringAfterLast("."),
			path.substringBefore(".")
		)

	override val passcodeLength: Int by lazy {
		original.passcodeLength
	}
	override val isNextButtonEnabled: Flow<Boolean> by lazy {
		original.isNextButtonEnabled.map { it }
	}

	override fun onPasscodeChanged(passcode: String) {
		userActionTracker.userPerformedAction(
			metadata,
			"$path.Passcode",
			UserActionVerb.CHANGED
		)
		original.onPasscodeChanged(passcode)
	}

	override fun onNextTapped() {
		userActionTracker.userPerformedAction(
			metadata,
			"$path.Next",
			UserActionVerb.TAPPED
		)
		original.onNextTapped()
	}

	override fun onCancelTapped() {
		userActionTracker.userPerformedAction(
			metadata,
			"$path.Cancel",
			UserActionVerb.TAPPED
		)
		original.onCancelTapped()
	}

}
