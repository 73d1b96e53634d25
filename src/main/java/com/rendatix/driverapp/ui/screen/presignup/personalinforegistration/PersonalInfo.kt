/*
 * The five personal-info fields that PreSignUpCache saves and restores as one group.
 */
package com.rendatix.driverapp.ui.screen.presignup.personalinforegistration

data class PersonalInfo(
    val name: String,
    val citySlug: String,
    val email: String,
    val cpf: String,
    val vehicleId: Long
)
