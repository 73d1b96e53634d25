package com.rendatix.driverapp.data.apollo

import com.apollographql.apollo.response.CustomTypeAdapter
import com.apollographql.apollo.response.CustomTypeValue
import com.rendatix.driver.base.util.parseDateFromApi
import java.util.Date

class ApolloDateAdapter : CustomTypeAdapter<Date> {
    override fun encode(value: Date): CustomTypeValue<*> =
        CustomTypeValue.GraphQLString(String.format("%tFT%<tT", value))

    /**
     * Decodes the scalar's string form, whatever type the server sent, with parseDateFromApi.
     */
    override fun decode(value: CustomTypeValue<*>) = parseDateFromApi(value.value.toString())
}
