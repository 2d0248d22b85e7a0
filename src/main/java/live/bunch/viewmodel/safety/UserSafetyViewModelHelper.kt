package live.bunch.viewmodel.safety

import kotlinx.coroutines.flow.Flow

import live.bunch.model.AccountId

/**
 * Hands out a controller for each account's safety actions.
 */
interface UserSafetyViewModelHelper {
    /**
     * Returns a controller scoped to the given account; block and report act on that account.
     */
    fun forAccountId(accountId: AccountId) : SafetyFlowController

    /**
     * Controller of a specific user's safety workflow.
     */
    interface SafetyFlowController {
        /**
         * Flow of whether or not a safety flow is active.
         */
        fun isFlowActive(): Flow<Boolean>

        /**
         * Flow indicating whether or not a block is in progress.
         */
        fun isBlockLoading(): Flow<Boolean>

        /**
         * Initiates the workflow for blocking a user.
         */
        fun block()

        /**
         * Unblocks the user.
         */
        fun unblock()

        /**
         * Initiates the workflow for reporting a user.
         */
        fun report()
    }
}
