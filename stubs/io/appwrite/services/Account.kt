// Stand-in for the Appwrite Android SDK's Account service: phone sign-in (a one-time code sent by the
// backend stand-in, then the session), email and password sign-in, the signed-in user, name and prefs
// updates, and sign-out. The session secret is kept by the Client.
package io.appwrite.services

import io.appwrite.Client
import io.appwrite.asMap
import io.appwrite.models.Session
import io.appwrite.models.Token
import io.appwrite.models.User

class Account(private val client: Client) {
    suspend fun get(): User<Map<String, Any>> = User.from(client.call("GET", "/account").asMap())

    suspend fun createPhoneToken(userId: String, phone: String): Token =
        Token.from(client.call("POST", "/account/tokens/phone", mapOf("userId" to userId, "phone" to phone)).asMap())

    suspend fun updatePhoneSession(userId: String, secret: String): Session =
        signedIn(client.call("PUT", "/account/sessions/phone", mapOf("userId" to userId, "secret" to secret)))

    suspend fun createEmailPasswordSession(email: String, password: String): Session =
        signedIn(client.call("POST", "/account/sessions/email", mapOf("email" to email, "password" to password)))

    suspend fun deleteSessions(): Any {
        try {
            client.call("DELETE", "/account/sessions")
        } finally {
            client.session = null
        }
        return Unit
    }

    suspend fun updateName(name: String): User<Map<String, Any>> =
        User.from(client.call("PATCH", "/account/name", mapOf("name" to name)).asMap())

    suspend fun updatePrefs(prefs: Any): User<Map<String, Any>> =
        User.from(client.call("PATCH", "/account/prefs", mapOf("prefs" to prefs)).asMap())

    private fun signedIn(answer: Any?): Session = Session.from(answer.asMap()).also { client.session = it.secret }
}
