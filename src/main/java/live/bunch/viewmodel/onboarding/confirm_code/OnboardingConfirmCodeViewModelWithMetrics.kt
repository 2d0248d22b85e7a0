/*
 * Wraps another confirm-code view model, recording each user action before forwarding it.
 * codeLength and the three flows pass through unchanged, each read lazily on first access. A
 * dotted path names the screen and every tracked action.
 */
package live.bunch.viewmodel.onboarding.confirm_code

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import live.bunch.metrics.ScreenMetadata
import live.bunch.metrics.ScreenMetadataAware
import live.bunch.metrics.ScreenMetadataProvider
import live.bunch.metrics.UserActionTracker
import live.bunch.metrics.UserActionVerb

class OnboardingConfirmCodeViewModelWithMetrics(
    private val original: OnboardingConfirmCodeViewModel,
    private val userActionTracker: UserActionTracker,
    private val instanceId: Int,
    parentPath: String
) : OnboardingConfirmCodeViewModel, ScreenMetadataProvider {
    /**
     * Example: parentPath "Onboarding" gives "Onboarding.OnboardingConfirmCode"; an empty
     * parentPath gives "OnboardingConfirmCode" with no leading dot.
     */
    private val path = if (parentPath.isEmpty()) "OnboardingConfirmCode" else parentPath + ".OnboardingConfirmCode"

    override val metadata: ScreenMetadata
        get() = ScreenMetadata(
            instanceId,
            path.split(".").last(),
            path.split(".").first()
        )

    /**
     * This must stay below path, because initializers run in declaration order and metadata reads
     * path.
     */
    init {
        (original as? ScreenMetadataAware)?.setMetadata(metadata)
    }

    override val codeLength by lazy { original.codeLength }

    override val code: Flow<String> by lazy {
        original.code
            .map { it }
    }

    override val isVerifyingCode: Flow<Boolean> by lazy {
        original.isVerifyingCode
            .map { it }
    }

    override val isSendingCode: Flow<Boolean> by lazy {
        original.isSendingCode
            .map { it }
    }

    override fun onResendCodeTapped() {
        // The action is tracked before delegating, so it is recorded even if the wrapped handler
        // throws.
        userActionTracker.userPerformedAction(metadata, "$path.ResendCode", UserActionVerb.TAPPED)
        original.onResendCodeTapped()
    }

    override fun onConfirmCodeChanged(code: String) {
        userActionTracker.userPerformedAction(metadata, "$path.ConfirmCode", UserActionVerb.CHANGED)
        original.onConfirmCodeChanged(code)
    }
}
