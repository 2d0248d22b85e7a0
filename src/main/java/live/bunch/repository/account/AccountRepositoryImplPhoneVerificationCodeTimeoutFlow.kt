/*
 * Wraps a source flow of verification IDs so that collectors receive only emissions equal to the
 * given ID. Each collect starts a fresh collection of the source through a filtering collector,
 * and every matching duplicate is passed on.
 */
package live.bunch.repository.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import live.bunch.model.PinCodeVerificationId

class AccountRepositoryImplPhoneVerificationCodeTimeoutFlow(
    private val source: Flow<PinCodeVerificationId>,
    private val pinCodeVerificationId: PinCodeVerificationId
) : Flow<PinCodeVerificationId> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards PinCodeVerificationId>) {
        source.collect(AccountRepositoryImplPhoneVerificationCodeTimeoutCollector(collector, pinCodeVerificationId))
    }
}
