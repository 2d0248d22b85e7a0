/*
 * Chooses between joining the shared public instance and starting a fresh private one.
 */
package live.bunch.model.space

enum class JoinType {
    PUBLIC_INSTANCE,
    NEW_PRIVATE_INSTANCE;
}
