/*
 * Builds the navigation requests that screens hand to the AndroidX Navigation component. Each
 * companion factory returns a NavDirections that pairs one R.id action with the values that
 * destination reads. Actions without values use the library's ActionOnlyNavDirections. Actions
 * with values use a private nested class that keeps them in constructor fields and writes them
 * into a new Bundle each time arguments is read. The outer constructor and every nested class are
 * private, so callers reach them only through the companion factories, and the classes share no
 * state with each other. Each nested class derives equals, hashCode and toString from its own
 * fields, field by field.
 */
package live.bunch.unicorn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import live.bunch.group.video.chat.party.games.R
import live.bunch.model.chat.GroupRole
import live.bunch.viewmodel.avatar_editor.AvatarEditorViewModel
import live.bunch.viewmodel.dialogs.errors.InvitationExpiredErrorViewModel
import live.bunch.viewmodel.onboarding.OnboardingType
import live.bunch.viewmodel.onboarding.start.OnboardingAuthModalViewModel
import live.bunch.viewmodel.party.PartyModalType
import live.bunch.viewmodel.permissions.PermissionsModalUsage
import live.bunch.viewmodel.reporting.ReportReasonPickerViewModel
import live.bunch.viewmodel.user_profile.UserProfileLaunchContext

/**
 * 带参数的导航
 */
class NavigationDirections private constructor() {
  /**
   * Carries four ban details to the destination of action_account_ban: two Booleans, a duration
   * string and a Long. The two Booleans sit in first and last position. Swapping them at a call
   * site still compiles, and it changes what the destination shows.
   */
  private class ActionAccountBan(
    private val pendingReview: Boolean,
    private val banDuration: String,
    private val appliedAsOf: Long,
    private val isIndefinite: Boolean
  ) : NavDirections {
    /**
     * Each nested class returns one fixed R.id constant here, so the action taken never depends on
     * the field values. Changing it sends every caller of the matching factory somewhere else.
     */
    override val actionId: Int get() = R.id.action_account_ban

    /**
     * This is a computed getter, not a stored Bundle. Every read allocates a new Bundle and fills
     * it from the fields, so edits a caller makes to one returned Bundle never appear in the next
     * read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The string keys are the contract with the receiving destination, which must read exactly
      // these names. The keys here are snake_case while the fields are camelCase, so renaming a
      // field leaves the key unchanged, and changing a key breaks the receiver.
      result.putBoolean("pending_review", this.pendingReview)
      result.putString("ban_duration", this.banDuration)
      // putLong keeps the full 64-bit value. A receiver that reads this key with getInt gets its
      // default instead of the stored number.
      result.putLong("applied_as_of", this.appliedAsOf)
      result.putBoolean("is_indefinite", this.isIndefinite)
      return result
    }

    /**
     * Starts with an identity shortcut, then rejects any object that is not an ActionAccountBan,
     * so an ActionOnlyNavDirections or any other class is never equal. The fields are compared in
     * constructor order, and the first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAccountBan) return false

      if (this.pendingReview != other.pendingReview) return false
      if (this.banDuration != other.banDuration) return false
      if (this.appliedAsOf != other.appliedAsOf) return false
      return this.isIndefinite == other.isIndefinite
    }

    /**
     * Combines the fields with the usual multiply-by-31 chain, and Int overflow wraps silently.
     * Worked example: pendingReview true gives 1, banDuration "a" gives 31*1+97 = 128, appliedAsOf
     * 5L gives 31*128+5 = 3973, and isIndefinite false gives 31*3973+0 = 123163.
     */
    override fun hashCode(): Int {
      var result = if (pendingReview) 1 else 0
      result = 31 * result + banDuration.hashCode()
      result = 31 * result + appliedAsOf.hashCode()
      result = 31 * result + if (isIndefinite) 1 else 0
      return result
    }

    /**
     * Names every field, so the printed text shows the same values that arguments writes into the
     * Bundle.
     */
    override fun toString(): String =
      "ActionAccountBan(pendingReview=$pendingReview, banDuration=$banDuration, appliedAsOf=$appliedAsOf, isIndefinite=$isIndefinite)"
  }

  /**
   * Sends a list of ids under excluded_ids as a String array. The field keeps the array exactly as
   * passed, so changes the caller makes to it after construction appear in later reads of
   * arguments.
   */
  private class ActionAddChatMembers(
    private val excludedIds: Array<String>
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_add_chat_members

    override val arguments: Bundle get() {
      val result = Bundle()
      // putStringArray stores the whole array under one key. An empty array is written as an empty
      // array, not left out.
      result.putStringArray("excluded_ids", this.excludedIds)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAddChatMembers) return false

      if (this.excludedIds != other.excludedIds) return false
      return true
    }

    override fun hashCode(): Int {
      // Hashes the array's elements, not its identity, so arrays with the same ids in the same
      // order give the same value. Order counts: ["a","b"] gives 31*(31+97)+98 = 4066, while
      // ["b","a"] gives 31*(31+98)+97 = 4096.
      return excludedIds.contentHashCode()
    }

    /**
     * contentToString prints the elements, for example [u1, u2]. The array's own toString would
     * print only a type tag and an identity hash.
     */
    override fun toString(): String =
      "ActionAddChatMembers(excludedIds=${excludedIds.contentToString()})"
  }

  /**
   * Carries a game session id and a game key, both required. They use camelCase keys, unlike the
   * snake_case keys of many other classes here, so the receiver must use this exact casing.
   */
  private class ActionAuthenticatingSdk(
    private val gameSessionId: String,
    private val gameKey: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_authenticating_sdk

    override val arguments: Bundle get() {
      val result = Bundle()
      // Written in constructor order. Bundle lookups go by key, so this order does not affect the
      // receiver.
      result.putString("gameSessionId", this.gameSessionId)
      result.putString("gameKey", this.gameKey)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAuthenticatingSdk) return false

      if (this.gameSessionId != other.gameSessionId) return false
      if (this.gameKey != other.gameKey) return false
      return true
    }

    override fun hashCode(): Int {
      // Worked example: gameSessionId "a" and gameKey "b" give 97*31+98 = 3105.
      var result = gameSessionId.hashCode()
      result = 31 * result + gameKey.hashCode()
      return result
    }

    override fun toString(): String =
      "ActionAuthenticatingSdk(gameSessionId=$gameSessionId, gameKey=$gameKey)"
  }

  /**
   * Passes an AvatarEditorViewModel.Source plus an optional nested Bundle. Both go through the
   * Parcelable-or-Serializable choice below, which is made from the declared class and not from
   * the runtime object.
   */
  private class ActionAvatarEditor(
    private val source: AvatarEditorViewModel.Source,
    private val serializedFinalDestination: Bundle?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_avatar_editor

    override val arguments: Bundle get() {
      val result = Bundle()
      // isAssignableFrom tests the declared Source class, so every instance takes the same branch.
      // Parcelable is tried first, so a type that implements both interfaces is always stored with
      // putParcelable, and the receiver must read it the matching way.
      if (Parcelable::class.java.isAssignableFrom(AvatarEditorViewModel.Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AvatarEditorViewModel.Source::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      } else {
        // Reached only when Source implements neither interface. The exception is thrown when
        // arguments is read, not when the factory builds the object, so building the object alone
        // never shows the problem.
        throw UnsupportedOperationException(AvatarEditorViewModel.Source::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // android.os.Bundle implements Parcelable, so this first branch is the one taken. The
      // nullable cast lets a null destination through, and putParcelable then stores null under
      // the key instead of leaving the key out.
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_final_destination",
            this.serializedFinalDestination as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_final_destination",
            this.serializedFinalDestination as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAvatarEditor) return false

      // Kotlin's != on nullable values treats two nulls as equal, so two instances with the same
      // source and null destinations compare equal.
      if (this.source != other.source) return false
      if (this.serializedFinalDestination != other.serializedFinalDestination) return false
      return true
    }

    override fun hashCode(): Int {
      // A null serializedFinalDestination adds 0. In that case the result is simply source's hash
      // times 31.
      var result = source.hashCode()
      result = 31 * result + (serializedFinalDestination?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "ActionAvatarEditor(source=$source, serializedFinalDestination=$serializedFinalDestination)"
  }

  /**
   * Holds only an optional nested Bundle under serialized_final_destination. Unlike
   * ActionAvatarEditor, it carries no source value, so its arguments Bundle has exactly one key.
   */
  private class ActionAvatarShuffler(
    private val serializedFinalDestination: Bundle?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_avatar_shuffler

    override val arguments: Bundle get() {
      val result = Bundle()
      // Bundle is Parcelable, so putParcelable runs here. The other two branches apply only to
      // declared types that are not Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_final_destination",
            this.serializedFinalDestination as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_final_destination",
            this.serializedFinalDestination as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAvatarShuffler) return false

      if (this.serializedFinalDestination != other.serializedFinalDestination) return false
      return true
    }

    /**
     * Null maps to 0, and a present Bundle maps to the Bundle's own hashCode.
     */
    override fun hashCode(): Int = serializedFinalDestination?.hashCode() ?: 0

    override fun toString(): String =
        "ActionAvatarShuffler(serializedFinalDestination=$serializedFinalDestination)"
  }

  /**
   * Requires an account id and takes an optional club id. putString stores a null clubId under its
   * key, so the receiver finds the key present with a null value.
   */
  private class ActionBunchUserSettings(
    private val accountId: String,
    private val clubId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_bunch_user_settings

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("accountId", this.accountId)
      // clubId is the only nullable value here. Writing it with putString keeps the key present in
      // both the null and non-null case.
      result.putString("clubId", this.clubId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBunchUserSettings) return false

      if (this.accountId != other.accountId) return false
      if (this.clubId != other.clubId) return false
      return true
    }

    override fun hashCode(): Int {
      // Worked example: accountId "a" with clubId null gives 97*31+0 = 3007.
      var result = accountId.hashCode()
      result = 31 * result + (clubId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionBunchUserSettings(accountId=$accountId, clubId=$clubId)"
  }

  /**
   * Sends one icon string under icon. Nothing here checks its content, so any string, including an
   * empty one, is passed through unchanged.
   */
  private class ActionChangeClubIcon(
    private val icon: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_change_club_icon

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("icon", this.icon)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionChangeClubIcon) return false

      if (this.icon != other.icon) return false
      return true
    }

    override fun hashCode(): Int = icon.hashCode()

    override fun toString(): String = "ActionChangeClubIcon(icon=$icon)"
  }

  /**
   * focusedMapId may be null and is written with putString either way. The receiver must accept a
   * missing map id.
   */
  private class ActionChangeHomeModal(
    private val focusedMapId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_change_home_modal

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("focusedMapId", this.focusedMapId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionChangeHomeModal) return false

      if (this.focusedMapId != other.focusedMapId) return false
      return true
    }

    /**
     * A null focusedMapId hashes to 0, and any other value to its String hash.
     */
    override fun hashCode(): Int = focusedMapId?.hashCode() ?: 0

    override fun toString(): String = "ActionChangeHomeModal(focusedMapId=$focusedMapId)"
  }

  /**
   * Takes a required nested Bundle under serialized_chat_id. ActionGroupChatDetails uses the same
   * key for a different action.
   */
  private class ActionChat(
    private val serializedChatId: Bundle
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_chat

    override val arguments: Bundle get() {
      val result = Bundle()
      // The non-null cast matches the non-null field. Because Bundle is Parcelable, this branch is
      // the one that runs.
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_chat_id", this.serializedChatId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_chat_id", this.serializedChatId as Serializable)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionChat) return false

      if (this.serializedChatId != other.serializedChatId) return false
      return true
    }

    override fun hashCode(): Int = serializedChatId.hashCode()

    override fun toString(): String = "ActionChat(serializedChatId=$serializedChatId)"
  }

  /**
   * Carries the single flag openGroupCreation, stored with putBoolean under a camelCase key.
   */
  private class ActionChatList(
    private val openGroupCreation: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_chat_list

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("openGroupCreation", this.openGroupCreation)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionChatList) return false

      return this.openGroupCreation == other.openGroupCreation
    }

    /**
     * Booleans hash to 1 for true and 0 for false, so this class has only two possible hash
     * values.
     */
    override fun hashCode(): Int = if (openGroupCreation) 1 else 0

    override fun toString(): String =
        "ActionChatList(openGroupCreation=$openGroupCreation)"
  }

  /**
   * Sends a reward id under reward_id. ActionClaimedReward sends a prize string under a different
   * key and goes to a different action.
   */
  private class ActionClaimableReward(
    private val rewardId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_claimable_reward

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("reward_id", this.rewardId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionClaimableReward) return false

      if (this.rewardId != other.rewardId) return false
      return true
    }

    override fun hashCode(): Int = rewardId.hashCode()

    override fun toString(): String = "ActionClaimableReward(rewardId=$rewardId)"
  }

  /**
   * Sends the prize text under reward_prize, the matching step after ActionClaimableReward. It is
   * required and non-null.
   */
  private class ActionClaimedReward(
    private val rewardPrize: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_claimed_reward

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("reward_prize", this.rewardPrize)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionClaimedReward) return false

      if (this.rewardPrize != other.rewardPrize) return false
      return true
    }

    override fun hashCode(): Int = rewardPrize.hashCode()

    override fun toString(): String = "ActionClaimedReward(rewardPrize=$rewardPrize)"
  }

  /**
   * The clubId key is also used by ActionClubOptions, ActionEditClub and ActionInviteToClub. Each
   * of these goes to its own action, and equals never matches across them because of the class
   * check.
   */
  private class ActionClubDetails(
    private val clubId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_club_details

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("clubId", this.clubId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionClubDetails) return false

      if (this.clubId != other.clubId) return false
      return true
    }

    override fun hashCode(): Int = clubId.hashCode()

    override fun toString(): String = "ActionClubDetails(clubId=$clubId)"
  }

  /**
   * clubName is nullable here, while ActionConfirmLeaveClub requires it under the same key. This
   * receiver must handle a null name.
   */
  private class ActionClubInviteExpired(
    private val clubName: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_club_invite_expired

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("clubName", this.clubName)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionClubInviteExpired) return false

      if (this.clubName != other.clubName) return false
      return true
    }

    /**
     * Null name gives 0, and any other name gives its String hash.
     */
    override fun hashCode(): Int = clubName?.hashCode() ?: 0

    override fun toString(): String = "ActionClubInviteExpired(clubName=$clubName)"
  }

  /**
   * Same single clubId argument as ActionClubDetails, sent through the action_club_options action
   * instead.
   */
  private class ActionClubOptions(
    private val clubId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_club_options

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("clubId", this.clubId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionClubOptions) return false

      if (this.clubId != other.clubId) return false
      return true
    }

    override fun hashCode(): Int = clubId.hashCode()

    override fun toString(): String = "ActionClubOptions(clubId=$clubId)"
  }

  /**
   * Several confirmation classes each send one string under the key name: block, clear chat
   * history, kick from home, remove group member, report, unfriend and post-report block. Only the
   * action id and the class tell them apart.
   */
  private class ActionConfirmBlock(
    private val name: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_confirm_block

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionConfirmBlock) return false

      if (this.name != other.name) return false
      return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "ActionConfirmBlock(name=$name)"
  }

  /**
   * Same one-string shape and name key as ActionConfirmBlock, sent through
   * action_confirm_clear_chat_history.
   */
  private class ActionConfirmClearChatHistory(
    private val name: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_confirm_clear_chat_history

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionConfirmClearChatHistory) return false

      if (this.name != other.name) return false
      return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "ActionConfirmClearChatHistory(name=$name)"
  }

  /**
   * Sends the name of the individual under name. action_confirm_kick_all_from_home is
   * argument-free and is built with ActionOnlyNavDirections in the companion.
   */
  private class ActionConfirmKickIndividualFromHome(
    private val name: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_confirm_kick_individual_from_home

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionConfirmKickIndividualFromHome) return false

      if (this.name != other.name) return false
      return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "ActionConfirmKickIndividualFromHome(name=$name)"
  }

  /**
   * Requires clubName under the same key that ActionClubInviteExpired fills with a possibly null
   * value, so this destination always receives a name.
   */
  private class ActionConfirmLeaveClub(
    private val clubName: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_confirm_leave_club

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("clubName", this.clubName)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionConfirmLeaveClub) return false

      if (this.clubName != other.clubName) return false
      return true
    }

    override fun hashCode(): Int = clubName.hashCode()

    override fun toString(): String = "ActionConfirmLeaveClub(clubName=$clubName)"
  }

  /**
   * Uses displayName as its key, unlike ActionConfirmRemoveGroupMember, which uses name. The
   * receiver must read displayName.
   */
  private class ActionConfirmRemoveClubMember(
    private val displayName: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_confirm_remove_club_member

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("displayName", this.displayName)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionConfirmRemoveClubMember) return false

      if (this.displayName != other.displayName) return false
      return true
    }

    override fun hashCode(): Int = displayName.hashCode()

    override fun toString(): String = "ActionConfirmRemoveClubMember(displayName=$displayName)"
  }

  /**
   * One required name, sent under name through action_confirm_remove_group_member.
   */
  private class ActionConfirmRemoveGroupMember(
    private val name: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_confirm_remove_group_member

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionConfirmRemoveGroupMember) return false

      if (this.name != other.name) return false
      return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "ActionConfirmRemoveGroupMember(name=$name)"
  }

  /**
   * One required name under name. ActionPostReportBlock and the report reason classes send the
   * same key to later steps.
   */
  private class ActionConfirmReport(
    private val name: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_confirm_report

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionConfirmReport) return false

      if (this.name != other.name) return false
      return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "ActionConfirmReport(name=$name)"
  }

  /**
   * One required name under name, through action_confirm_unfriend.
   */
  private class ActionConfirmUnfriend(
    private val name: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_confirm_unfriend

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionConfirmUnfriend) return false

      if (this.name != other.name) return false
      return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "ActionConfirmUnfriend(name=$name)"
  }

  /**
   * Sends the phone number under phone_number. ActionPhoneNumberTakenError and
   * ActionOnboardingConfirmCodeFragment use the same key.
   */
  private class ActionContactsMatchingConfirmCode(
    private val phoneNumber: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_contacts_matching_confirm_code

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("phone_number", this.phoneNumber)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionContactsMatchingConfirmCode) return false

      if (this.phoneNumber != other.phoneNumber) return false
      return true
    }

    override fun hashCode(): Int = phoneNumber.hashCode()

    override fun toString(): String = "ActionContactsMatchingConfirmCode(phoneNumber=$phoneNumber)"
  }

  /**
   * Single clubId, sent through action_edit_club. equals and hashCode depend only on that id.
   */
  private class ActionEditClub(
    private val clubId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_edit_club

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("clubId", this.clubId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEditClub) return false

      if (this.clubId != other.clubId) return false
      return true
    }

    override fun hashCode(): Int = clubId.hashCode()

    override fun toString(): String = "ActionEditClub(clubId=$clubId)"
  }

  /**
   * The field is camelCase, but the key written is group_id. The receiver must read group_id.
   */
  private class ActionEditGroupName(
    private val groupId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_edit_group_name

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("group_id", this.groupId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEditGroupName) return false

      if (this.groupId != other.groupId) return false
      return true
    }

    override fun hashCode(): Int = groupId.hashCode()

    override fun toString(): String = "ActionEditGroupName(groupId=$groupId)"
  }

  /**
   * Carries two required ids under camelCase keys: the account id and rtcUserId. Both take part in
   * equality and hashing.
   */
  private class ActionExpandedOverlayUserSettings(
    private val accountId: String,
    private val rtcUserId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_expanded_overlay_user_settings

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("accountId", this.accountId)
      result.putString("rtcUserId", this.rtcUserId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionExpandedOverlayUserSettings) return false

      if (this.accountId != other.accountId) return false
      if (this.rtcUserId != other.rtcUserId) return false
      return true
    }

    override fun hashCode(): Int {
      // Worked example: accountId "a" and rtcUserId "b" give 97*31+98 = 3105.
      var result = accountId.hashCode()
      result = 31 * result + rtcUserId.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionExpandedOverlayUserSettings(accountId=$accountId, rtcUserId=$rtcUserId)"
  }

  /**
   * Carries optional debug text under debug_info. The companion factory passes a null straight
   * through, and putString stores it as null.
   */
  private class ActionGenericError(
    private val debugInfo: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_generic_error

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("debug_info", this.debugInfo)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGenericError) return false

      if (this.debugInfo != other.debugInfo) return false
      return true
    }

    override fun hashCode(): Int = debugInfo?.hashCode() ?: 0

    override fun toString(): String = "ActionGenericError(debugInfo=$debugInfo)"
  }

  /**
   * Same key and value type as ActionChat, but through action_group_chat_details. A Bundle meant
   * for one can be passed to the other without any type error.
   */
  private class ActionGroupChatDetails(
    private val serializedChatId: Bundle
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_group_chat_details

    override val arguments: Bundle get() {
      val result = Bundle()
      // Bundle is Parcelable, so the value is stored with putParcelable under serialized_chat_id.
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_chat_id", this.serializedChatId as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_chat_id", this.serializedChatId as Serializable)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGroupChatDetails) return false

      if (this.serializedChatId != other.serializedChatId) return false
      return true
    }

    override fun hashCode(): Int = serializedChatId.hashCode()

    override fun toString(): String =
        "ActionGroupChatDetails(serializedChatId=$serializedChatId)"
  }

  /**
   * Sends two GroupRole values and a member name. The roles differ only by key, so passing them in
   * swapped order still compiles and reverses which role the receiver sees as the current user's.
   */
  private class ActionGroupChatMemberSettings(
    private val currentUserRole: GroupRole,
    private val groupMemberRole: GroupRole,
    private val groupMemberName: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_group_chat_member_settings

    override val arguments: Bundle get() {
      val result = Bundle()
      // The same type check runs twice because both role fields share the declared type GroupRole,
      // so both land in the same branch. If GroupRole implements neither interface, this first
      // block throws before group_member_name is written.
      if (Parcelable::class.java.isAssignableFrom(GroupRole::class.java)) {
        result.putParcelable("current_user_role", this.currentUserRole as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GroupRole::class.java)) {
        result.putSerializable("current_user_role", this.currentUserRole as Serializable)
      } else {
        throw UnsupportedOperationException(GroupRole::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(GroupRole::class.java)) {
        result.putParcelable("group_member_role", this.groupMemberRole as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GroupRole::class.java)) {
        result.putSerializable("group_member_role", this.groupMemberRole as Serializable)
      } else {
        throw UnsupportedOperationException(GroupRole::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The member name is written last, after both roles have been stored.
      result.putString("group_member_name", this.groupMemberName)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionGroupChatMemberSettings) return false

      if (this.currentUserRole != other.currentUserRole) return false
      if (this.groupMemberRole != other.groupMemberRole) return false
      if (this.groupMemberName != other.groupMemberName) return false
      return true
    }

    override fun hashCode(): Int {
      // The first role's hash is multiplied by 31 twice and the second's once, so swapping the
      // roles generally changes the result.
      var result = currentUserRole.hashCode()
      result = 31 * result + groupMemberRole.hashCode()
      result = 31 * result + groupMemberName.hashCode()
      return result
    }

    override fun toString(): String =
      "ActionGroupChatMemberSettings(currentUserRole=$currentUserRole, groupMemberRole=$groupMemberRole, groupMemberName=$groupMemberName)"
  }

  /**
   * Single required spaceId, under a camelCase key, through action_home_customization.
   */
  private class ActionHomeCustomization(
    private val spaceId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_home_customization

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("spaceId", this.spaceId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionHomeCustomization) return false

      if (this.spaceId != other.spaceId) return false
      return true
    }

    override fun hashCode(): Int = spaceId.hashCode()

    override fun toString(): String = "ActionHomeCustomization(spaceId=$spaceId)"
  }

  /**
   * Sends one InvitationExpiredErrorViewModel.InvitationType under invitationType. How it is
   * stored follows from which interface that type implements.
   */
  private class ActionInvitationExpired(
    private val invitationType: InvitationExpiredErrorViewModel.InvitationType
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_invitation_expired

    override val arguments: Bundle get() {
      val result = Bundle()
      // Enum classes are Serializable on the JVM, so an InvitationType that is an enum and not
      // Parcelable takes the putSerializable branch.
      if (Parcelable::class.java.isAssignableFrom(InvitationExpiredErrorViewModel.InvitationType::class.java)) {
        result.putParcelable("invitationType", this.invitationType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(InvitationExpiredErrorViewModel.InvitationType::class.java)) {
        result.putSerializable("invitationType", this.invitationType as Serializable)
      } else {
        throw UnsupportedOperationException(InvitationExpiredErrorViewModel.InvitationType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionInvitationExpired) return false

      if (this.invitationType != other.invitationType) return false
      return true
    }

    override fun hashCode(): Int = invitationType.hashCode()

    override fun toString(): String =
        "ActionInvitationExpired(invitationType=$invitationType)"
  }

  /**
   * Single clubId, sent through action_invite_to_club. ActionInvitedToClub sends the same key
   * together with the inviter and token.
   */
  private class ActionInviteToClub(
    private val clubId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_invite_to_club

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("clubId", this.clubId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionInviteToClub) return false

      if (this.clubId != other.clubId) return false
      return true
    }

    override fun hashCode(): Int = clubId.hashCode()

    override fun toString(): String = "ActionInviteToClub(clubId=$clubId)"
  }

  /**
   * Carries a club id, an inviter string and an optional invitation token. All three go in with
   * putString, and a null token is stored as null.
   */
  private class ActionInvitedToClub(
    private val clubId: String,
    private val inviter: String,
    private val invitationToken: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_invited_to_club

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("clubId", this.clubId)
      result.putString("inviter", this.inviter)
      result.putString("invitationToken", this.invitationToken)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionInvitedToClub) return false

      if (this.clubId != other.clubId) return false
      if (this.inviter != other.inviter) return false
      if (this.invitationToken != other.invitationToken) return false
      return true
    }

    override fun hashCode(): Int {
      // Worked example: "a", "b" and a null token give 97*31+98 = 3105, then 3105*31+0 = 96255.
      var result = clubId.hashCode()
      result = 31 * result + inviter.hashCode()
      result = 31 * result + (invitationToken?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "ActionInvitedToClub(clubId=$clubId, inviter=$inviter, invitationToken=$invitationToken)"
  }

  /**
   * Sends one path string under urlPath. Nothing here checks its format.
   */
  private class ActionModuleInstantExperiences(
    private val urlPath: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_module_instant_experiences

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("urlPath", this.urlPath)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionModuleInstantExperiences) return false

      if (this.urlPath != other.urlPath) return false
      return true
    }

    override fun hashCode(): Int = urlPath.hashCode()

    override fun toString(): String = "ActionModuleInstantExperiences(urlPath=$urlPath)"
  }

  /**
   * Sends an OnboardingAuthModalViewModel.Source and an IntArray of login methods. The array is
   * held as passed, so later edits to it appear in the next arguments read.
   */
  private class ActionOnboardingAuthOptions(
    private val source: OnboardingAuthModalViewModel.Source,
    private val loginMethods: IntArray
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_onboarding_auth_options

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(OnboardingAuthModalViewModel.Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingAuthModalViewModel.Source::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      } else {
        throw UnsupportedOperationException(OnboardingAuthModalViewModel.Source::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // putIntArray writes the caller's values as they are, with no range or duplicate check, so
      // an empty array reaches the destination as empty.
      result.putIntArray("loginMethods", this.loginMethods)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingAuthOptions) return false

      if (this.source != other.source) return false
      if (this.loginMethods != other.loginMethods) return false
      return true
    }

    override fun hashCode(): Int {
      var result = source.hashCode()
      // The array part uses contentHashCode, so element values feed the hash. Worked example: a
      // source hash s and loginMethods [1] give 31*s + (31*1+1) = 31*s + 32.
      result = 31 * result + loginMethods.contentHashCode()
      return result
    }

    /**
     * contentToString prints the ints, for example [1, 2], not an identity string.
     */
    override fun toString(): String =
        "ActionOnboardingAuthOptions(source=$source, loginMethods=${loginMethods.contentToString()})"
  }

  /**
   * Carries the onboarding step after phone entry: an optional final-destination Bundle, the
   * onboarding type, a verification id and the phone number. The first two come in the same order
   * as ActionOnboardingPhoneNumberFragment.
   */
  private class ActionOnboardingConfirmCodeFragment(
    private val serializedFinalDestination: Bundle?,
    private val onboardingType: OnboardingType,
    private val pinCodeVerificationId: String,
    private val phoneNumber: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_onboarding_confirm_code_fragment

    /**
     * Keys are written in a fixed order. If OnboardingType implements neither interface, the
     * exception comes after serialized_final_destination is already in the local Bundle. That
     * Bundle is then discarded because the getter does not return.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_final_destination",
            this.serializedFinalDestination as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_final_destination",
            this.serializedFinalDestination as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putParcelable("onboarding_type", this.onboardingType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putSerializable("onboarding_type", this.onboardingType as Serializable)
      } else {
        throw UnsupportedOperationException(OnboardingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Both strings are required by the field types. An empty string still goes through, since
      // nothing checks the content.
      result.putString("pin_code_verification_id", this.pinCodeVerificationId)
      result.putString("phone_number", this.phoneNumber)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingConfirmCodeFragment) return false

      if (this.serializedFinalDestination != other.serializedFinalDestination) return false
      if (this.onboardingType != other.onboardingType) return false
      if (this.pinCodeVerificationId != other.pinCodeVerificationId) return false
      if (this.phoneNumber != other.phoneNumber) return false
      return true
    }

    override fun hashCode(): Int {
      // Starts from the nullable Bundle, so a null destination starts the chain at 0. The result
      // is then (h(type)*31 + h(pinId))*31 + h(phone).
      var result = serializedFinalDestination?.hashCode() ?: 0
      result = 31 * result + onboardingType.hashCode()
      result = 31 * result + pinCodeVerificationId.hashCode()
      result = 31 * result + phoneNumber.hashCode()
      return result
    }

    override fun toString(): String =
      "ActionOnboardingConfirmCodeFragment(serializedFinalDestination=$serializedFinalDestination, onboardingType=$onboardingType, pinCodeVerificationId=$pinCodeVerificationId, phoneNumber=$phoneNumber)"
  }

  /**
   * Carries only the login-method IntArray, under the same loginMethods key that
   * ActionOnboardingAuthOptions uses.
   */
  private class ActionOnboardingMoreOptions(
    private val loginMethods: IntArray
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_onboarding_more_options

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putIntArray("loginMethods", this.loginMethods)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingMoreOptions) return false

      if (this.loginMethods != other.loginMethods) return false
      return true
    }

    /**
     * Element values, not array identity, decide the hash. For [1, 2] this is 31*(31*1+1)+2 = 994.
     */
    override fun hashCode(): Int = loginMethods.contentHashCode()

    override fun toString(): String =
        "ActionOnboardingMoreOptions(loginMethods=${loginMethods.contentToString()})"
  }

  /**
   * The name-and-age step carries four values: the onboarding type, an optional final-destination
   * Bundle, an optional prefilled display name and an optional third-party token Bundle. Three of
   * the four may be null.
   */
  private class ActionOnboardingNameAgeFragment(
    private val onboardingType: OnboardingType,
    private val serializedFinalDestination: Bundle?,
    private val prefilledProfileDisplayName: String?,
    private val serializedThirdPartyAuthToken: Bundle?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_onboarding_name_age_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // onboarding_type is written first here. Both nested Bundles later take the Parcelable
      // branch.
      if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putParcelable("onboarding_type", this.onboardingType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putSerializable("onboarding_type", this.onboardingType as Serializable)
      } else {
        throw UnsupportedOperationException(OnboardingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_final_destination",
            this.serializedFinalDestination as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_final_destination",
            this.serializedFinalDestination as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The prefilled display name is optional. A null is stored under the key instead of leaving
      // it out.
      result.putString("prefilled_profile_display_name", this.prefilledProfileDisplayName)
      // The token Bundle goes in through putParcelable, like the destination Bundle. A null token
      // is stored as a null value under serialized_third_party_auth_token.
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_third_party_auth_token",
            this.serializedThirdPartyAuthToken as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_third_party_auth_token",
            this.serializedThirdPartyAuthToken as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingNameAgeFragment) return false

      if (this.onboardingType != other.onboardingType) return false
      if (this.serializedFinalDestination != other.serializedFinalDestination) return false
      if (this.prefilledProfileDisplayName != other.prefilledProfileDisplayName) return false
      if (this.serializedThirdPartyAuthToken != other.serializedThirdPartyAuthToken) return false
      return true
    }

    /**
     * Each nullable part adds 0 when null, so with all three null the result is h(type)*31*31*31.
     */
    override fun hashCode(): Int {
      var result = onboardingType.hashCode()
      result = 31 * result + (serializedFinalDestination?.hashCode() ?: 0)
      result = 31 * result + (prefilledProfileDisplayName?.hashCode() ?: 0)
      result = 31 * result + (serializedThirdPartyAuthToken?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "ActionOnboardingNameAgeFragment(onboardingType=$onboardingType, serializedFinalDestination=$serializedFinalDestination, prefilledProfileDisplayName=$prefilledProfileDisplayName, serializedThirdPartyAuthToken=$serializedThirdPartyAuthToken)"
  }

  /**
   * The nested Bundle comes first and the onboarding type second, the reverse of
   * ActionOnboardingStart. Callers must follow this order, since the two types differ and a swap
   * only fails if the types do not match.
   */
  private class ActionOnboardingPhoneNumberFragment(
    private val serializedFinalDestination: Bundle?,
    private val onboardingType: OnboardingType
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_onboarding_phone_number_fragment

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_final_destination",
            this.serializedFinalDestination as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_final_destination",
            this.serializedFinalDestination as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The OnboardingType check follows the Bundle write. A failure here discards the Bundle
      // already filled.
      if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putParcelable("onboarding_type", this.onboardingType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putSerializable("onboarding_type", this.onboardingType as Serializable)
      } else {
        throw UnsupportedOperationException(OnboardingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingPhoneNumberFragment) return false

      if (this.serializedFinalDestination != other.serializedFinalDestination) return false
      if (this.onboardingType != other.onboardingType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = serializedFinalDestination?.hashCode() ?: 0
      result = 31 * result + onboardingType.hashCode()
      return result
    }

    override fun toString(): String =
      "ActionOnboardingPhoneNumberFragment(serializedFinalDestination=$serializedFinalDestination, onboardingType=$onboardingType)"
  }

  /**
   * Starts onboarding with a type and an optional Bundle that the later steps carry forward under
   * the same serialized_final_destination key.
   */
  private class ActionOnboardingStart(
    private val onboardingType: OnboardingType,
    private val serializedFinalDestination: Bundle?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_onboarding_start

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putParcelable("onboarding_type", this.onboardingType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putSerializable("onboarding_type", this.onboardingType as Serializable)
      } else {
        throw UnsupportedOperationException(OnboardingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_final_destination",
            this.serializedFinalDestination as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_final_destination",
            this.serializedFinalDestination as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingStart) return false

      if (this.onboardingType != other.onboardingType) return false
      if (this.serializedFinalDestination != other.serializedFinalDestination) return false
      return true
    }

    override fun hashCode(): Int {
      var result = onboardingType.hashCode()
      result = 31 * result + (serializedFinalDestination?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "ActionOnboardingStart(onboardingType=$onboardingType, serializedFinalDestination=$serializedFinalDestination)"
  }

  /**
   * Same fields, keys and argument order as ActionOnboardingStart. Only the action id differs, and
   * equals rejects matches across the two classes even when every field agrees.
   */
  private class ActionOnboardingStartShuffler(
    private val onboardingType: OnboardingType,
    private val serializedFinalDestination: Bundle?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_onboarding_start_shuffler

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putParcelable("onboarding_type", this.onboardingType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(OnboardingType::class.java)) {
        result.putSerializable("onboarding_type", this.onboardingType as Serializable)
      } else {
        throw UnsupportedOperationException(OnboardingType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putParcelable("serialized_final_destination",
            this.serializedFinalDestination as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Bundle::class.java)) {
        result.putSerializable("serialized_final_destination",
            this.serializedFinalDestination as Serializable?)
      } else {
        throw UnsupportedOperationException(Bundle::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionOnboardingStartShuffler) return false

      if (this.onboardingType != other.onboardingType) return false
      if (this.serializedFinalDestination != other.serializedFinalDestination) return false
      return true
    }

    override fun hashCode(): Int {
      var result = onboardingType.hashCode()
      result = 31 * result + (serializedFinalDestination?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "ActionOnboardingStartShuffler(onboardingType=$onboardingType, serializedFinalDestination=$serializedFinalDestination)"
  }

  /**
   * Sends one required string under compare_raw_passcode to the parental-controls verification
   * destination.
   */
  private class ActionParentalControlsVerifyPasscode(
    private val compareRawPasscode: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_parental_controls_verify_passcode

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("compare_raw_passcode", this.compareRawPasscode)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionParentalControlsVerifyPasscode) return false

      if (this.compareRawPasscode != other.compareRawPasscode) return false
      return true
    }

    override fun hashCode(): Int = compareRawPasscode.hashCode()

    override fun toString(): String =
        "ActionParentalControlsVerifyPasscode(compareRawPasscode=$compareRawPasscode)"
  }

  /**
   * Single required partyId under a camelCase key, which ActionPartyModal also uses.
   */
  private class ActionPartyHasblockedUsers(
    private val partyId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_party_hasblocked_users

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("partyId", this.partyId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPartyHasblockedUsers) return false

      if (this.partyId != other.partyId) return false
      return true
    }

    override fun hashCode(): Int = partyId.hashCode()

    override fun toString(): String = "ActionPartyHasblockedUsers(partyId=$partyId)"
  }

  /**
   * Carries a PartyModalType, a required party id and an optional account id.
   * ActionBunchUserSettings and ActionUserProfile use the same accountId key.
   */
  private class ActionPartyModal(
    private val modalType: PartyModalType,
    private val partyId: String,
    private val accountId: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_party_modal

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PartyModalType::class.java)) {
        result.putParcelable("modalType", this.modalType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PartyModalType::class.java)) {
        result.putSerializable("modalType", this.modalType as Serializable)
      } else {
        throw UnsupportedOperationException(PartyModalType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // partyId and accountId are written after modalType. A null accountId is stored as null
      // under its key.
      result.putString("partyId", this.partyId)
      result.putString("accountId", this.accountId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPartyModal) return false

      if (this.modalType != other.modalType) return false
      if (this.partyId != other.partyId) return false
      if (this.accountId != other.accountId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = modalType.hashCode()
      result = 31 * result + partyId.hashCode()
      // A null accountId adds 0. Both other parts always contribute their own hash.
      result = 31 * result + (accountId?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      "ActionPartyModal(modalType=$modalType, partyId=$partyId, accountId=$accountId)"
  }

  /**
   * Sends one PermissionsModalUsage under usage. How it is stored depends on whether that type is
   * Parcelable or Serializable.
   */
  private class ActionPartyShowPermissionsModal(
    private val usage: PermissionsModalUsage
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_party_show_permissions_modal

    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PermissionsModalUsage::class.java)) {
        result.putParcelable("usage", this.usage as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PermissionsModalUsage::class.java)) {
        result.putSerializable("usage", this.usage as Serializable)
      } else {
        throw UnsupportedOperationException(PermissionsModalUsage::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPartyShowPermissionsModal) return false

      if (this.usage != other.usage) return false
      return true
    }

    override fun hashCode(): Int = usage.hashCode()

    override fun toString(): String = "ActionPartyShowPermissionsModal(usage=$usage)"
  }

  /**
   * Sends the rejected phone number under phone_number, the key used by the contacts and
   * onboarding confirm-code classes.
   */
  private class ActionPhoneNumberTakenError(
    private val phoneNumber: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_phone_number_taken_error

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("phone_number", this.phoneNumber)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPhoneNumberTakenError) return false

      if (this.phoneNumber != other.phoneNumber) return false
      return true
    }

    override fun hashCode(): Int = phoneNumber.hashCode()

    override fun toString(): String = "ActionPhoneNumberTakenError(phoneNumber=$phoneNumber)"
  }

  /**
   * Sends account ids as a String array under accounts. The caller's array is held as passed, not
   * copied.
   */
  private class ActionPostPartyFriending(
    private val accounts: Array<String>
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_post_party_friending

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("accounts", this.accounts)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPostPartyFriending) return false

      if (this.accounts != other.accounts) return false
      return true
    }

    override fun hashCode(): Int {
      // Hash derives from the ids and their order, as with ActionAddChatMembers.
      return accounts.contentHashCode()
    }

    override fun toString(): String =
      "ActionPostPartyFriending(accounts=${accounts.contentToString()})"
  }

  /**
   * One required name under name, following the report flow's use of the same key.
   */
  private class ActionPostReportBlock(
    private val name: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_post_report_block

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPostReportBlock) return false

      if (this.name != other.name) return false
      return true
    }

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "ActionPostReportBlock(name=$name)"
  }

  /**
   * Sends a purchase identifier under the plain key id, which ActionShopEditorComponentPreview and
   * ActionShopSpaceThemePreview also use.
   */
  private class ActionPurchasePendingApproval(
    private val id: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_purchase_pending_approval

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionPurchasePendingApproval) return false

      if (this.id != other.id) return false
      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ActionPurchasePendingApproval(id=$id)"
  }

  /**
   * Writes name, then source. ActionReportReasonTextEntry uses the same two fields and keys for a
   * different action, so callers choose the step only by which factory they call.
   */
  private class ActionReportReasonPicker(
    private val name: String,
    private val source: ReportReasonPickerViewModel.Source
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_report_reason_picker

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      // source is a ReportReasonPickerViewModel.Source for both report classes, so both take the
      // same branch for it.
      if (Parcelable::class.java.isAssignableFrom(ReportReasonPickerViewModel.Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReportReasonPickerViewModel.Source::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      } else {
        throw UnsupportedOperationException(ReportReasonPickerViewModel.Source::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionReportReasonPicker) return false

      if (this.name != other.name) return false
      if (this.source != other.source) return false
      return true
    }

    override fun hashCode(): Int {
      // Worked example: name "a" and a source hash s give 97*31 + s = 3007 + s.
      var result = name.hashCode()
      result = 31 * result + source.hashCode()
      return result
    }

    override fun toString(): String = "ActionReportReasonPicker(name=$name, source=$source)"
  }

  /**
   * Mirrors ActionReportReasonPicker field for field. Its equals checks its own class, so the two
   * never compare equal.
   */
  private class ActionReportReasonTextEntry(
    private val name: String,
    private val source: ReportReasonPickerViewModel.Source
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_report_reason_text_entry

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      if (Parcelable::class.java.isAssignableFrom(ReportReasonPickerViewModel.Source::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ReportReasonPickerViewModel.Source::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      } else {
        throw UnsupportedOperationException(ReportReasonPickerViewModel.Source::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionReportReasonTextEntry) return false

      if (this.name != other.name) return false
      if (this.source != other.source) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name.hashCode()
      result = 31 * result + source.hashCode()
      return result
    }

    override fun toString(): String = "ActionReportReasonTextEntry(name=$name, source=$source)"
  }

  /**
   * Shares the allow_cancel key and both possible hash values with
   * ActionSpaceUnityJoiningRetryError. Instances of the two are never equal because equals checks
   * the class first.
   */
  private class ActionRetryError(
    private val allowCancel: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_retry_error

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("allow_cancel", this.allowCancel)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionRetryError) return false

      return this.allowCancel == other.allowCancel
    }

    /**
     * Two possible values only: 1 when cancelling is allowed, 0 otherwise.
     */
    override fun hashCode(): Int = if (allowCancel) 1 else 0

    override fun toString(): String = "ActionRetryError(allowCancel=$allowCancel)"
  }

  /**
   * Sends a component id under id through action_shop_editor_component_preview.
   */
  private class ActionShopEditorComponentPreview(
    private val id: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_shop_editor_component_preview

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionShopEditorComponentPreview) return false

      if (this.id != other.id) return false
      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "ActionShopEditorComponentPreview(id=$id)"
  }

  /**
   * Carries a theme id and a flag written under dismiss_on_purchase. Both take part in equality.
   */
  private class ActionShopSpaceThemePreview(
    private val id: String,
    private val dismissOnPurchase: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_shop_space_theme_preview

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      result.putBoolean("dismiss_on_purchase", this.dismissOnPurchase)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionShopSpaceThemePreview) return false

      if (this.id != other.id) return false
      if (this.dismissOnPurchase != other.dismissOnPurchase) return false
      return true
    }

    override fun hashCode(): Int {
      // Worked example: id "a" with dismissOnPurchase true gives 97*31+1 = 3008, and with false
      // gives 3007.
      var result = id.hashCode()
      result = 31 * result + if (dismissOnPurchase) 1 else 0
      return result
    }

    override fun toString(): String =
        "ActionShopSpaceThemePreview(id=$id, dismissOnPurchase=$dismissOnPurchase)"
  }

  /**
   * Same allow_cancel Boolean as ActionRetryError, sent through the space joining retry action
   * instead.
   */
  private class ActionSpaceUnityJoiningRetryError(
    private val allowCancel: Boolean
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_space_unity_joining_retry_error

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("allow_cancel", this.allowCancel)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionSpaceUnityJoiningRetryError) return false

      return this.allowCancel == other.allowCancel
    }

    override fun hashCode(): Int = if (allowCancel) 1 else 0

    override fun toString(): String
        = "ActionSpaceUnityJoiningRetryError(allowCancel=$allowCancel)"
  }

  /**
   * Here source is a plain String, not one of the Source types above, so it goes in with putString
   * and needs no interface check.
   */
  private class ActionTokenShop(
    private val source: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_token_shop

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionTokenShop) return false

      if (this.source != other.source) return false
      return true
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "ActionTokenShop(source=$source)"
  }

  /**
   * Identical to ActionTokenShop apart from the action id. Its own class check keeps the two apart
   * in equals.
   */
  private class ActionTokenShopDialog(
    private val source: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_token_shop_dialog

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("source", this.source)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionTokenShopDialog) return false

      if (this.source != other.source) return false
      return true
    }

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "ActionTokenShopDialog(source=$source)"
  }

  /**
   * display_name may be null. The receiver then gets a null under that key.
   */
  private class ActionUnableToChatError(
    private val displayName: String?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_unable_to_chat_error

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("display_name", this.displayName)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionUnableToChatError) return false

      if (this.displayName != other.displayName) return false
      return true
    }

    override fun hashCode(): Int = displayName?.hashCode() ?: 0

    override fun toString(): String = "ActionUnableToChatError(displayName=$displayName)"
  }

  /**
   * Carries a required account id and a UserProfileLaunchContext. The context passes through the
   * Parcelable-or-Serializable check, and the account id is written first.
   */
  private class ActionUserProfile(
    private val accountId: String,
    private val launchContext: UserProfileLaunchContext
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_user_profile

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("accountId", this.accountId)
      // If UserProfileLaunchContext implements neither interface, the Bundle already holding
      // accountId is discarded when the exception is thrown.
      if (Parcelable::class.java.isAssignableFrom(UserProfileLaunchContext::class.java)) {
        result.putParcelable("launchContext", this.launchContext as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserProfileLaunchContext::class.java)) {
        result.putSerializable("launchContext", this.launchContext as Serializable)
      } else {
        throw UnsupportedOperationException(UserProfileLaunchContext::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionUserProfile) return false

      if (this.accountId != other.accountId) return false
      if (this.launchContext != other.launchContext) return false
      return true
    }

    override fun hashCode(): Int {
      var result = accountId.hashCode()
      result = 31 * result + launchContext.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionUserProfile(accountId=$accountId, launchContext=$launchContext)"
  }

  /**
   * Single required accountId, through action_user_profile_settings.
   */
  private class ActionUserProfileSettings(
    private val accountId: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_user_profile_settings

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("accountId", this.accountId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionUserProfileSettings) return false

      if (this.accountId != other.accountId) return false
      return true
    }

    override fun hashCode(): Int = accountId.hashCode()

    override fun toString(): String = "ActionUserProfileSettings(accountId=$accountId)"
  }

  /**
   * The only entry point callers have. Every factory builds a new object on each call, and none of
   * them checks or caches its arguments before construction.
   */
  companion object {
    /**
     * Argument-free actions use ActionOnlyNavDirections, whose arguments Bundle is empty, so these
     * destinations receive no values from the caller.
     */
    fun actionMyAccount(): NavDirections = ActionOnlyNavDirections(R.id.action_my_account)

    fun actionEditProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_edit_profile)

    fun actionConfirmLeave(): NavDirections = ActionOnlyNavDirections(R.id.action_confirm_leave)

    fun actionConfirmEnd(): NavDirections = ActionOnlyNavDirections(R.id.action_confirm_end)

    fun actionPromptNotifPermissions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_prompt_notif_permissions)

    /**
     * debugInfo may be null. It is passed unchanged into ActionGenericError.
     */
    fun actionGenericError(debugInfo: String?): NavDirections = ActionGenericError(debugInfo)

    /**
     * allowCancel goes straight into the allow_cancel key read by the retry error destination.
     */
    fun actionRetryError(allowCancel: Boolean): NavDirections = ActionRetryError(allowCancel)

    fun actionSpaceUnityDesyncError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_space_unity_desync_error)

    fun actionSpaceUnityJoiningError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_space_unity_joining_error)

    /**
     * Same Boolean and key as actionRetryError, but through the space joining retry action.
     */
    fun actionSpaceUnityJoiningRetryError(allowCancel: Boolean): NavDirections =
        ActionSpaceUnityJoiningRetryError(allowCancel)

    fun actionOnboardingAuthError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboarding_auth_error)

    fun actionOnboardingMigrationError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboarding_migration_error)

    fun actionOnboardingPinCodeTimeoutError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboarding_pin_code_timeout_error)

    fun actionOnboardingInvalidPhoneError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboarding_invalid_phone_error)

    fun actionOnboardingInvalidPinCodeError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboarding_invalid_pin_code_error)

    fun actionOnboardingUnderAgeError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onboarding_under_age_error)

    fun actionCameraPermissionRequired(): NavDirections =
        ActionOnlyNavDirections(R.id.action_camera_permission_required)

    fun actionMicrophonePermissionRequired(): NavDirections =
        ActionOnlyNavDirections(R.id.action_microphone_permission_required)

    fun actionMicCameraPermissionRequired(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mic_camera_permission_required)

    fun actionNotificationPermissionRequired(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notification_permission_required)

    fun actionContactsPermissionRequired(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contacts_permission_required)

    fun actionBluetoothPermissionRequired(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bluetooth_permission_required)

    /**
     * Type first, then the optional Bundle. actionOnboardingStartShuffler below takes the same
     * order.
     */
    fun actionOnboardingStart(onboardingType: OnboardingType,
        serializedFinalDestination: Bundle?): NavDirections =
        ActionOnboardingStart(onboardingType, serializedFinalDestination)

    fun actionOnboardingStartShuffler(onboardingType: OnboardingType,
        serializedFinalDestination: Bundle?): NavDirections =
        ActionOnboardingStartShuffler(onboardingType, serializedFinalDestination)

    /**
     * Four positional parameters, two of them nullable Bundles. Passing the two Bundles in swapped
     * order compiles and gives the destination the wrong values.
     */
    fun actionOnboardingNameAgeFragment(onboardingType: OnboardingType,
        serializedFinalDestination: Bundle?, prefilledProfileDisplayName: String?,
        serializedThirdPartyAuthToken: Bundle?): NavDirections =
        ActionOnboardingNameAgeFragment(onboardingType, serializedFinalDestination,
        prefilledProfileDisplayName, serializedThirdPartyAuthToken)

    /**
     * Unlike the start factories, the Bundle comes before the type here.
     */
    fun actionOnboardingPhoneNumberFragment(serializedFinalDestination: Bundle?,
        onboardingType: OnboardingType): NavDirections =
        ActionOnboardingPhoneNumberFragment(serializedFinalDestination, onboardingType)

    /**
     * The verification id and phone number are both Strings, so swapping them compiles. Named
     * arguments avoid that mix-up.
     */
    fun actionOnboardingConfirmCodeFragment(serializedFinalDestination: Bundle?,
        onboardingType: OnboardingType, pinCodeVerificationId: String, phoneNumber: String):
        NavDirections = ActionOnboardingConfirmCodeFragment(serializedFinalDestination,
        onboardingType, pinCodeVerificationId, phoneNumber)

    /**
     * The IntArray is stored as passed. Edits made to it afterwards show up in later reads of
     * arguments.
     */
    fun actionOnboardingMoreOptions(loginMethods: IntArray): NavDirections =
        ActionOnboardingMoreOptions(loginMethods)

    /**
     * Source first, then the login methods, matching the key order written by
     * ActionOnboardingAuthOptions.
     */
    fun actionOnboardingAuthOptions(source: OnboardingAuthModalViewModel.Source,
        loginMethods: IntArray): NavDirections = ActionOnboardingAuthOptions(source, loginMethods)

    fun actionParty(): NavDirections = ActionOnlyNavDirections(R.id.action_party)

    fun actionModuleNotifications(): NavDirections =
        ActionOnlyNavDirections(R.id.action_module_notifications)

    fun actionModuleMyParty(): NavDirections =
        ActionOnlyNavDirections(R.id.action_module_my_party)

    fun actionModuleProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.action_module_profile)

    fun actionModuleProfileV2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_module_profile_v2)

    /**
     * urlPath is passed unchanged into the urlPath key.
     */
    fun actionModuleInstantExperiences(urlPath: String): NavDirections =
        ActionModuleInstantExperiences(urlPath)

    fun actionPartyShowPermissionsModal(usage: PermissionsModalUsage): NavDirections =
        ActionPartyShowPermissionsModal(usage)

    fun actionProfileSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profile_settings)

    fun actionSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_settings)

    fun actionConfirmLogout(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirm_logout)

    fun actionParentalControls(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parental_controls)

    fun actionParentalControlsConfirmDisable(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parental_controls_confirm_disable)

    fun actionParentalControlsEnterCurrentPasscode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parental_controls_enter_current_passcode)

    fun actionParentalControlsEnterNewPasscode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parental_controls_enter_new_passcode)

    fun actionParentalControlsEnterPasscode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parental_controls_enter_passcode)

    fun actionParentalControlsIncorrectPasscode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parental_controls_incorrect_passcode)

    fun actionParentalControlsMaximumAttemptsReached(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parental_controls_maximum_attempts_reached)

    fun actionParentalControlsUnableToSetPasscode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parental_controls_unable_to_set_passcode)

    fun actionParentalControlsVerificationFailed(): NavDirections =
        ActionOnlyNavDirections(R.id.action_parental_controls_verification_failed)

    /**
     * Wraps the one string in ActionParentalControlsVerifyPasscode. The other parental-control
     * factories around it send no values.
     */
    fun actionParentalControlsVerifyPasscode(compareRawPasscode: String): NavDirections =
        ActionParentalControlsVerifyPasscode(compareRawPasscode)

    fun actionChangelog(): NavDirections = ActionOnlyNavDirections(R.id.action_changelog)

    fun actionJustMissedParty(): NavDirections =
        ActionOnlyNavDirections(R.id.action_just_missed_party)

    /**
     * The array is kept as passed, so changes made to it after this call appear in later argument
     * reads.
     */
    fun actionPostPartyFriending(accounts: Array<String>): NavDirections =
        ActionPostPartyFriending(accounts)

    fun actionConfirmKickAllFromHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirm_kick_all_from_home)

    /**
     * Only the individual kick carries a name. actionConfirmKickAllFromHome above sends nothing.
     */
    fun actionConfirmKickIndividualFromHome(name: String): NavDirections =
        ActionConfirmKickIndividualFromHome(name)

    fun actionChangeOrEndGame(): NavDirections =
        ActionOnlyNavDirections(R.id.action_change_or_end_game)

    fun actionInternalOptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_internal_options)

    fun actionConfirmDisableDeveloperMode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirm_disable_developer_mode)

    /**
     * 认证游戏 SDK
     */
    fun actionAuthenticatingSdk(gameSessionId: String, gameKey: String): NavDirections =
        ActionAuthenticatingSdk(gameSessionId, gameKey)

    fun actionFriendsShowAddFriendsModal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friends_show_add_friends_modal)

    fun actionFriendsShowInviteFriendsModal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_friends_show_invite_friends_modal)

    fun actionConfirmUnfriend(name: String): NavDirections = ActionConfirmUnfriend(name)

    fun actionConfirmDeleteAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirm_delete_account)

    fun actionSecondConfirmDeleteAccount(): NavDirections =
        ActionOnlyNavDirections(R.id.action_second_confirm_delete_account)

    fun actionConfirmBlock(name: String): NavDirections = ActionConfirmBlock(name)

    fun actionConfirmReport(name: String): NavDirections = ActionConfirmReport(name)

    /**
     * Both parameters are required, and launchContext is stored through the interface check when
     * arguments is read.
     */
    fun actionUserProfile(accountId: String, launchContext: UserProfileLaunchContext):
        NavDirections = ActionUserProfile(accountId, launchContext)

    fun actionUserProfileSettings(accountId: String): NavDirections =
        ActionUserProfileSettings(accountId)

    /**
     * A null focusedMapId is allowed and reaches the destination as a null string.
     */
    fun actionChangeHomeModal(focusedMapId: String?): NavDirections =
        ActionChangeHomeModal(focusedMapId)

    fun actionHomeThemeSaveFailedRetryError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_theme_save_failed_retry_error)

    fun actionHomeCustomization(spaceId: String): NavDirections = ActionHomeCustomization(spaceId)

    fun actionConfirmResetSpaceCustomizations(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirm_reset_space_customizations)

    fun actionConfirmDiscardCustomizations(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirm_discard_customizations)

    /**
     * Name first, then source, the same order actionReportReasonTextEntry takes below.
     */
    fun actionReportReasonPicker(name: String, source: ReportReasonPickerViewModel.Source):
        NavDirections = ActionReportReasonPicker(name, source)

    fun actionReportReasonTextEntry(name: String, source: ReportReasonPickerViewModel.Source):
        NavDirections = ActionReportReasonTextEntry(name, source)

    fun actionPostReportBlock(name: String): NavDirections = ActionPostReportBlock(name)

    /**
     * clubId may be null, and accountId may not.
     */
    fun actionBunchUserSettings(accountId: String, clubId: String?): NavDirections =
        ActionBunchUserSettings(accountId, clubId)

    fun actionClubOptions(clubId: String): NavDirections = ActionClubOptions(clubId)

    /**
     * modalType and partyId are required, and accountId is optional.
     */
    fun actionPartyModal(modalType: PartyModalType, partyId: String, accountId: String?):
        NavDirections = ActionPartyModal(modalType, partyId, accountId)

    fun actionBlockedUsers(): NavDirections =
        ActionOnlyNavDirections(R.id.action_blocked_users)

    fun actionPartyHasblockedUsers(partyId: String): NavDirections =
        ActionPartyHasblockedUsers(partyId)

    /**
     * The type value is stored only when arguments is read, so an unsupported InvitationType fails
     * at that point, not here.
     */
    fun actionInvitationExpired(invitationType: InvitationExpiredErrorViewModel.InvitationType):
        NavDirections = ActionInvitationExpired(invitationType)

    fun actionPartyFull(): NavDirections =
        ActionOnlyNavDirections(R.id.action_party_full)

    fun actionExpandedOverlay(): NavDirections =
        ActionOnlyNavDirections(R.id.action_expanded_overlay)

    /**
     * Two required String ids. A swap compiles, so named arguments help here too.
     */
    fun actionExpandedOverlayUserSettings(accountId: String, rtcUserId: String): NavDirections =
        ActionExpandedOverlayUserSettings(accountId, rtcUserId)

    fun actionModuleExplore(): NavDirections =
        ActionOnlyNavDirections(R.id.action_module_explore)


    /**
     * 打开编辑器
     */
    fun actionAvatarEditor(source: AvatarEditorViewModel.Source, serializedFinalDestination:
    Bundle?): NavDirections = ActionAvatarEditor(source, serializedFinalDestination)

    /**
     * 头像洗牌
     */
    fun actionAvatarShuffler(serializedFinalDestination: Bundle?): NavDirections =
      ActionAvatarShuffler(serializedFinalDestination)

    fun actionEditorSaveError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editor_save_error)

    fun actionEditorConfirmBack(): NavDirections =
        ActionOnlyNavDirections(R.id.action_editor_confirm_back)

    fun actionContextualHome(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contextual_home)

    fun actionSpaceFull(): NavDirections =
        ActionOnlyNavDirections(R.id.action_space_full)

    fun actionClubFull(): NavDirections =
        ActionOnlyNavDirections(R.id.action_club_full)

    fun actionClubSpaceFull(): NavDirections =
        ActionOnlyNavDirections(R.id.action_club_space_full)

    fun actionClubMembershipRequired(): NavDirections =
        ActionOnlyNavDirections(R.id.action_club_membership_required)

    fun actionSpaceNotFound(): NavDirections =
        ActionOnlyNavDirections(R.id.action_space_not_found)

    fun actionSpacePermissionDenied(): NavDirections =
        ActionOnlyNavDirections(R.id.action_space_permission_denied)

    fun actionUpgradeToJoinSpace(): NavDirections =
        ActionOnlyNavDirections(R.id.action_upgrade_to_join_space)

    fun actionSpaceVersionTooLow(): NavDirections =
        ActionOnlyNavDirections(R.id.action_space_version_too_low)

    fun actionForceUpgrade(): NavDirections =
        ActionOnlyNavDirections(R.id.action_force_upgrade)

    fun actionMaintenance(): NavDirections =
        ActionOnlyNavDirections(R.id.action_maintenance)

    /**
     * Parameters are positional and two of them are Booleans, so passing them in the wrong order
     * compiles without error. Named arguments keep pendingReview and isIndefinite apart.
     */
    fun actionAccountBan(
      pendingReview: Boolean,
      banDuration: String,
      appliedAsOf: Long,
      isIndefinite: Boolean
    ): NavDirections = ActionAccountBan(
      pendingReview,
      banDuration,
      appliedAsOf,
      isIndefinite
    )

    fun actionAccountTermination(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_termination)

    fun actionAccountTosWarning(): NavDirections =
        ActionOnlyNavDirections(R.id.action_account_tos_warning)

    /**
     * Requires a non-null Bundle. actionGroupChatDetails takes the same kind of value for another
     * destination.
     */
    fun actionChat(serializedChatId: Bundle): NavDirections = ActionChat(serializedChatId)

    fun actionCreateChat(): NavDirections = ActionOnlyNavDirections(R.id.action_create_chat)

    fun actionCreateGroupChatFailedRetryError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_create_group_chat_failed_retry_error)

    fun actionAddGroupMembersFailedRetryError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_add_group_members_failed_retry_error)

    /**
     * The array is held as passed. An empty array sends an empty excluded_ids list.
     */
    fun actionAddChatMembers(excludedIds: Array<String>): NavDirections =
        ActionAddChatMembers(excludedIds)

    /**
     * groupId is written under group_id, not under a camelCase key.
     */
    fun actionEditGroupName(groupId: String): NavDirections = ActionEditGroupName(groupId)

    fun actionGroupNameUnsafe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_group_name_unsafe)

    /**
     * openGroupCreation is stored as a Boolean under the same camelCase name.
     */
    fun actionChatList(openGroupCreation: Boolean): NavDirections =
        ActionChatList(openGroupCreation)

    fun actionChatUserSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_chat_user_settings)

    fun actionConfirmRemoveGroupMember(name: String): NavDirections =
        ActionConfirmRemoveGroupMember(name)

    fun actionRemoveGroupMemberFailedRetryError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_remove_group_member_failed_retry_error)

    /**
     * Same Bundle shape as actionChat. Only the action id differs.
     */
    fun actionGroupChatDetails(serializedChatId: Bundle): NavDirections =
        ActionGroupChatDetails(serializedChatId)

    fun actionGroupChatSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_group_chat_settings)

    /**
     * Two GroupRole parameters of the same type. The order decides which is written as
     * current_user_role and which as group_member_role.
     */
    fun actionGroupChatMemberSettings(currentUserRole: GroupRole, groupMemberRole: GroupRole,
                                      groupMemberName: String): NavDirections
      = ActionGroupChatMemberSettings(currentUserRole, groupMemberRole, groupMemberName)

    fun actionConfirmClearChatHistory(name: String): NavDirections =
        ActionConfirmClearChatHistory(name)

    fun actionConfirmLeaveChat(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirm_leave_chat)

    fun actionUnableToChatError(displayName: String?): NavDirections =
        ActionUnableToChatError(displayName)

    fun actionUsernameUnsafe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_username_unsafe)

    fun actionDisplayNameUnsafe(): NavDirections =
        ActionOnlyNavDirections(R.id.action_display_name_unsafe)

    fun actionGiveFeedback(): NavDirections = ActionOnlyNavDirections(R.id.action_give_feedback)

    fun actionSelectActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_select_activity)

    fun actionYoutubeVideoSearch(): NavDirections =
        ActionOnlyNavDirections(R.id.action_youtube_video_search)

    fun actionYoutubeInfo(): NavDirections = ActionOnlyNavDirections(R.id.action_youtube_info)

    fun actionConfirmStopWatchingYoutube(): NavDirections =
        ActionOnlyNavDirections(R.id.action_confirm_stop_watching_youtube)

    fun actionShop(): NavDirections = ActionOnlyNavDirections(R.id.action_shop)

    /**
     * source is sent as plain text under source. actionTokenShopDialog next uses the same key.
     */
    fun actionTokenShop(source: String): NavDirections = ActionTokenShop(source)

    fun actionTokenShopDialog(source: String): NavDirections = ActionTokenShopDialog(source)

    fun actionShopEditorComponentPreview(id: String): NavDirections =
        ActionShopEditorComponentPreview(id)

    /**
     * dismissOnPurchase becomes the dismiss_on_purchase Boolean for the theme preview destination.
     */
    fun actionShopSpaceThemePreview(id: String, dismissOnPurchase: Boolean): NavDirections =
        ActionShopSpaceThemePreview(id, dismissOnPurchase)

    fun actionPurchaseError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_purchase_error)

    /**
     * The id is sent under the plain key id.
     */
    fun actionPurchasePendingApproval(id: String): NavDirections =
        ActionPurchasePendingApproval(id)

    fun actionHomeExitOptions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_home_exit_options)

    fun actionClubDetails(clubId: String): NavDirections = ActionClubDetails(clubId)

    fun actionCreateClub(): NavDirections =
        ActionOnlyNavDirections(R.id.action_create_club)

    fun actionEditClub(clubId: String): NavDirections = ActionEditClub(clubId)

    /**
     * clubName may be null here, unlike in actionConfirmLeaveClub.
     */
    fun actionClubInviteExpired(clubName: String?): NavDirections =
        ActionClubInviteExpired(clubName)

    fun actionClubNotFound(): NavDirections =
        ActionOnlyNavDirections(R.id.action_club_not_found)

    fun actionCreateClubRetryError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_create_club_retry_error)

    fun actionEditClubRetryError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_edit_club_retry_error)

    fun actionChangeClubIcon(icon: String): NavDirections = ActionChangeClubIcon(icon)

    fun actionInviteToClub(clubId: String): NavDirections = ActionInviteToClub(clubId)

    fun actionMaxClubsCreatedError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_max_clubs_created_error)

    fun actionInvalidClubInfoError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_invalid_club_info_error)

    fun actionInvalidClubIconError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_invalid_club_icon_error)

    /**
     * clubName is required, so this destination always receives a non-null name.
     */
    fun actionConfirmLeaveClub(clubName: String): NavDirections = ActionConfirmLeaveClub(clubName)

    /**
     * The value goes under displayName, not under name.
     */
    fun actionConfirmRemoveClubMember(displayName: String): NavDirections =
        ActionConfirmRemoveClubMember(displayName)

    fun actionPhotobooth(): NavDirections =
        ActionOnlyNavDirections(R.id.action_photobooth)

    /**
     * inviter is required, and invitationToken may be null. All three end up as strings in the
     * arguments Bundle.
     */
    fun actionInvitedToClub(
      clubId: String,
      inviter: String,
      invitationToken: String?
    ): NavDirections = ActionInvitedToClub(clubId, inviter, invitationToken)

    fun actionEnableContacts(): NavDirections =
        ActionOnlyNavDirections(R.id.action_enable_contacts)

    fun actionContactsMatchingPhoneNumber(): NavDirections =
        ActionOnlyNavDirections(R.id.action_contacts_matching_phone_number)

    /**
     * The number is sent under phone_number, the same key the onboarding confirm-code step reads.
     */
    fun actionContactsMatchingConfirmCode(phoneNumber: String) : NavDirections =
      ActionContactsMatchingConfirmCode(phoneNumber)

    /**
     * Passes the phone number that was rejected to the error destination, under the same
     * phone_number key.
     */
    fun actionPhoneNumberTakenError(phoneNumber: String) : NavDirections =
        ActionPhoneNumberTakenError(phoneNumber)

    fun actionMatchedFriends(): NavDirections =
        ActionOnlyNavDirections(R.id.action_matched_friends)

    fun actionClubChatSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_club_chat_settings)

    fun actionInvalidPhoneVerificationCodeError(): NavDirections =
        ActionOnlyNavDirections(R.id.action_invalid_phone_verification_code_error)

    /**
     * rewardId is written under reward_id.
     */
    fun actionClaimableReward(rewardId: String): NavDirections = ActionClaimableReward(rewardId)

    /**
     * Like actionClaimableReward, this sends one required string, here under reward_prize.
     */
    fun actionClaimedReward(rewardPrize: String): NavDirections = ActionClaimedReward(rewardPrize)
  }
}
