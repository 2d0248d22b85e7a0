package live.bunch.bunchverse.v1.authentication.request_bunch_token

import com.google.flatbuffers.Table

/**
 * Unity's request for the app's access token; it carries no fields.
 */
class Request : Table()
