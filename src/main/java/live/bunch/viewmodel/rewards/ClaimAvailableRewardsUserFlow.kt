package live.bunch.viewmodel.rewards

/**
 * Represents the flow a user goes through to claim all their available rewards.
 */
interface ClaimAvailableRewardsUserFlow {

    /**
     * Suspends while the flow is run.
     */
    suspend fun startFlow()
}
