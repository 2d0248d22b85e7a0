// Part of the backend stand-in (BackendServer): the space and space instance services (home
// spaces, club spaces, their running instances and breakout parties), and the catalogue services
// (games, assets, search, store, rewards) and the Dash assistant, answering from BackendState.
// Games and their groups, home themes, videos and the store catalogue are what a test seeds in the state (empty
// by default); no asset or space editor catalogue is kept, so those lists are empty. Store items
// are bought with tokens; rewards are earned by days of use.
package live.bunch.backend

import kotlinx.coroutines.flow.flow
import live.bunch.app.asset.v1.AppAssetCatalogServiceGrpc
import live.bunch.app.dash.v1.AppDashServiceGrpc
import live.bunch.app.dash.v1.EndDashAssistantSessionResponse
import live.bunch.app.dash.v1.PromptDashAssistantResponse
import live.bunch.app.asset.v1.GetEmotesResponse
import live.bunch.app.asset.v1.GetExpressionGroupingsResponse
import live.bunch.app.asset.v1.GetPosesResponse
import live.bunch.app.asset.v1.GetWeatherEffectsResponse
import live.bunch.app.game.v1.AppGameCatalogueServiceGrpc
import live.bunch.app.game.v1.GameGroup
import live.bunch.app.game.v1.GameGroupItem
import live.bunch.app.game.v1.GetCatalogueResponse
import live.bunch.app.game.v1.GetGameGroupsResponse
import live.bunch.app.reward.v1.AppRewardServiceGrpc
import live.bunch.app.reward.v1.ClaimRewardRequest
import live.bunch.app.reward.v1.ClaimRewardResponse
import live.bunch.app.reward.v1.ListRewardsResponse
import live.bunch.app.search.v1.AppSearchServiceGrpc
import live.bunch.app.search.v1.GetYouTubeTrendingVideosResponse
import live.bunch.app.search.v1.SearchRequest
import live.bunch.app.search.v1.SearchResponse
import live.bunch.app.search.v1.SearchType
import live.bunch.app.search.v1.SearchYouTubeVideoRequest
import live.bunch.app.search.v1.SearchYouTubeVideoResponse
import live.bunch.app.session.v2.RemovedFromSpaceInstance
import live.bunch.app.session.v2.SpaceCustomizationUpdated
import live.bunch.app.session.v2.SpaceInstanceStatusUpdated
import live.bunch.app.session.v2.StreamSessionUpdatesResponse
import live.bunch.app.space.v1.*
import live.bunch.app.store.v1.*
import live.bunch.model.v1.CurrencyDetails
import live.bunch.model.v1.GameKey
import live.bunch.model.v1.Reward
import live.bunch.model.v1.RewardDisplayDetails
import live.bunch.model.v1.RewardId
import live.bunch.model.v1.RewardName
import live.bunch.model.v1.RewardPoints
import live.bunch.model.v1.RewardProgress
import live.bunch.model.v1.RewardResetDetails
import live.bunch.model.v1.RewardResetFrequency
import live.bunch.model.v1.RewardStatus
import live.bunch.model.v1.SpaceCustomization
import live.bunch.model.v1.SpaceInstanceId
import live.bunch.model.v1.SpaceType
import live.bunch.notification.v1.NoticeOnInvitedToSpaceInstance

fun spaceServices(state: BackendState) = listOf(spaceService(state), spaceInstanceService(state))

private fun BackendState.homeSpace(account: Account): Space =
    spaces.values.firstOrNull { it.type == SpaceType.SPACE_TYPE_HOME && it.ownerId == account.id }
        ?: Space(newId(), SpaceType.SPACE_TYPE_HOME, account.displayName, account.id, null).also { spaces[it.id] = it }

private fun spaceService(state: BackendState) = service(AppSpaceServiceGrpc.getGetHomeSpaceMethod()) {
    unary(AppSpaceServiceGrpc.getGetHomeSpaceMethod()) { _ ->
        val account = state.caller()
        GetHomeSpaceResponse.getDefaultInstance().with {
            msg(GetHomeSpaceResponse.SPACE_DETAILS_FIELD_NUMBER, synchronized(state) { state.spaceDetails(state.homeSpace(account)) })
        }
    }
    unary(AppSpaceServiceGrpc.getListHomeSpaceThemesMethod()) { _ ->
        state.caller()
        ListHomeSpaceThemesResponse.getDefaultInstance().with { msgs(ListHomeSpaceThemesResponse.SPACE_THEMES_FIELD_NUMBER, state.homeThemes) }
    }
    serverStream(AppSpaceServiceGrpc.getListPublicSpacesMethod()) { _ ->
        flow {
            state.caller()
            emit(ListPublicSpacesResponse.getDefaultInstance().with {
                msgs(ListPublicSpacesResponse.SPACE_DETAILS_FIELD_NUMBER,
                    state.spaces.values.filter { it.type == SpaceType.SPACE_TYPE_PUBLIC }.map { state.spaceDetails(it) })
            })
        }
    }
    unary(AppSpaceServiceGrpc.getUpdateHomeSpaceThemeMethod()) { request ->
        val account = state.caller()
        val mapId = request.read().id(UpdateHomeSpaceThemeRequest.MAP_ID_FIELD_NUMBER)
        val result = synchronized(state) {
            if (state.themesOf(account.id).none { it.mapId.id == mapId }) UpdateHomeSpaceThemeResponse.Result.RESULT_THEME_NOT_FOUND
            else UpdateHomeSpaceThemeResponse.Result.RESULT_OK.also { state.homeSpace(account).mapId = mapId }
        }
        UpdateHomeSpaceThemeResponse.getDefaultInstance().with { int(UpdateHomeSpaceThemeResponse.RESULT_FIELD_NUMBER, result.number) }
    }
    unary(AppSpaceServiceGrpc.getGetSpaceEditorCategoriesMethod()) { _ ->
        state.caller()
        GetSpaceEditorCategoriesResponse.getDefaultInstance()
    }
    unary(AppSpaceServiceGrpc.getUpdateSpaceCustomizationsMethod()) { request ->
        val account = state.caller()
        val r = request.read()
        val result = synchronized(state) {
            val space = state.spaces[r.id(UpdateSpaceCustomizationsRequest.SPACE_ID_FIELD_NUMBER)]
            when {
                space == null -> UpdateSpaceCustomizationsResponse.Result.RESULT_SPACE_NOT_FOUND
                space.ownerId != account.id -> UpdateSpaceCustomizationsResponse.Result.RESULT_PERMISSION_DENIED
                else -> UpdateSpaceCustomizationsResponse.Result.RESULT_OK.also {
                    r.msgs(UpdateSpaceCustomizationsRequest.CUSTOMIZATIONS_FIELD_NUMBER).forEach { c ->
                        space.customizations[c.id(SpaceCustomization.SLOT_ID_FIELD_NUMBER)] =
                            SpaceCustomization.getDefaultInstance().with {
                                bytes(SpaceCustomization.SLOT_ID_FIELD_NUMBER, c.bytes(SpaceCustomization.SLOT_ID_FIELD_NUMBER))
                                bytes(SpaceCustomization.CUSTOMIZATION_FIELD_NUMBER, c.bytes(SpaceCustomization.CUSTOMIZATION_FIELD_NUMBER))
                            }
                    }
                    state.notify(state.instances.values.filter { it.spaceId == space.id }.flatMap { it.participants },
                        StreamSessionUpdatesResponse.SPACE_CUSTOMIZATION_UPDATED_FIELD_NUMBER, SpaceCustomizationUpdated.getDefaultInstance().with {
                            msg(SpaceCustomizationUpdated.SPACE_ID_FIELD_NUMBER, live.bunch.model.v1.SpaceId.getDefaultInstance().id(space.id))
                            msgs(SpaceCustomizationUpdated.CUSTOMIZATIONS_FIELD_NUMBER, space.customizations.values)
                        })
                }
            }
        }
        UpdateSpaceCustomizationsResponse.newBuilder().setResult(result).build()
    }
}

/** What a join answers: the space, the instance, the caller's token and breakout party, all parties. */
private fun Fields.joined(state: BackendState, account: Account, instance: Instance, breakout: Boolean = true) {
    state.spaces[instance.spaceId]?.let { msg(2, state.spaceDetails(it)) }
    msg(3, state.instanceDetails(instance))
    msg(4, state.rtcToken(account.id, instance.id))
    account.partyId?.let { state.parties[it] }?.takeIf { breakout }?.let { party ->
        msg(5, PresentBreakOutParty.getDefaultInstance().with {
            msg(PresentBreakOutParty.PARTY_DETAILS_FIELD_NUMBER, state.partyDetails(party))
            msg(PresentBreakOutParty.RTC_PARTY_AUTH_TOKEN_FIELD_NUMBER, state.rtcToken(account.id, party.id))
        })
    }
}

private fun Fields.partiesOf(state: BackendState, instance: Instance, number: Int) =
    msgs(number, instance.parties.mapNotNull { state.parties[it] }.map { state.partyDetails(it) })

private fun BackendState.instanceChanged(instance: Instance) = notify(instance.participants,
    StreamSessionUpdatesResponse.SPACE_INSTANCE_STATUS_UPDATED_FIELD_NUMBER,
    SpaceInstanceStatusUpdated.getDefaultInstance().with { msg(SpaceInstanceStatusUpdated.SPACE_INSTANCE_DETAILS_FIELD_NUMBER, instanceDetails(instance)) })

/** Takes [account] out of its instance (and breakout party); others are told. */
private fun BackendState.leaveInstance(account: Account) {
    val instance = account.instanceId?.let { instances[it] } ?: return
    leaveParty(account)
    account.instanceId = null
    instance.participants.remove(account.id)
    instanceChanged(instance)
}

/** Puts [account] into [instance], in [party] or in a new breakout party of its own. */
private fun BackendState.enter(account: Account, instance: Instance, party: Party? = null) {
    if (account.instanceId != instance.id) leaveInstance(account)
    if (account.id !in instance.participants) instance.participants += account.id
    account.instanceId = instance.id
    val target = party ?: account.partyId?.let { parties[it] }?.takeIf { it.instanceId == instance.id }
        ?: Party(newId(), newCode(), instance.id).also { parties[it.id] = it; instance.parties += it.id }
    if (account.partyId != target.id) leaveParty(account)
    if (account.id !in target.members) target.members += account.id
    account.partyId = target.id
    partyChanged(target)
    instanceChanged(instance)
}

private fun BackendState.instanceOf(space: Space): Instance =
    instances.values.firstOrNull { it.spaceId == space.id && it.participants.size < space.capacity }
        ?: Instance(newId(), space.id, newCode(), now()).also { instances[it.id] = it }

private fun spaceInstanceService(state: BackendState) = service(AppSpaceInstanceServiceGrpc.getStartHomeSpaceInstanceMethod()) {
    unary(AppSpaceInstanceServiceGrpc.getRefreshRTCTokenMethod()) { _ ->
        val account = state.caller()
        RefreshRTCTokenResponse.getDefaultInstance().with {
            msg(RefreshRTCTokenResponse.RTC_AUTH_TOKEN_FIELD_NUMBER, state.rtcToken(account.id, account.instanceId ?: account.id))
            account.partyId?.let { msg(RefreshRTCTokenResponse.RTC_PARTY_AUTH_TOKEN_FIELD_NUMBER, state.rtcToken(account.id, it)) }
        }
    }
    unary(AppSpaceInstanceServiceGrpc.getStartHomeSpaceInstanceMethod()) { _ ->
        val account = state.caller()
        synchronized(state) {
            val instance = state.instanceOf(state.homeSpace(account))
            state.enter(account, instance)
            StartHomeSpaceInstanceResponse.getDefaultInstance().with { joined(state, account, instance) }
        }
    }
    unary(AppSpaceInstanceServiceGrpc.getGetSpaceInstanceDetailsMethod()) { request ->
        state.caller()
        val instance = state.instances[request.read().id(GetSpaceInstanceDetailsRequest.SPACE_INSTANCE_ID_FIELD_NUMBER)]
            ?: return@unary GetSpaceInstanceDetailsResponse.newBuilder().setResult(GetSpaceInstanceDetailsResponse.Result.RESULT_NOT_FOUND).build()
        GetSpaceInstanceDetailsResponse.getDefaultInstance().with {
            state.spaces[instance.spaceId]?.let { msg(GetSpaceInstanceDetailsResponse.SPACE_DETAILS_FIELD_NUMBER, state.spaceDetails(it)) }
            msg(GetSpaceInstanceDetailsResponse.SPACE_INSTANCE_DETAILS_FIELD_NUMBER, state.instanceDetails(instance))
        }
    }
    unary(AppSpaceInstanceServiceGrpc.getRestoreSpaceInstanceMethod()) { _ ->
        val account = state.caller()
        synchronized(state) {
            val instance = account.instanceId?.let { state.instances[it] }
                ?: return@unary RestoreSpaceInstanceResponse.getDefaultInstance().with { int(1, RestoreSpaceInstanceResponse.Result.RESULT_NOT_FOUND.number) }
            RestoreSpaceInstanceResponse.getDefaultInstance().with {
                joined(state, account, instance)
                bytes(RestoreSpaceInstanceResponse.USER_MEDIA_SETTINGS_FIELD_NUMBER, account.mediaSettings)
                partiesOf(state, instance, RestoreSpaceInstanceResponse.PARTY_DETAILS_FIELD_NUMBER)
            }
        }
    }
    unary(AppSpaceInstanceServiceGrpc.getLeaveSpaceInstanceMethod()) { request ->
        val account = state.caller()
        synchronized(state) {
            if (account.instanceId == request.read().id(LeaveSpaceInstanceRequest.SPACE_INSTANCE_ID_FIELD_NUMBER)) state.leaveInstance(account)
        }
        LeaveSpaceInstanceResponse.newBuilder().setResult(LeaveSpaceInstanceResponse.Result.RESULT_OK).build()
    }

    /** The result number of joining [instance] (0 = joined) and the answer's fields. */
    fun join(account: Account, instance: Instance?, party: Party? = null, notFound: Int, full: Int, locked: Int?, clubRequired: Int, parties: Int, breakout: Boolean = true): com.google.protobuf.ByteString {
        val result = synchronized(state) {
            val space = instance?.let { state.spaces[it.spaceId] }
            val club = space?.clubId?.let { state.clubs[it] }
            when {
                instance == null || space == null -> notFound
                club != null && account.id !in club.members -> clubRequired
                account.id !in instance.participants && instance.participants.size >= space.capacity -> full
                locked != null && party != null && party.locked && account.id !in party.admitted -> locked
                space.type == SpaceType.SPACE_TYPE_HOME && space.ownerId != account.id && !state.areFriends(account.id, space.ownerId!!) &&
                    instance.parties.mapNotNull { state.parties[it] }.none { account.id in it.admitted } -> notFound
                else -> 0.also { state.enter(account, instance, party) }
            }
        }
        return Fields().apply {
            int(1, result)
            if (result == 0) { joined(state, account, instance!!, breakout); partiesOf(state, instance, parties) }
        }.written()
    }
    unary(AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByInstanceIdMethod()) { request ->
        val account = state.caller()
        val instance = state.instances[request.read().id(JoinSpaceInstanceByInstanceIdRequest.SPACE_INSTANCE_ID_FIELD_NUMBER)]
        JoinSpaceInstanceByInstanceIdResponse.getDefaultInstance().with { raw(join(account, instance, null,
            JoinSpaceInstanceByInstanceIdResponse.Result.RESULT_NOT_FOUND.number, JoinSpaceInstanceByInstanceIdResponse.Result.RESULT_SPACE_INSTANCE_FULL.number,
            null, JoinSpaceInstanceByInstanceIdResponse.Result.RESULT_CLUB_MEMBERSHIP_REQUIRED.number, JoinSpaceInstanceByInstanceIdResponse.PARTY_DETAILS_FIELD_NUMBER)) }
    }
    unary(AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByCodeMethod()) { request ->
        val account = state.caller()
        val code = request.read().id(JoinSpaceInstanceByCodeRequest.CODE_FIELD_NUMBER)
        // A share code names an instance or one of its breakout parties.
        val party = state.parties.values.firstOrNull { it.code.equals(code, ignoreCase = true) }
        val instance = party?.instanceId?.let { state.instances[it] } ?: state.instances.values.firstOrNull { it.code.equals(code, ignoreCase = true) }
        JoinSpaceInstanceByCodeResponse.getDefaultInstance().with { raw(join(account, instance, party,
            JoinSpaceInstanceByCodeResponse.Result.RESULT_NOT_FOUND.number, JoinSpaceInstanceByCodeResponse.Result.RESULT_SPACE_INSTANCE_FULL.number,
            JoinSpaceInstanceByCodeResponse.Result.RESULT_LOCKED.number, JoinSpaceInstanceByCodeResponse.Result.RESULT_CLUB_MEMBERSHIP_REQUIRED.number,
            JoinSpaceInstanceByCodeResponse.PARTY_DETAILS_FIELD_NUMBER)) }
    }
    unary(AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceBySpaceIdMethod()) { request ->
        val account = state.caller()
        val instance = state.spaces[request.read().id(JoinSpaceInstanceBySpaceIdRequest.SPACE_ID_FIELD_NUMBER)]?.let { synchronized(state) { state.instanceOf(it) } }
        JoinSpaceInstanceBySpaceIdResponse.getDefaultInstance().with { raw(join(account, instance, null,
            JoinSpaceInstanceBySpaceIdResponse.Result.RESULT_NOT_FOUND.number, JoinSpaceInstanceBySpaceIdResponse.Result.RESULT_SPACE_INSTANCE_FULL.number,
            null, JoinSpaceInstanceBySpaceIdResponse.Result.RESULT_CLUB_MEMBERSHIP_REQUIRED.number, JoinSpaceInstanceBySpaceIdResponse.PARTY_DETAILS_FIELD_NUMBER)) }
    }
    unary(AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByPartyIdMethod()) { request ->
        val account = state.caller()
        val party = state.parties[request.read().id(JoinSpaceInstanceByPartyIdRequest.PARTY_ID_FIELD_NUMBER)]
        JoinSpaceInstanceByPartyIdResponse.getDefaultInstance().with { raw(join(account, party?.instanceId?.let { state.instances[it] }, party,
            JoinSpaceInstanceByPartyIdResponse.Result.RESULT_NOT_FOUND.number, JoinSpaceInstanceByPartyIdResponse.Result.RESULT_SPACE_INSTANCE_FULL.number,
            JoinSpaceInstanceByPartyIdResponse.Result.RESULT_LOCKED.number, JoinSpaceInstanceByPartyIdResponse.Result.RESULT_CLUB_MEMBERSHIP_REQUIRED.number,
            JoinSpaceInstanceByPartyIdResponse.PARTY_DETAILS_FIELD_NUMBER)) }
    }
    unary(AppSpaceInstanceServiceGrpc.getJoinSpaceInstanceByClubIdMethod()) { request ->
        val account = state.caller()
        val club = state.clubs[request.read().id(JoinSpaceInstanceByClubIdRequest.CLUB_ID_FIELD_NUMBER)]
        val instance = club?.let { state.spaces[it.spaceId] }?.let { synchronized(state) { state.instanceOf(it) } }
        // The club join answers no breakout party.
        JoinSpaceInstanceByClubIdResponse.getDefaultInstance().with { raw(join(account, instance, null,
            JoinSpaceInstanceByClubIdResponse.Result.RESULT_NOT_FOUND.number, JoinSpaceInstanceByClubIdResponse.Result.RESULT_SPACE_INSTANCE_FULL.number,
            null, JoinSpaceInstanceByClubIdResponse.Result.RESULT_CLUB_MEMBERSHIP_REQUIRED.number, JoinSpaceInstanceByClubIdResponse.PARTY_DETAILS_FIELD_NUMBER, breakout = false)) }
    }
    unary(AppSpaceInstanceServiceGrpc.getInviteToSpaceInstanceMethod()) { request ->
        val account = state.caller()
        val friend = request.read().id(InviteToSpaceInstanceRequest.FRIEND_ACCOUNT_ID_FIELD_NUMBER)
        synchronized(state) {
            val instance = account.instanceId?.let { state.instances[it] }
            if (instance != null && state.areFriends(account.id, friend)) {
                account.partyId?.let { state.parties[it] }?.admitted?.add(friend)
                state.notify(listOf(friend), StreamSessionUpdatesResponse.INVITED_TO_SPACE_INSTANCE_NOTICE_FIELD_NUMBER, NoticeOnInvitedToSpaceInstance.getDefaultInstance().with {
                    msg(NoticeOnInvitedToSpaceInstance.ACCOUNT_ID_FIELD_NUMBER, state.accountId(account.id))
                    msg(NoticeOnInvitedToSpaceInstance.SPACE_INSTANCE_ID_FIELD_NUMBER, SpaceInstanceId.getDefaultInstance().id(instance.id))
                })
            }
        }
        InviteToSpaceInstanceResponse.newBuilder().setResult(InviteToSpaceInstanceResponse.Result.RESULT_OK).build()
    }
    /** Removes [kicked] from the caller's home instance; false when not there. */
    fun kick(owner: Account, kicked: List<String>?, reason: RemovedFromSpaceInstance.Reason): Boolean = synchronized(state) {
        val home = state.spaces.values.firstOrNull { it.type == SpaceType.SPACE_TYPE_HOME && it.ownerId == owner.id }
        val instance = state.instances.values.firstOrNull { it.spaceId == home?.id } ?: return false
        val targets = (kicked ?: instance.participants.toList()).filter { it != owner.id && it in instance.participants }
        if (targets.isEmpty() && kicked != null) return false
        targets.mapNotNull { state.accounts[it] }.forEach { state.leaveInstance(it) }
        state.notify(targets, StreamSessionUpdatesResponse.REMOVED_FROM_SPACE_INSTANCE_FIELD_NUMBER, RemovedFromSpaceInstance.getDefaultInstance().with {
            msg(RemovedFromSpaceInstance.SPACE_INSTANCE_ID_FIELD_NUMBER, SpaceInstanceId.getDefaultInstance().id(instance.id))
            int(RemovedFromSpaceInstance.REASON_FIELD_NUMBER, reason.number)
            msg(RemovedFromSpaceInstance.KICKER_ID_FIELD_NUMBER, state.accountId(owner.id))
        })
        true
    }
    unary(AppSpaceInstanceServiceGrpc.getKickIndividualFromHomeSpaceMethod()) { request ->
        val account = state.caller()
        val found = kick(account, listOf(request.read().id(KickIndividualFromHomeSpaceRequest.KICKED_ID_FIELD_NUMBER)), RemovedFromSpaceInstance.Reason.REASON_KICKED)
        KickIndividualFromHomeSpaceResponse.newBuilder()
            .setResult(if (found) KickIndividualFromHomeSpaceResponse.Result.RESULT_OK else KickIndividualFromHomeSpaceResponse.Result.RESULT_NOT_FOUND).build()
    }
    unary(AppSpaceInstanceServiceGrpc.getKickAllFromHomeSpaceMethod()) { _ ->
        val found = kick(state.caller(), null, RemovedFromSpaceInstance.Reason.REASON_KICKED)
        KickAllFromHomeSpaceResponse.newBuilder()
            .setResult(if (found) KickAllFromHomeSpaceResponse.Result.RESULT_OK else KickAllFromHomeSpaceResponse.Result.RESULT_NOT_FOUND).build()
    }
    unary(AppSpaceInstanceServiceGrpc.getStartBreakOutPartyMethod()) { _ ->
        val account = state.caller()
        synchronized(state) {
            val instance = account.instanceId?.let { state.instances[it] }
                ?: state.instanceOf(state.homeSpace(account))
            state.leaveParty(account)
            state.enter(account, instance)
            StartBreakOutPartyResponse.getDefaultInstance().with { joined(state, account, instance) }
        }
    }
    unary(AppSpaceInstanceServiceGrpc.getEndHomePartyMethod()) { _ ->
        val account = state.caller()
        kick(account, null, RemovedFromSpaceInstance.Reason.REASON_USER_ENDED)
        EndHomePartyResponse.newBuilder().setResult(EndHomePartyResponse.Result.RESULT_OK).build()
    }
}

fun catalogueServices(state: BackendState) = listOf(
    service(AppGameCatalogueServiceGrpc.getGetCatalogueMethod()) {
        serverStream(AppGameCatalogueServiceGrpc.getGetCatalogueMethod()) { _ ->
            flow { state.caller(); emit(GetCatalogueResponse.newBuilder().addAllGameDetails(state.games).build()) }
        }
        // A group lists those of its games the catalogue holds, in the group's order.
        unary(AppGameCatalogueServiceGrpc.getGetGameGroupsMethod()) { _ ->
            state.caller()
            GetGameGroupsResponse.newBuilder().addAllGameGroups(state.gameGroups.map { (id, keys) ->
                GameGroup.newBuilder().setGameGroupId(id).addAllGameGroupItems(
                    keys.filter { key -> state.games.any { it.gameKey.key == key } }.map { GameGroupItem.newBuilder().setGameKey(GameKey.getDefaultInstance().id(it)).build() },
                ).build()
            }).build()
        }
    },
    service(AppAssetCatalogServiceGrpc.getGetEmotesMethod()) {
        unary(AppAssetCatalogServiceGrpc.getGetExpressionGroupingsMethod()) { _ -> state.caller(); GetExpressionGroupingsResponse.getDefaultInstance() }
        unary(AppAssetCatalogServiceGrpc.getGetEmotesMethod()) { _ -> state.caller(); GetEmotesResponse.getDefaultInstance() }
        unary(AppAssetCatalogServiceGrpc.getGetPosesMethod()) { _ -> state.caller(); GetPosesResponse.getDefaultInstance() }
        unary(AppAssetCatalogServiceGrpc.getGetWeatherEffectsMethod()) { _ -> state.caller(); GetWeatherEffectsResponse.getDefaultInstance() }
    },
    service(AppSearchServiceGrpc.getSearchMethod()) {
        unary(AppSearchServiceGrpc.getSearchMethod()) { request ->
            val me = state.caller()
            val r = request.read()
            val text = r.msg(SearchRequest.QUERY_FIELD_NUMBER)?.str(1).orEmpty().trim()
            val type = r.int(SearchRequest.TYPE_FIELD_NUMBER)
            val users = if (text.isEmpty() || type == SearchType.SEARCH_TYPE_GAME.number) emptyList() else
                state.accounts.values.filter {
                    !it.deleted && it.id != me.id && !state.isBlockedBetween(me.id, it.id) &&
                        (it.username.contains(text, ignoreCase = true) || it.displayName.contains(text, ignoreCase = true))
                }
            // Games of the catalogue whose title holds the query.
            val games = if (text.isEmpty() || type == SearchType.SEARCH_TYPE_USER.number) emptyList() else
                state.games.filter { it.title.contains(text, ignoreCase = true) }
            SearchResponse.getDefaultInstance().with {
                msgs(SearchResponse.USER_PROFILES_FIELD_NUMBER, users.map { state.profile(it) })
                msgs(SearchResponse.GAME_DETAILS_FIELD_NUMBER, games)
            }
        }
        // The videos are those the state holds: all are trending, and a search finds those whose title holds the query.
        unary(AppSearchServiceGrpc.getSearchYouTubeVideoMethod()) { request ->
            state.caller()
            val text = request.read().msg(SearchYouTubeVideoRequest.QUERY_FIELD_NUMBER)?.str(1).orEmpty().trim()
            SearchYouTubeVideoResponse.getDefaultInstance().with {
                msgs(SearchYouTubeVideoResponse.VIDEO_RESULTS_FIELD_NUMBER,
                    if (text.isEmpty()) emptyList() else state.youTubeVideos.filter { it.title.contains(text, ignoreCase = true) })
            }
        }
        unary(AppSearchServiceGrpc.getGetYouTubeTrendingVideosMethod()) { _ ->
            state.caller()
            GetYouTubeTrendingVideosResponse.getDefaultInstance().with { msgs(GetYouTubeTrendingVideosResponse.VIDEO_RESULTS_FIELD_NUMBER, state.youTubeVideos) }
        }
    },
    service(AppStoreServiceGrpc.getGetStoreCatalogMethod()) {
        unary(AppStoreServiceGrpc.getGetStoreCatalogMethod()) { _ -> state.caller(); state.storeCatalog }
        unary(AppStoreServiceGrpc.getGetAvatarEditorStoreMethod()) { _ -> state.caller(); GetAvatarEditorStoreResponse.getDefaultInstance() }
        unary(AppStoreServiceGrpc.getListItemsOwnedByAccountMethod()) { _ ->
            val account = state.caller()
            synchronized(account) {
                ListItemsOwnedByAccountResponse.getDefaultInstance().with {
                    // An AvatarComponentOwnershipDetails holding its editor component.
                    account.ownedComponents.values.forEach {
                        bytes(ListItemsOwnedByAccountResponse.AVATAR_COMPONENT_OWNERSHIP_DETAILS_FIELD_NUMBER, Fields().apply {
                            msg(live.bunch.model.v1.AvatarComponentOwnershipDetails.EDITOR_COMPONENT_FIELD_NUMBER, it)
                        }.written())
                    }
                    msgs(ListItemsOwnedByAccountResponse.SPACE_THEME_OWNERSHIP_DETAILS_FIELD_NUMBER, account.ownedThemes.values.map {
                        SpaceThemeOwnershipDetails.newBuilder().setSpaceTheme(it).build()
                    })
                }
            }
        }
        // No store here: a receipt is never paid.
        unary(AppStoreServiceGrpc.getValidatePurchaseReceiptMethod()) { _ ->
            state.caller()
            ValidatePurchaseReceiptResponse.getDefaultInstance().with {
                int(ValidatePurchaseReceiptResponse.RESULT_FIELD_NUMBER, ValidatePurchaseReceiptResponse.Result.RESULT_INVALID_RECEIPT.number)
            }
        }
        unary(AppStoreServiceGrpc.getGetAccountBalanceMethod()) { _ ->
            val account = state.caller()
            GetAccountBalanceResponse.getDefaultInstance().with {
                msg(GetAccountBalanceResponse.TOKEN_BALANCE_FIELD_NUMBER, live.bunch.model.v1.CurrencyDetails.getDefaultInstance().with { int(1, account.tokenBalance) })
            }
        }
        // An editor component or space theme of the catalogue with a token cost is charged to the caller's
        // tokens and owned from then on (buying an owned one again charges nothing); items sold for money
        // (a SKU) and space customizations are not sold here.
        unary(AppStoreServiceGrpc.getPurchaseItemMethod()) { request ->
            val account = state.caller()
            val r = request.read()
            val catalog = state.storeCatalog
            val componentId = r.id(PurchaseItemRequest.EDITOR_COMPONENT_ID_FIELD_NUMBER)
            val themeId = r.id(PurchaseItemRequest.SPACE_THEME_ID_FIELD_NUMBER)
            val component = catalog.editorStoreCategory.itemsList.takeIf { r.has(PurchaseItemRequest.EDITOR_COMPONENT_ID_FIELD_NUMBER) }
                ?.firstOrNull { it.editorComponent.editorComponentId.id == componentId }
            val theme = catalog.spaceThemeStoreCategory.itemsList.takeIf { r.has(PurchaseItemRequest.SPACE_THEME_ID_FIELD_NUMBER) }
                ?.firstOrNull { it.spaceTheme.spaceThemeId.id == themeId }
            val item = component?.storeItem ?: theme?.storeItem
            val result = synchronized(account) {
                val owned = component != null && componentId in account.ownedComponents || theme != null && themeId in account.ownedThemes
                when {
                    item == null || !item.hasTokenCost() -> PurchaseItemResponse.Result.RESULT_NOT_FOUND
                    owned -> PurchaseItemResponse.Result.RESULT_OK
                    account.tokenBalance < item.tokenCost.amount -> PurchaseItemResponse.Result.RESULT_INSUFFICIENT_FUNDS
                    else -> PurchaseItemResponse.Result.RESULT_OK.also {
                        account.tokenBalance -= item.tokenCost.amount
                        component?.let { account.ownedComponents[componentId] = it.editorComponent }
                        theme?.let { account.ownedThemes[themeId] = it.spaceTheme }
                    }
                }
            }
            PurchaseItemResponse.getDefaultInstance().with {
                int(PurchaseItemResponse.RESULT_FIELD_NUMBER, result.number)
                msg(PurchaseItemResponse.TOKEN_BALANCE_FIELD_NUMBER, CurrencyDetails.getDefaultInstance().with { int(1, account.tokenBalance) })
            }
        }
    },
    // No assistant here: each prompt is answered with itself, numbered within the session; ending
    // the session starts the count over, and an empty prompt fails.
    service(AppDashServiceGrpc.getPromptDashAssistantMethod()) {
        unary(AppDashServiceGrpc.getPromptDashAssistantMethod()) { request ->
            val account = state.caller()
            val prompt = request.userPrompt.trim()
            if (prompt.isEmpty()) return@unary PromptDashAssistantResponse.newBuilder().setResult(PromptDashAssistantResponse.Result.RESULT_ERROR).build()
            val number = synchronized(account) { account.dashPrompts.add(prompt); account.dashPrompts.size }
            PromptDashAssistantResponse.newBuilder().addMessages("$number. $prompt").build()
        }
        unary(AppDashServiceGrpc.getEndDashAssistantSessionMethod()) { _ ->
            val account = state.caller()
            synchronized(account) { account.dashPrompts.clear() }
            EndDashAssistantSessionResponse.getDefaultInstance()
        }
    },
    service(AppRewardServiceGrpc.getListRewardsMethod()) {
        unary(AppRewardServiceGrpc.getListRewardsMethod()) { _ ->
            val account = state.caller()
            val today = state.now() / DAY
            ListRewardsResponse.getDefaultInstance().with {
                msgs(ListRewardsResponse.REWARDS_FIELD_NUMBER, synchronized(account) { REWARDS.map { it.message(account, today) } })
                msg(ListRewardsResponse.DAILY_RESET_AT_FIELD_NUMBER, timestamp((today + 1) * DAY))
            }
        }
        unary(AppRewardServiceGrpc.getClaimRewardMethod()) { request ->
            val account = state.caller()
            val today = state.now() / DAY
            val rule = REWARDS.firstOrNull { it.id == request.read().id(ClaimRewardRequest.REWARD_ID_FIELD_NUMBER) }
            val result = synchronized(account) {
                when {
                    rule == null -> ClaimRewardResponse.Result.RESULT_NOT_FOUND
                    account.rewardClaims[rule.id] == today -> ClaimRewardResponse.Result.RESULT_ALREADY_CLAIMED
                    rule.earned(account, today) < rule.required -> ClaimRewardResponse.Result.RESULT_REQUIREMENTS_NOT_MET
                    else -> ClaimRewardResponse.Result.RESULT_OK.also {
                        account.rewardClaims[rule.id] = today
                        account.tokenBalance += rule.prize
                    }
                }
            }
            ClaimRewardResponse.getDefaultInstance().with { int(ClaimRewardResponse.RESULT_FIELD_NUMBER, result.number) }
        }
    },
)

const val DAY = 86_400_000L

/**
 * A reward the stand-in offers: points are days the account used the app, running up to today
 * since its last claim of this reward (a daily one needs today, a streak one [required] days in a
 * row); a claim grants [prize] tokens, and progress and claims start over at the next day (UTC).
 */
private class RewardRule(val id: String, val name: String, val frequency: RewardResetFrequency, val required: Int, val prize: Int) {
    fun earned(account: Account, today: Long): Int {
        val since = account.rewardClaims[id] ?: -1
        return generateSequence(today) { it - 1 }.takeWhile { it > since && it in account.activeDays }.take(required).count()
    }

    fun message(account: Account, today: Long): Reward = Reward.getDefaultInstance().with {
        val earned = earned(account, today)
        msg(Reward.ID_FIELD_NUMBER, RewardId.newBuilder().setId(id).build())
        msg(Reward.DISPLAY_DETAILS_FIELD_NUMBER, RewardDisplayDetails.newBuilder().setName(RewardName.newBuilder().setName(name).build()).build())
        msg(Reward.PROGRESS_FIELD_NUMBER, RewardProgress.getDefaultInstance().with {
            msg(RewardProgress.POINTS_REQUIRED_FIELD_NUMBER, RewardPoints.newBuilder().setAmount(required).build())
            msg(RewardProgress.POINTS_EARNED_FIELD_NUMBER, RewardPoints.newBuilder().setAmount(earned).build())
        })
        // A RewardPrize holding its currency (field 1).
        bytes(Reward.PRIZES_FIELD_NUMBER, Fields().apply { msg(1, CurrencyDetails.getDefaultInstance().with { int(1, prize) }) }.written())
        val status = when {
            account.rewardClaims[id] == today -> RewardStatus.REWARD_STATUS_CLAIMED
            earned >= required -> RewardStatus.REWARD_STATUS_CLAIMABLE
            else -> RewardStatus.REWARD_STATUS_ACTIVE
        }
        int(Reward.STATUS_FIELD_NUMBER, status.number)
        msg(Reward.RESET_DETAILS_FIELD_NUMBER, RewardResetDetails.newBuilder().setResetAt(timestamp((today + 1) * DAY)).build())
        int(Reward.RESET_FREQUENCY_FIELD_NUMBER, frequency.number)
    }
}

private val REWARDS = listOf(
    RewardRule("daily", "Daily reward", RewardResetFrequency.REWARD_RESET_FREQUENCY_DAILY, 1, 10),
    RewardRule("daily-streak", "Seven days in a row", RewardResetFrequency.REWARD_RESET_FREQUENCY_DAILY_STREAK, 7, 50),
)
