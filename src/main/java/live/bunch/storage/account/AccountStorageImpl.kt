/*
 * Persists account flags, contact-upload bookkeeping and login tokens in one SharedPreferences
 * store. By default that store is encrypted, with AES256 key and value schemes under a MasterKey;
 * the primary constructor can supply a different store instead. Each getter reads the store on
 * every access, and each setter writes through a single edit block, so this class keeps no cached
 * copy of any value.
 */
package live.bunch.storage.account

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

import live.bunch.model.AccessToken
import live.bunch.model.AccountAuth
import live.bunch.model.AccountId
import live.bunch.model.RefreshToken
import live.bunch.model.Timestamp

class AccountStorageImpl(
    context: Context,
    private val overridePrefs: SharedPreferences?
) : AccountStorage {
    /**
     * Always builds the encrypted store; the two-argument form is for callers that want to supply
     * their own preferences.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Built on first use rather than in the constructor, so master key creation and file opening
     * happen when a property is first read or written; when overridePrefs is non-null, no
     * encrypted store is created at all.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        overridePrefs ?: EncryptedSharedPreferences.create(
            context,
            PREFERENCES_GROUP,
            MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }

    override val wasUpgraded: Boolean
        get() = sharedPrefs.getBoolean(KEY_ACCOUNT_WAS_UPGRADED, false)

    override suspend fun setWasUpgraded(wasUpgraded: Boolean) {
        // The androidx edit extension applies changes asynchronously by default, so this returns
        // without waiting for the disk write even though the function is suspend.
        sharedPrefs.edit {
            putBoolean(KEY_ACCOUNT_WAS_UPGRADED, wasUpgraded)
        }
    }

    override val didEnableContactsMatching: Boolean
        get() = sharedPrefs.getBoolean(KEY_DID_ENABLE_CONTACTS_MATCHING, false)

    override suspend fun setDidEnableContactsMatching(didEnableContactsMatching: Boolean) {
        sharedPrefs.edit {
            putBoolean(KEY_DID_ENABLE_CONTACTS_MATCHING, didEnableContactsMatching)
        }
    }

    override val lastContactUploadDate: Timestamp
        get() {
            // A missing key reads as 0, so an account that never uploaded contacts gets
            // Timestamp(0).
            val value = sharedPrefs.getLong(KEY_LAST_CONTACT_UPLOAD_DATE, 0L)

            return Timestamp(value)
        }

    override suspend fun setLastContactUploadDate(lastContactUploadDate: Timestamp) {
        sharedPrefs.edit {
            putLong(
                KEY_LAST_CONTACT_UPLOAD_DATE,
                lastContactUploadDate.epochMs
            )
        }
    }

    /**
     * Reads 0 when no hash has been stored, so a stored hash of 0 cannot be told apart from an
     * unset one.
     */
    override val lastFriendProspectsShownHash: Int
        get() = sharedPrefs.getInt(KEY_LAST_FRIEND_PROSPECTS_SHOWN_HASH, 0)

    override suspend fun setLastFriendProspectsShownHash(hash: Int) {
        sharedPrefs.edit {
            putInt(
                KEY_LAST_FRIEND_PROSPECTS_SHOWN_HASH,
                hash
            )
        }
    }

    /**
     * Returns an AccountAuth only when all three strings are present; if any one key is missing,
     * the result is null rather than a partly filled object.
     */
    override val auth: AccountAuth?
        get() {
            val accountId = sharedPrefs.getString(KEY_ACCOUNT_ID, null)?.let { AccountId(it) }
                ?: return null
            val accessToken =
                sharedPrefs.getString(KEY_ACCESS_TOKEN, null)?.let { AccessToken(it) } ?: return null
            val refreshToken =
                sharedPrefs.getString(KEY_REFRESH_TOKEN, null)?.let { RefreshToken(it) }
                    ?: return null

            return AccountAuth(accountId, accessToken, refreshToken)
        }

    override suspend fun setAuth(auth: AccountAuth?) {
        // All three keys are written or removed inside one edit, so they are applied together and
        // a later read sees either the whole login or none of it.
        sharedPrefs.edit {
            if (auth == null) {
                remove(KEY_ACCOUNT_ID)
                remove(KEY_ACCESS_TOKEN)
                remove(KEY_REFRESH_TOKEN)
            } else {
                putString(KEY_ACCOUNT_ID, auth.accountId.rawValue)
                putString(KEY_ACCESS_TOKEN, auth.accessToken.rawValue)
                putString(KEY_REFRESH_TOKEN, auth.refreshToken.rawValue)
            }
        }
    }

    /**
     * These strings are the stored key names; renaming one leaves values saved under the old name
     * unread.
     */
    private companion object {
        const val PREFERENCES_GROUP = "live.bunch.storage.account"

        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"

        const val KEY_ACCOUNT_WAS_UPGRADED = "account_was_upgraded"
        const val KEY_DID_ENABLE_CONTACTS_MATCHING = "enabled_contacts_matching"
        const val KEY_LAST_CONTACT_UPLOAD_DATE = "last_contact_upload_date"
        const val KEY_LAST_FRIEND_PROSPECTS_SHOWN_HASH = "last_friend_prospects_shown_hash"
    }
}
