// Stand-in for the Appwrite Android SDK's Query helper: each query is a JSON string
// {"method", "attribute", "values"} that the backend stand-in applies to a collection.
package io.appwrite

object Query {
    fun equal(attribute: String, value: Any): String = query("equal", attribute, value)
    fun notEqual(attribute: String, value: Any): String = query("notEqual", attribute, value)
    fun contains(attribute: String, value: Any): String = query("contains", attribute, value)
    fun lessThan(attribute: String, value: Any): String = query("lessThan", attribute, value)
    fun greaterThan(attribute: String, value: Any): String = query("greaterThan", attribute, value)
    fun orderAsc(attribute: String): String = query("orderAsc", attribute, null)
    fun orderDesc(attribute: String): String = query("orderDesc", attribute, null)
    fun limit(limit: Int): String = query("limit", null, limit)

    private fun query(method: String, attribute: String?, value: Any?): String = toJson(
        mapOf("method" to method, "attribute" to attribute, "values" to
            when (value) { null -> emptyList<Any>(); is Collection<*> -> value; is Array<*> -> value.asList(); else -> listOf(value) })
    )
}
