package live.bunch.model.unity

/*
 * Build flavours of the Unity side.
 */
enum class UnityBuildType {
    /**
     * Constants are declared in this order, so ordinal and compareTo follow PRE_DEV through PROD.
     */
    PRE_DEV,
    DEV,
    STAGING,
    BETA,
    PROD,
}
