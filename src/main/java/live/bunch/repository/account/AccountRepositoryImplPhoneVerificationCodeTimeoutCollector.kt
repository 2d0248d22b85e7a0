package live.bunch.repository.account

import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PinCodeVerificationId

/**
 * Wraps a downstream collector and passes on only the emissions equal to one verification ID.
 */
class AccountRepositoryImplPhoneVerificationCodeTimeoutCollector(
    private val collector: FlowCollector<@JvmSuppressWildcards PinCodeVerificationId>,
    private val pinCodeVerificationId: PinCodeVerificationId
) : FlowCollector<PinCodeVerificationId> {
    override suspend fun emit(value: PinCodeVerificationId) {
        // If this is the same verification ID, send it down the flow
        if (value == pinCodeVerificationId) {
            collector.emit(value)
        }
    }
}
