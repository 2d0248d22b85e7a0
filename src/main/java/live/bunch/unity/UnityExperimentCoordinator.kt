/*
 * Declares an empty marker interface for Unity experiment coordination.
 */
package live.bunch.unity

interface UnityExperimentCoordinator
