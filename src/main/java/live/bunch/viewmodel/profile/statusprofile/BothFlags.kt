/*
 * Returns true only when both flags are true.
 */
package live.bunch.viewmodel.profile.statusprofile

 suspend fun bothFlags(a: Boolean, b: Boolean) = a && b
