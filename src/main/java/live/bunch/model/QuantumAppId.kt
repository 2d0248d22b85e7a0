package live.bunch.model

/**
 * Being a data class, two instances with the same id string are equal, so a value built at runtime
 * compares equal to the matching named constant below.
 */
data class QuantumAppId(val id: String) {

    /**
     * Each environment has more than one id, so code picking an id must choose among the lettered
     * variants, not just the environment.
     */
    companion object {
        // Pre-Dev environment
        val PreDevA = QuantumAppId("YOUR_PRE_DEV_A_APP_ID")

        // Pre-Dev environment
        val PreDevB = QuantumAppId("YOUR_PRE_DEV_B_APP_ID")

        // Dev environment
        val DevA = QuantumAppId("YOUR_DEV_A_APP_ID")

        // Dev environment
        val DevB = QuantumAppId("YOUR_DEV_B_APP_ID")

        // Staging environment
        val StagingA = QuantumAppId("YOUR_STAGING_A_APP_ID")

        // Staging environment
        val StagingB = QuantumAppId("YOUR_STAGING_B_APP_ID")

        // Prod environment
        val ProdA = QuantumAppId("YOUR_PROD_A_APP_ID")

        // Prod environment
        val ProdB = QuantumAppId("YOUR_PROD_B_APP_ID")

        // Prod environment
        val ProdC = QuantumAppId("YOUR_PROD_C_APP_ID")
    }
}
