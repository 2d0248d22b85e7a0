/*
 * Sends each API call to JavaScript as a JsRequest with a fresh id, and stores its callback under
 * that id until a JsResponse comes back. The host hands responses to onResponse. That method turns
 * the raw data map into a typed model by response type, passes the model to the stored callback
 * and then forgets the id. The counter and the pending map are state shared by every call.
 */
package live.bunch.overlay.bridge

import live.bunch.overlay.model.GameInfo
import live.bunch.overlay.model.GameSessionInfo
import live.bunch.overlay.model.User

class BunchApiJs : BunchApi {
    /**
     * The outgoing channel to the JavaScript side. The host provides it.
     */
    interface JsProxy {
        fun sendRequest(request: JsRequest)
    }

    /**
     * Calls run through a safe call, so a request goes out only once this is set.
     */
    var jsProxy: JsProxy? = null

    /**
     * Starts at 1 and goes up by one per request, so ids are not reused within one instance.
     */
    private var requestIdCounter = 1
    // Callbacks waiting for a JS response, keyed by request id
    private val pendingRequests: MutableMap<Int, (Any?, Error?) -> Unit> = mutableMapOf()

    private fun nextRequestId(): Int {
        return requestIdCounter++
    }

    override fun getChannelMember(channelName: String, agoraId: String, cb: (User?, Error?) -> Unit) {
        sendJsRequest(
            "get_channel_member",
            mapOf(
                "channelName" to channelName,
                "agoraId" to agoraId
            ),
            cb
        )
    }

    override fun getUser(userId: String, cb: (User?, Error?) -> Unit) {
        sendJsRequest(
            "get_user",
            mapOf(
                "userId" to userId
            ),
            cb
        )
    }

    override fun getInviteLink(cb: (String?, Error?) -> Unit) {
        sendJsRequest(
            "get_invite_link",
            emptyMap(),
            cb
        )
    }

    override fun getGameSessionInfo(cb: (GameSessionInfo?, Error?) -> Unit) {
        sendJsRequest("get_game_session_info", emptyMap(), cb)
    }

    private fun <T> sendJsRequest(
        type: String,
        data: Map<String, Any>,
        callback: (T?, Error?) -> Unit
    ) {
        val requestId = nextRequestId()
        // The type is erased here. onResponse later narrows the data with safe casts, so a
        // mismatched value arrives as null and does not throw.
        @Suppress("UNCHECKED_CAST")
        pendingRequests[requestId] = callback as ApiCallback<Any>
        jsProxy?.sendRequest(JsRequest(requestId, type, data))
    }

    fun onResponse(response: JsResponse) {
        // The response type picks which safe cast is applied before the callback runs. A value of
        // the wrong kind reaches the callback as null, together with the response's error.
        pendingRequests[response.requestId]?.let {  callback ->
            val (data, err) = parseResponse(response)

            when (response.type) {
                "get_invite_link" -> {
                    callback(data as? String, err)
                }
                "get_game_session_info" -> {
                    callback(data as? GameSessionInfo, err)
                }
                "get_user",
                "get_channel_member"-> {
                    callback(data as? User, err)
                }
            }
        }
        // Removing the entry after the callback runs means each id's callback runs at most once. A
        // repeated response with the same id finds nothing to call.
        pendingRequests.remove(response.requestId)
    }

    private fun parseResponse(response: JsResponse): Pair<Any?, Error?> {
        when (response.type) {
            "get_invite_link" -> {
                // A missing or non-string "url" gives null data, with the response error passed
                // through as it is.
                val data = response.data?.get("url") as? String
                return data to response.error
            }
            "get_game_session_info" -> {
                val data = response.data?.let {
                    (it["game"] as? Map<String, Any?>)?.let {
                        // A string "key" is required; without one the whole result is null. Type
                        // and title fall back to empty strings.
                        val key = (it["key"] as? String) ?: return@let null
                        val type = (it["type"] as? String) ?: ""
                        val title = (it["title"] as? String) ?: ""
                        // "is_ready" is read from the top-level map, not the "game" map, and
                        // counts only when it is the boolean true. For example, {"game": {"key":
                        // "k"}, "is_ready": "yes"} gives GameSessionInfo(GameInfo("k", "", ""),
                        // false).
                        val isReady = (response.data!!["is_ready"] as? Boolean) == true
                        GameSessionInfo(GameInfo(key, type, title), isReady)
                    }
                }
                return data to response.error
            }
            "get_user",
            "get_channel_member" -> {
                // Any non-null map yields a User; missing or non-string fields become empty
                // strings, so {} gives User("", "", "").
                val data = response.data?.let {
                    User(
                        (it["id"] as? String) ?: "",
                        (it["name"] as? String) ?: "",
                        (it["avatar"] as? String) ?: ""
                    )
                }
                return data to response.error
            }
        }
        return null to Error("Unknown response type ${response.type}")
    }
}
