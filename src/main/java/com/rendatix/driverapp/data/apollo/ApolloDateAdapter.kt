/*
 * Converts between Date and the GraphQL scalar Apollo exchanges, formatting with the ISO_IS8601DT
 * pattern and parsing through parseDateFromApi.
 */
package com.rendatix.driverapp.data.apollo

import com.apollographql.apollo.response.CustomTypeAdapter
import com.apollographql.apollo.response.CustomTypeValue
import com.rendatix.driver.base.util.ISO_IS8601DT
import com.rendatix.driver.base.util.parseDateFromApi
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ApolloDateAdapter : CustomTypeAdapter<Date> {
    /**
     * Locale.ROOT keeps the output the same whatever the device locale is.
     */
    override fun encode(value: Date): CustomTypeValue<*> =
        CustomTypeValue.GraphQLString(SimpleDateFormat(ISO_IS8601DT, Locale.ROOT).format(value))

    /**
     * Any raw scalar value is turned into text with toString before parsing.
     */
    override fun decode(value: CustomTypeValue<*>) = parseDateFromApi(value.value.toString())
}
