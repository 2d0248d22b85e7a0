/*
 * Plays a haptic effect on the current activity's root view, choosing a platform constant by
 * effect type and API level. It does nothing below API 23 or when no activity is available.
 */
package live.bunch.platform

import android.os.Build
import android.view.HapticFeedbackConstants
import live.bunch.core.ActivityProvider
import live.bunch.platform.HapticFeedbackProducer.HapticFeedbackType.BUTTON_TAP
import live.bunch.platform.HapticFeedbackProducer.HapticFeedbackType.ERROR
import live.bunch.platform.HapticFeedbackProducer.HapticFeedbackType.SUCCESS

class HapticFeedbackProducerImpl(
    private val activityProvider: ActivityProvider,
) : HapticFeedbackProducer {

    override fun produceHapticFeedback(type: HapticFeedbackProducer.HapticFeedbackType) {
        // CONTEXT_CLICK, the fallback for every type except ERROR, exists only from API 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return

        val rootView = try {
            activityProvider.requireActivity().window.decorView.rootView
        } catch (e: IllegalStateException) {
            // `requireActivity` throws when there is no activity
            return
        }

        // performHapticFeedback does nothing on a view whose haptic flag is off, so the flag is
        // enabled first.
        rootView.isHapticFeedbackEnabled = true

        val feedbackId = when (type) {
            BUTTON_TAP -> HapticFeedbackConstants.CONTEXT_CLICK
            // CONFIRM needs API 30; older versions fall back to CONTEXT_CLICK.
            SUCCESS -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                HapticFeedbackConstants.CONFIRM
            } else {
                HapticFeedbackConstants.CONTEXT_CLICK
            }
            // REJECT needs API 30; older versions use LONG_PRESS instead.
            ERROR -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                HapticFeedbackConstants.REJECT
            } else {
                HapticFeedbackConstants.LONG_PRESS
            }
        }

        rootView.performHapticFeedback(feedbackId)
    }
}
