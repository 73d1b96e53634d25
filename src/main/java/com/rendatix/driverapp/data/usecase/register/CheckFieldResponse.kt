/*
 * Turns the result of a signup field validation query into one optional error message for each of
 * four fields; a field with no message counts as valid.
 */
package com.rendatix.driverapp.data.usecase.register

import apollo.ValidateSignupFieldsQuery

data class CheckFieldResponse(
    private val data: ValidateSignupFieldsQuery.Data
) {

    companion object {
        val FIELD_NAME = "name"
        val FIELD_CPF = "cpf"
        val FIELD_EMAIL = "email"
        val FIELD_MOBILE = "mobile_number"
    }

    val nameMessage: String?
    val cpfMessage: String?
    val emailMessage: String?
    val mobilePhoneMessage: String?

    init {
        val used = HashMap<String, String>()

        // Each entry's field name keys its message, so a repeated field keeps the last message,
        // and a null list, field or message throws.
        data.validateSignupFields()!!.forEach {
            used[it.field()!!] = it.message()!!
        }

        // Messages for any other field name are dropped.
        nameMessage = used[FIELD_NAME]
        cpfMessage = used[FIELD_CPF]
        emailMessage = used[FIELD_EMAIL]
        mobilePhoneMessage = used[FIELD_MOBILE]
    }

    val isNameValid: Boolean
        get() = nameMessage == null

    val isCPFValid: Boolean
        get() = cpfMessage == null

    val isEmailValid: Boolean
        get() = emailMessage == null

    val isPhoneValid: Boolean
        get() = mobilePhoneMessage == null
}
