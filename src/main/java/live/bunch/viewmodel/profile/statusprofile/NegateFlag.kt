/*
 * Returns the inverse of a boolean flag, as a suspend function.
 */
package live.bunch.viewmodel.profile.statusprofile

 suspend fun negateFlag(flag: Boolean) = !flag
