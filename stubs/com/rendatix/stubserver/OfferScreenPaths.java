/*
 * Part of the backend stand-in (see StubServer): the paths of the legacy offer screen
 * (OrderOfferActivity, AppWaker): the offer's log calls, which name the offer in the path and are
 * kept with it (Backend.offerLog), and its election, which the screen polls and then confirms
 * (Backend.election).
 */
package com.rendatix.stubserver;

final class OfferScreenPaths {

    private OfferScreenPaths() {
    }

    static void register(StubServer server, Backend backend) {
        for (String entry : new String[] {"oferta-recebida", "oferta-apresentada", "oferta-rejeitada"}) {
            server.rest("PUT", "pedido/{id}/" + entry + "/", call -> backend.logOffer(Integer.parseInt(call.param("id")), entry));
        }
        server.rest("PUT", "pedido/{id}/oferta-negada/", call ->
                backend.logOffer(Integer.parseInt(call.param("id")), "oferta-negada " + call.field("denied_by")))
                .rest("GET", "pedido/{id}/eleicao/", call -> backend.election(call, false))
                .rest("POST", "pedido/{id}/eleicao/confirmar/", call -> backend.election(call, true));
    }
}
