/*
 * Maps a signup-field validation result to one message per field; a null message means the field
 * passed, and each validity check tests for that.
 */
package com.rendatix.driver.presignup.data.usecase

import apollo.ValidateSignupFieldsQuery

data class CheckFieldResponse(private val data: ValidateSignupFieldsQuery.Data) {

    val nameMessage: String?
    val cpfMessage: String?
    val emailMessage: String?
    val mobilePhoneMessage: String?

    init {
        // Throws if the list, a field or a message is null; a repeated field keeps its last
        // message.
        val messages = data.validateSignupFields()!!
            .map { it.field()!! to it.message()!! }
            .toMap()
        // A field the result omits is left null here and so counts as valid.
        nameMessage = messages[FIELD_NAME]
        cpfMessage = messages[FIELD_CPF]
        emailMessage = messages[FIELD_EMAIL]
        mobilePhoneMessage = messages[FIELD_MOBILE]
    }

    fun isNameValid(): Boolean = nameMessage == null

    fun isCPFValid(): Boolean = cpfMessage == null

    fun isEmailValid(): Boolean = emailMessage == null

    fun isPhoneValid(): Boolean = mobilePhoneMessage == null

    companion object {
        val FIELD_NAME = "name"
        val FIELD_CPF = "cpf"
        val FIELD_EMAIL = "email"
        val FIELD_MOBILE = "mobile_number"
    }
}
