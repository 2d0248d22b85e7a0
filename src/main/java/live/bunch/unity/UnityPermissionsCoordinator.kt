/*
 * Declares a member-less interface that implementers can share as a common type.
 */
package live.bunch.unity

interface UnityPermissionsCoordinator
