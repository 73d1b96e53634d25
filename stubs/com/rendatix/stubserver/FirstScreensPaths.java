/*
 * Part of the stand-in for the app's backend (see Backend): what the first screens call that the
 * other parts don't answer. Home registers the device's push token for the signed-in driver.
 */
package com.rendatix.stubserver;

import static com.rendatix.stubserver.StubServer.list;
import static com.rendatix.stubserver.StubServer.map;

import com.rendatix.stubserver.StubServer.Call;
import com.rendatix.stubserver.StubServer.GraphQLError;

final class FirstScreensPaths {

    private FirstScreensPaths() {
    }

    static void register(StubServer server, Backend backend) {
        server.graphql("UpdatePushToken", call -> updatePushToken(backend, call));
    }

    /** The token replaces the one the driver's device had; an empty token is refused. */
    private static Object updatePushToken(Backend backend, Call call) throws GraphQLError {
        synchronized (backend) {
            Backend.Driver driver = backend.caller(call);
            if (driver == null) {
                throw new GraphQLError("Não autenticado");
            }
            String token = call.var("newToken");
            String error = token == null || token.trim().isEmpty() ? "Token de push inválido" : null;
            if (error == null) {
                driver.pushToken = token;
            }
            return map("updatePushToken", map("__typename", "UpdatePushTokenPayload", "isSuccessfully", error == null,
                    "errors", error == null ? list() : list(map("__typename", "Error", "message", error))));
        }
    }
}
