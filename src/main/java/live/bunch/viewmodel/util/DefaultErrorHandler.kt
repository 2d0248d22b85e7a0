/*
 * Handles a failed labelled operation with an error haptic and a generic error screen, with both
 * dependencies resolved through Koin.
 */
package live.bunch.viewmodel.util

import live.bunch.coroutines.executor.ErrorHandler
import live.bunch.network.MaintenanceModeException
import live.bunch.platform.HapticFeedbackProducer
import live.bunch.viewmodel.dialogs.errors.GenericErrorViewModel

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DefaultErrorHandler : ErrorHandler, KoinComponent {

    private val hapticFeedbackProducer: HapticFeedbackProducer by inject()

    private val genericErrorNavigator: GenericErrorViewModel.Navigator by inject()

    override suspend fun handle(error: Throwable, label: String): Boolean {
        // Maintenance mode gets no haptic or dialog but still reports the error as handled.
        if (error is MaintenanceModeException) {
            return true
        }

        hapticFeedbackProducer.produceHapticFeedback(HapticFeedbackProducer.HapticFeedbackType.ERROR)
        // Label "save" with message "timeout" gives: Operation "save" failed (exception message:
        // timeout).
        genericErrorNavigator.navigateToGenericError("Operation \"$label\" failed (exception message: ${error.message})")

        return true
    }
}
