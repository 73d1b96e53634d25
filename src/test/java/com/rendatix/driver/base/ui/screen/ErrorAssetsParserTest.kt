/*
 * Checks how ErrorAssetsParser maps failures to error screens: HTTP statuses, a network failure, a
 * parse failure and a plain exception. The http helper builds a GraphQLException around an
 * ApolloHttpException whose OkHttp response carries only a status code. That way the status alone
 * decides the screen.
 */
package com.rendatix.driver.base.ui.screen

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.apollographql.apollo.exception.ApolloParseException
import com.rendatix.driver.base.data.network.apollo.GraphQLException
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorAssetsParserTest {

    private val parser = ErrorAssetsParser()

    private fun http(code: Int) = GraphQLException(
        ApolloHttpException(
            Response.Builder().request(Request.Builder().url("http://127.0.0.1/graphql").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("status $code").build()
        )
    )

    @Test
    fun failuresMapToTheScreenThatExplainsThem() {
        assertEquals(ErrorAssets.ERROR_401, parser.parseException(http(401)))
        assertEquals(ErrorAssets.ERROR_426, parser.parseException(http(426)))
        // 503 has no screen of its own and folds into the 500 screen.
        assertEquals(ErrorAssets.ERROR_500, parser.parseException(http(503)))
        assertEquals(ErrorAssets.ERROR_NO_INTERNET, parser.parseException(GraphQLException(ApolloNetworkException("offline"))))
        assertEquals(ErrorAssets.ERROR_GENERIC, parser.parseException(GraphQLException(ApolloParseException("bad json"))))
        // A GraphQL error in the response body has no Apollo cause and reads as a server error.
        assertEquals(ErrorAssets.ERROR_500, parser.parseException(GraphQLException(Error("Driver not found", emptyList(), emptyMap()))))
        // An exception that is not a GraphQLException falls to the generic screen.
        assertEquals(ErrorAssets.ERROR_GENERIC, parser.parseException(IllegalStateException()))
    }
}
