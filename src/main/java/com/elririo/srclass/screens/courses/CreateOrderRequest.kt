/*
 * Volley JSON POST request whose only header is x-project-id, taken from ApiConstants3.
 */
package com.elririo.srclass.screens.courses

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.elririo.srclass.constants.ApiConstants3
import org.json.JSONObject

class CreateOrderRequest(
    url: String,
    requestBody: JSONObject,
    private val apiConstants3: ApiConstants3,
    listener: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
) : JsonObjectRequest(
    Method.POST, url, requestBody, listener, errorListener
) {
    /**
     * Returning a new map leaves x-project-id as the only header. JsonObjectRequest still sets the
     * JSON body content type through its own body handling.
     */
    override fun getHeaders(): MutableMap<String, String> {
        val headers = HashMap<String, String>()
        headers["x-project-id"] = apiConstants3.PROJECT_ID
        return headers
    }
}
