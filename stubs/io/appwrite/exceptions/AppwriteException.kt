// Stand-in for the Appwrite Android SDK's AppwriteException: an error answer of the backend, with its
// message, HTTP code and type (e.g. "general_unauthorized_scope", "document_not_found", "user_blocked").
package io.appwrite.exceptions

class AppwriteException(
    override val message: String? = null,
    val code: Int? = null,
    val type: String? = null,
    val response: String? = null
) : Exception(message)
