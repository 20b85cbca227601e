/*
 * Volley POST request with a JSON body and a JSON object reply; getHeaders returns the map given
 * at construction, so its entries go out as the request headers.
 */
package com.elririo.srclass.repository

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class JsonPostRequest(
    url: String,
    requestBody: JSONObject,
    private val requestHeaders: HashMap<String, String>,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(Method.POST, url, requestBody, listener, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        return requestHeaders
    }
}
