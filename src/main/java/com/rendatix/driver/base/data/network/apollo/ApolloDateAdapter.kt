/*
 * Converts between java.util.Date and a GraphQL string scalar for Apollo, encoding with the
 * ISO_IS8601DT pattern and decoding through parseDateFromApi.
 */
package com.rendatix.driver.base.data.network.apollo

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
    override fun encode(value: Date): CustomTypeValue<*> = CustomTypeValue.GraphQLString(SimpleDateFormat(ISO_IS8601DT, Locale.ROOT).format(value))

    override fun decode(value: CustomTypeValue<*>) = parseDateFromApi(value.value.toString())
}
