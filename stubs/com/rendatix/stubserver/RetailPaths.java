/*
 * Part of the backend stand-in (see StubServer): the card payments of retail orders made with the
 * pagar.me reader. The app posts the reader's card hash (R.string.url_gateway_card); the gateway
 * records the transaction under the app's uuid and answers the path to poll it. Polling tells it
 * "finished" (approved, with the acquirer's result) or "failed" (declined: an amount above the
 * approval limit, or a charge without a card hash). The app then acknowledges it
 * (R.string.url_payment_ack): "confirm" keeps an approved charge, "undo" gives the money back
 * (also the rollback of a charge already confirmed); the answer's "action" says what was done.
 * Transactions are kept per backend: RetailPaths.of(backend).transaction(uuid).
 */
package com.rendatix.stubserver;

import static com.rendatix.stubserver.StubServer.map;

import java.math.BigDecimal;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class RetailPaths {

    /** One card transaction as the gateway keeps it. */
    public static final class Transaction {
        public final String uuid;
        public final String taskId;
        public final BigDecimal amount;
        public final String localTransactionId;
        /** "finished" or "failed" once processed; then "confirmed" or "undone" after the ack. */
        public volatile String status;

        Transaction(String uuid, String taskId, BigDecimal amount, String localTransactionId, String status) {
            this.uuid = uuid;
            this.taskId = taskId;
            this.amount = amount;
            this.localTransactionId = localTransactionId;
            this.status = status;
        }
    }

    private static final Map<Backend, RetailPaths> BY_BACKEND = new WeakHashMap<>();

    private final Map<String, Transaction> transactions = new ConcurrentHashMap<>();
    private volatile BigDecimal approvalLimit;

    private RetailPaths() {
    }

    static void register(StubServer server, Backend backend) {
        RetailPaths paths = new RetailPaths();
        synchronized (BY_BACKEND) {
            BY_BACKEND.put(backend, paths);
        }
        server.rest("POST", "pagamento/cartao/", call -> backend.authorizes(call) ? paths.post(call) : unauthorized())
                .rest("GET", "pagamento/cartao/{uuid}/", call -> backend.authorizes(call) ? paths.poll(call) : unauthorized())
                .rest("PUT", "pagamento/{action}/{task_id}/{uuid}/",
                        call -> backend.authorizes(call) ? paths.ack(call) : unauthorized());
    }

    /** The card payments of a backend. */
    public static RetailPaths of(Backend backend) {
        synchronized (BY_BACKEND) {
            return BY_BACKEND.get(backend);
        }
    }

    public Transaction transaction(String uuid) {
        return transactions.get(uuid);
    }

    /** Charges above this amount are declined (none is, until it is set). */
    public void setApprovalLimit(BigDecimal limit) {
        approvalLimit = limit;
    }

    private static StubServer.Reply unauthorized() {
        return StubServer.Reply.json(401, map("detail", "Não autorizado"));
    }

    private StubServer.Reply post(StubServer.Call call) {
        String uuid = call.field("uuid");
        String taskId = call.field("task_id");
        String amount = call.field("charge_amount");
        if (uuid == null || uuid.isEmpty() || taskId == null || amount == null) {
            return StubServer.Reply.json(400, map("errors", "Transação incompleta"));
        }
        if (transactions.containsKey(uuid)) {
            return StubServer.Reply.json(409, map("errors", "Transação já enviada"));
        }
        BigDecimal value = new BigDecimal(amount);
        String cardHash = call.field("card_hash");
        BigDecimal limit = approvalLimit;
        boolean approved = cardHash != null && !cardHash.isEmpty() && value.signum() > 0
                && (limit == null || value.compareTo(limit) <= 0);
        transactions.put(uuid, new Transaction(uuid, taskId, value, call.field("local_transaction_id"),
                approved ? "finished" : "failed"));
        return StubServer.Reply.ok(map("url", "/api/v1/pagamento/cartao/" + uuid + "/"));
    }

    private StubServer.Reply poll(StubServer.Call call) {
        Transaction t = transactions.get(call.param("uuid"));
        if (t == null) {
            return StubServer.Reply.json(404, map("errors", "Transação não encontrada"));
        }
        boolean approved = !"failed".equals(t.status);
        String result = approved
                ? "{\"acquirer_response\": 0, \"emv_response\": \"8A023030\"}"
                : "{\"acquirer_response\": 51, \"emv_response\": \"8A023531\"}";
        return StubServer.Reply.ok(map("status", approved ? "finished" : "failed", "result", result));
    }

    private StubServer.Reply ack(StubServer.Call call) {
        String action = call.param("action");
        Transaction t = transactions.get(call.param("uuid"));
        if (t == null || !t.taskId.equals(call.param("task_id"))) {
            return StubServer.Reply.json(404, map("errors", "Transação não encontrada"));
        }
        if ("confirm".equals(action) && ("finished".equals(t.status) || "confirmed".equals(t.status))) {
            t.status = "confirmed";
            return StubServer.Reply.ok(map("action", "confirm", "uuid", t.uuid));
        }
        if ("confirm".equals(action) || "undo".equals(action)) {
            // a declined charge can't be kept, and an undone one stays undone
            if (!"failed".equals(t.status)) {
                t.status = "undone";
            }
            return StubServer.Reply.ok(map("action", "undo", "uuid", t.uuid));
        }
        return StubServer.Reply.json(400, map("errors", "Ação desconhecida"));
    }
}
