/*
 * Stand-in for the app's own backend (part of StubServer/Backend): what the main screens call that
 * Backend does not answer itself. The transfer methods a driver can choose (with the version of the
 * terms that a change must accept), the "attend start orders" choice of the order settings, and the
 * driver's availability for offers that the map screen switches, and the deliveries site's offer page that the
 * offer WebView opens (its script accepts through the GraphQL API with the key the app's bridge gives, then tells
 * the bridge; rejecting tells the bridge only), and the route site's page that the route WebView opens (it asks
 * the bridge where the route starts and offers to clear the finished order or close).
 */
package com.rendatix.stubserver;

import static com.rendatix.stubserver.StubServer.list;
import static com.rendatix.stubserver.StubServer.map;

import com.rendatix.stubserver.StubServer.GraphQLError;
import com.rendatix.stubserver.StubServer.Reply;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class MainScreensPaths {

    /** The cost of one transfer: a weekly transfer costs this, the monthly one is free. */
    static final BigDecimal WEEKLY_TRANSFER_COST = new BigDecimal("2.50");

    private final Backend backend;
    private final Map<Backend.Driver, Boolean> choseAttendStart = new LinkedHashMap<>();

    private MainScreensPaths(Backend backend) {
        this.backend = backend;
    }

    static void register(StubServer server, Backend backend) {
        MainScreensPaths paths = new MainScreensPaths(backend);
        server.graphql("AvailableTransferMethods", paths::availableTransferMethods)
                .graphql("ToggleDriverChoseAttendStart", paths::toggleChoseAttendStart)
                .rest("POST", "motorista/disponibilidade/", paths::availability)
                .rest("GET", "entregas/ofertas/{uuid}", paths::offerPage)
                .rest("GET", "flecha", paths::routePage)
                .rest("GET", "flecha/oauth-mei", paths::routePage)
                .rest("GET", "flecha/oauth-mei/{email}/{key}", paths::routePage)
                .rest("GET", "flecha/oauth-mei/{email}/{key}/{image}", paths::routePage);
    }

    private Backend.Driver signedIn(StubServer.Call call) throws GraphQLError {
        Backend.Driver driver = backend.caller(call);
        if (driver == null) {
            throw new GraphQLError("Não autenticado");
        }
        return driver;
    }

    /** Both methods, each with the next transfer day and the end of the period it pays. */
    private Object availableTransferMethods(StubServer.Call call) throws GraphQLError {
        signedIn(call);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        Calendar weekEnd = Calendar.getInstance();
        weekEnd.set(Calendar.HOUR_OF_DAY, 23);
        weekEnd.set(Calendar.MINUTE, 59);
        weekEnd.set(Calendar.SECOND, 0);
        while (weekEnd.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            weekEnd.add(Calendar.DAY_OF_MONTH, 1);
        }
        Calendar monthEnd = (Calendar) weekEnd.clone();
        monthEnd.set(Calendar.DAY_OF_MONTH, monthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        Calendar weekPay = (Calendar) weekEnd.clone();
        weekPay.add(Calendar.DAY_OF_MONTH, 3);
        Calendar monthPay = (Calendar) monthEnd.clone();
        monthPay.add(Calendar.DAY_OF_MONTH, 5);
        return map("availableTransferMethods", list(
                map("__typename", "AvailableTransferMethod", "method", "DEPOSIT_MONTHLY", "methodDisplay", "Mensal",
                        "nextTransfer", iso.format(monthPay.getTime()), "periodEnd", iso.format(monthEnd.getTime()),
                        "costPerTransfer", "0.00",
                        "description", "Você recebe <b>uma vez por mês</b> tudo o que ganhou no mês, sem taxa."),
                map("__typename", "AvailableTransferMethod", "method", "DEPOSIT_WEEKLY", "methodDisplay", "Semanal",
                        "nextTransfer", iso.format(weekPay.getTime()), "periodEnd", iso.format(weekEnd.getTime()),
                        "costPerTransfer", WEEKLY_TRANSFER_COST.toPlainString(),
                        "description", "Você recebe <b>toda semana</b> o que ganhou na semana, com uma taxa por repasse.")),
                "termsAndConditions", map("__typename", "TermsAndConditions", "version", backend.termsVersion));
    }

    /** Only the driver's own choice can be changed; the payload carries the choice now kept. */
    private synchronized Object toggleChoseAttendStart(StubServer.Call call) throws GraphQLError {
        Backend.Driver driver = signedIn(call);
        if (call.intVar("driverId") != driver.pk) {
            throw new GraphQLError("Motorista inválido");
        }
        choseAttendStart.put(driver, Boolean.parseBoolean(call.var("choseAttendStart")));
        return map("toggleDriverChoseAttendStart", map("__typename", "ToggleDriverChoseAttendStartPayload",
                "driver", map("__typename", "Driver", "canChooseOptin", true,
                        "choseAttendStart", choseAttendStart.get(driver))));
    }

    /** The driver asks to be available (or not) for offers; the answer is the state now kept. */
    private synchronized Reply availability(StubServer.Call call) {
        Backend.Driver driver = backend.caller(call);
        if (driver == null) {
            return Reply.json(401, map("detail", "Não autorizado"));
        }
        if (!call.json().has("is_available")) {
            return Reply.json(400, map("detail", "is_available é obrigatório"));
        }
        driver.available = call.json().get("is_available").getAsBoolean();
        return Reply.ok(map("is_available", driver.available));
    }

    /** The page of one offer; an unknown uuid is a page that says so. */
    private Reply offerPage(StubServer.Call call) {
        Integer offerId = backend.offerByUuid(call.param("uuid"));
        if (offerId == null) {
            return Reply.html(404, "<!doctype html><html><body><h1>Oferta não encontrada</h1></body></html>");
        }
        return Reply.html(200, "<!doctype html><html><head><meta charset=\"utf-8\"><title>Oferta</title>"
                + "<script>"
                + "function accept() {"
                + "  var x = new XMLHttpRequest();"
                + "  x.open('POST', '../../graphql');"
                + "  x.setRequestHeader('Content-Type', 'application/json');"
                + "  x.setRequestHeader('Authorization', driverAppBridge.getLWApiKey());"
                + "  x.onload = function () {"
                + "    var r = JSON.parse(x.responseText);"
                + "    var p = r.data && r.data.acceptOfferMutation;"
                + "    if (p && p.isSuccessfully) { driverAppBridge.onAcceptOfferSuccess(); location.href = 'rendatix://driver/open'; }"
                + "    else { document.getElementById('status').textContent = 'Esta oferta não está mais disponível'; }"
                + "  };"
                + "  x.send(JSON.stringify({operationName: 'AcceptOfferMutation', variables: {offerId: " + offerId + "},"
                + "    query: 'mutation AcceptOfferMutation($offerId: Int!) { acceptOfferMutation(offerId: $offerId) { isSuccessfully } }'}));"
                + "}"
                + "</script></head><body><h1>Nova oferta</h1><p id=\"status\"></p>"
                + "<button id=\"accept\" onclick=\"accept()\">Aceitar</button>"
                + "<button id=\"reject\" onclick=\"driverAppBridge.onRejectOffer()\">Recusar</button>"
                + "</body></html>");
    }

    /** The route page: the route the app hands it (startRouteAt), and the bridge's clear and close. */
    private Reply routePage(StubServer.Call call) {
        return Reply.html(200, "<!doctype html><html><head><meta charset=\"utf-8\"><title>Rota</title>"
                + "<script>function showRoute(route) { document.getElementById('route').textContent = route || 'Sem rota'; }</script>"
                + "</head><body onload=\"driverAppBridge.startRouteAt('showRoute')\"><h1>Sua rota</h1><p id=\"route\"></p>"
                + "<button id=\"clear\" onclick=\"driverAppBridge.clearOrder()\">Concluir pedido</button>"
                + "<button id=\"close\" onclick=\"driverAppBridge.closeActivity()\">Fechar</button>"
                + "</body></html>");
    }
}
