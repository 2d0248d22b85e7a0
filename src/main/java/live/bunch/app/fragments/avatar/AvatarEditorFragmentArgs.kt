/*
 * Reads the avatar editor's two navigation arguments out of a Bundle and holds them as a value
 * object. fromBundle sets the class loader, then requires both keys to be present; source must
 * also be non-null, while serialized_final_destination may hold null. equals, hashCode and
 * toString each work on the same two fields, so they stay consistent with one another.
 */
package live.bunch.app.fragments.avatar

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel

class AvatarEditorFragmentArgs(
    val source: AvatarEditorViewModel.Source,
    val serializedFinalDestination: Bundle?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvatarEditorFragmentArgs {
            // The class loader is set before any read so that Parcelable values such as Source can
            // be unmarshalled from this bundle.
            bundle.classLoader = AvatarEditorFragmentArgs::class.java.classLoader
            val source: AvatarEditorViewModel.Source
            if (bundle.containsKey("source")) {
                // This check runs only when the key exists, and it rejects a Source type that is
                // neither Parcelable nor Serializable before the value is read.
                if (
                    !Parcelable::class.java.isAssignableFrom(AvatarEditorViewModel.Source::class.java) &&
                    !Serializable::class.java.isAssignableFrom(AvatarEditorViewModel.Source::class.java)
                ) {
                    throw UnsupportedOperationException(
                        AvatarEditorViewModel.Source::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // A key that is present with a null value is rejected, because source is
                    // non-null.
                    source = bundle.get("source") as AvatarEditorViewModel.Source?
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }

            val serializedFinalDestination: Bundle?
            if (bundle.containsKey("serialized_final_destination")) {
                // Bundle implements Parcelable, so this check always passes and the else branch
                // runs.
                if (
                    !Parcelable::class.java.isAssignableFrom(Bundle::class.java) &&
                    !Serializable::class.java.isAssignableFrom(Bundle::class.java)
                ) {
                    throw UnsupportedOperationException(
                        Bundle::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                } else {
                    // Unlike source, a null value is accepted and stored here.
                    serializedFinalDestination = bundle.get("serialized_final_destination") as Bundle?
                }
            } else {
                // A missing key throws even though the field is nullable, so callers must put the
                // key, even if its value is null.
                throw IllegalArgumentException("Required argument \"serialized_final_destination\" is missing and does not have an android:defaultValue")
            }

            return AvatarEditorFragmentArgs(source, serializedFinalDestination)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AvatarEditorFragmentArgs) {
            return false
        } else {
            val args = other as AvatarEditorFragmentArgs?
            if (this.source != args?.source) {
                return false
            } else {
                return this.serializedFinalDestination == args.serializedFinalDestination
            }
        }
    }

    override fun hashCode(): Int {
        var result = this.source.hashCode()
        // Combines the two hashes with a multiplier of 31, and a null destination contributes 0:
        // for example, a source hash of 5 with a null destination gives 155.
        result = 31 * result + (this.serializedFinalDestination?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AvatarEditorFragmentArgs(source=${this.source}, serializedFinalDestination=${this.serializedFinalDestination})"
    }
}
