package com.rendatix.driver.base.data.network.apollo

import com.apollographql.apollo.response.CustomTypeAdapter
import com.apollographql.apollo.response.CustomTypeValue
import com.rendatix.driver.base.util.parseDateFromApi
import java.util.Date

/**
 * Converts the GraphQL date scalar to and from java.util.Date; decoding goes through
 * parseDateFromApi on the value's string form.
 */
class ApolloDateAdapter : CustomTypeAdapter<Date> {

    override fun encode(value: Date): CustomTypeValue<*> = CustomTypeValue.GraphQLString(String.format("%tFT%<tT", value))

    override fun decode(value: CustomTypeValue<*>) = parseDateFromApi(value.value.toString())
}
