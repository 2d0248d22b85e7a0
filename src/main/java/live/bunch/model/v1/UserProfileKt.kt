/*
 * Each accessor checks its own has-flag first, so an unset picture reads as null rather than a
 * default ProfilePicture.
 */
package live.bunch.model.v1

public val UserProfileOrBuilder.profilePictureOrNull: live.bunch.model.v1.ProfilePicture?
      get() = if (hasProfilePicture()) getProfilePicture() else null

/**
 * Checks the full-body picture's flag, independently of the other picture.
 */
public val UserProfileOrBuilder.profilePictureFullBodyOrNull: live.bunch.model.v1.ProfilePicture?
      get() = if (hasProfilePictureFullBody()) getProfilePictureFullBody() else null
