/*
 * Turns a navigation Bundle into typed party modal arguments and throws when a key is absent or a
 * non-null value is null. The keys are checked in the order modalType, partyId, accountId, so the
 * first problem found is the one reported.
 */
package live.bunch.app.fragments.party

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import live.bunch.viewmodel.party.PartyModalType

data class PartyModalFragmentArgs(
    val modalType: PartyModalType,
    val partyId: String,
    val accountId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PartyModalFragmentArgs {
            // Points the bundle at this class's loader so the stored PartyModalType can be rebuilt
            // when it is read.
            bundle.classLoader = PartyModalFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("modalType")) {
                throw IllegalArgumentException("Required argument \"modalType\" is missing and does not have an android:defaultValue")
            }
            // Throws unless PartyModalType is Parcelable or Serializable. Enums are Serializable,
            // so an enum type passes this check.
            if (!Parcelable::class.java.isAssignableFrom(PartyModalType::class.java) && !Serializable::class.java.isAssignableFrom(
                    PartyModalType::class.java)) {
                throw UnsupportedOperationException(PartyModalType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val modalType = bundle["modalType"] as PartyModalType?
                ?: throw IllegalArgumentException("Argument \"modalType\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("partyId")) {
                throw IllegalArgumentException("Required argument \"partyId\" is missing and does not have an android:defaultValue")
            }
            val partyId = bundle.getString("partyId")
                ?: throw IllegalArgumentException("Argument \"partyId\" is marked as non-null but was passed a null value.")
            // The key must be present, but unlike partyId its value may be null, which gives a
            // null accountId.
            if (!bundle.containsKey("accountId")) {
                throw IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue")
            }
            return PartyModalFragmentArgs(modalType,partyId,bundle.getString("accountId"))
        }
    }
}
