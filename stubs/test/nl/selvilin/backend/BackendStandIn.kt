// Stand-in for the app's backend, which can't be had here: an in-memory MockWebServer on this machine
// serving the routes SelvilinApi calls. All but register and login need a registered user's bearer
// token; answers are computed from the stored users.
package nl.selvilin.backend

import com.squareup.moshi.Moshi
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class BackendStandIn : Dispatcher() {
    class User(val password: String, var basicInfo: Any?) {
        var email: Any? = null
        var deviceToken: Any? = null
        var identification: Any? = emptyMap<String, Any>()
        var acceptedPrivacyVersion = 0
    }

    val users = mutableMapOf<String, User>()
    var isServiceAvailable = true
    var privacyVersion = 1
    var lastUserAgent: String? = null
    private val tokens = mutableMapOf<String, String>()
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val server = MockWebServer().also { it.dispatcher = this }

    /** The base URL the app is pointed at through the system property selvilin.api.url. */
    val url = server.url("/api/").toString()

    override fun dispatch(request: RecordedRequest): MockResponse {
        lastUserAgent = request.getHeader("User-Agent")
        val route = "${request.method} ${request.path!!.removePrefix("/api/v1/")}"
        val body = request.body.readUtf8().takeIf { it.isNotEmpty() }?.let { json.fromJson(it) as Map<*, *> }
        when (route) {
            "POST register" -> {
                val relationNumber = (100000 + users.size).toString()
                users[relationNumber] = User(body!!["password"] as String, body["basicInfo"])
                return session(relationNumber)
            }
            "POST login" -> {
                val relationNumber = body!!["username"] as String
                return if (users[relationNumber]?.password == body["password"]) session(relationNumber) else status(401)
            }
        }
        val relationNumber = tokens[request.getHeader("Authorization")?.removePrefix("Bearer ")] ?: return status(401)
        val user = users.getValue(relationNumber)
        when (route) {
            "GET users/$relationNumber/basic-info" -> return answer(user.basicInfo)
            "PUT users/$relationNumber/basic-info" -> user.basicInfo = body
            "PUT user" -> body!!.let { user.basicInfo = it["basicInfo"]; user.email = it["email"] }
            "PUT user/device-token" -> user.deviceToken = body!!["deviceToken"]
            "GET user/identification" -> return answer(user.identification)
            "PUT user/identification" -> user.identification = body
            "POST cov" -> return answer(if (isElevenProof(body!!["bsn"] as String)) 1 else 0)
            "GET service-availability" -> return answer(mapOf("available" to isServiceAvailable))
            "GET privacy" -> return answer(mapOf("version" to privacyVersion, "acceptedVersion" to user.acceptedPrivacyVersion))
            "PUT privacy" -> user.acceptedPrivacyVersion = privacyVersion
            else -> return status(404)
        }
        return status(204)
    }

    /** A BSN passes when its nine digits, weighted 9 down to 2 and the last -1, sum to a multiple of 11. */
    private fun isElevenProof(bsn: String) = bsn.length == 9 && bsn.all { it.isDigit() } &&
        bsn.mapIndexed { index, digit -> (if (index == 8) -1 else 9 - index) * digit.digitToInt() }.sum() % 11 == 0

    private fun session(relationNumber: String): MockResponse {
        val token = UUID.randomUUID().toString()
        tokens[token] = relationNumber
        return answer(mapOf("token" to token, "relationNumber" to relationNumber))
    }

    private fun answer(value: Any?) = MockResponse().setBody(json.toJson(value))

    private fun status(code: Int) = MockResponse().setResponseCode(code)
}
