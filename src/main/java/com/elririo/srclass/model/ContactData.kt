/*
 * Groups four text fields describing one contact, with no parsing logic.
 */
package com.elririo.srclass.model

data class ContactData(
    val email : String,
    val mobile : String,
    val name : String,
    val description : String,
)
