/*
 * Form values, with the city stored as a slug and the vehicle as an integer id.
 */
package com.rendatix.driver.presignup.screen.personalinforegistration

data class PersonalInfo(
        val name: String,
        val citySlug: String,
        val email: String,
        val cpf: String,
        val vehicleId: Int
)
