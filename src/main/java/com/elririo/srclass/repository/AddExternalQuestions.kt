/*
 * Response listener that turns a JSON reply into questions and appends them to the list it was
 * given. Each object in the reply's documents array is copied key by key into a map and handed to
 * QuestionData.fromMap with true as its second argument. A reply with no documents key makes
 * getJSONArray throw a JSONException.
 */
package com.elririo.srclass.repository

import android.util.Log
import com.elririo.srclass.model.QuestionData
import org.json.JSONArray
import org.json.JSONObject

internal class AddExternalQuestions(
    private val qArr: ArrayList<QuestionData>
) : (JSONObject) -> Unit {

    override fun invoke(response: JSONObject) {
            val documentsArray = response.getJSONArray("documents") // Get the documents array
            Log.d("appdebug", documentsArray.toString())

            // Loop through the documents array to add each question
            for (i in 0 until documentsArray.length()) {
                val questionObject = documentsArray.getJSONObject(i) // Get each question object

                val question = questionObject.run {
                    val map = mutableMapOf<String, Any>()
                    keys().forEach {
                        val value = get(it)
                        // An options array becomes a list of strings through toString, so ["A", 2]
                        // becomes "A", "2"; every other key keeps its JSON value.
                        if(it == "options" && value is JSONArray){
                            val options = mutableListOf<String>()
                            (0 until value.length()).forEach{
                                options.add(value.get(it).toString())
                            }
                            map[it] = options
                        }else{
                            map[it] = value
                        }
                    }
                    QuestionData.fromMap(map, true)
                } // Convert JSON object into QuestionData using fromMap
                qArr.add(question)
            }
    }
}
