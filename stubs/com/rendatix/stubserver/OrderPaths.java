/*
 * Part of the backend stand-in (see StubServer): the paths of the legacy order screens that the
 * rest of Backend does not answer. Self-deallocation from the incident screen: the driver gives an
 * ongoing order up and the answer says so ("status": true); an order that is not theirs, or no
 * longer ongoing, is refused.
 */
package com.rendatix.stubserver;

import static com.rendatix.stubserver.StubServer.map;

final class OrderPaths {

    private OrderPaths() {
    }

    static void register(StubServer server, Backend backend) {
        server.rest("POST", "pedido/{order_id}/desalocar/", call -> {
            StubServer.Reply reply = backend.selfDeallocate(call);
            return reply.code == 200 ? StubServer.Reply.ok(map("status", true)) : reply;
        });
    }
}
