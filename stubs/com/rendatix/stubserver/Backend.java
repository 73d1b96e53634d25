/*
 * Stand-in for the app's backend: the state it keeps (drivers and who referred them, SMS codes sent, offers, wallet
 * statements and routes, orders (an accepted offer's among them), incidents, the cities and vehicle types it offers, the positions and logs
 * drivers send, the order-update requests and their answers) and the handlers that StubServer routes to.
 * Codes are random: the one sent to a number is the one that verifies it, until a new one is sent
 * (sentCode(phone) is the SMS inbox). Drivers are known by phone; GraphQL calls are made as the
 * driver whose "Authorization: ApiKey email:key" header they carry.
 */
package com.rendatix.stubserver;

import static com.rendatix.stubserver.StubServer.map;

import com.google.gson.Gson;
import com.rendatix.stubserver.StubServer.Call;
import com.rendatix.stubserver.StubServer.GraphQLError;
import com.rendatix.stubserver.StubServer.Reply;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    public static final class Driver {
        public final int pk;
        public final String phone;
        public final String fullName;
        public final String email;
        public final String cpf;
        public final String citySlug;
        public final int transportType;
        public final String apiKey = UUID.randomUUID().toString().replace("-", "");
        /** The code other drivers give at sign-up to say this driver referred them. */
        public final String referralCode = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase(Locale.ROOT);
        public final long createdMillis = System.currentTimeMillis();
        public String pushToken;
        public String operationalStatus = "habilitado";
        /** How the wallet pays the driver: DEPOSIT_WEEKLY or DEPOSIT_MONTHLY (the app's DriverTransferMethod). */
        public String transferMethod = "DEPOSIT_WEEKLY";
        public boolean emailVerified = true;
        /** Whether the driver is available for offers (the map screen's switch, motorista/disponibilidade/). */
        public boolean available;
        public Driver referredBy;
        /** Operations blocked the driver's access to the app: its GraphQL calls are refused ("Forbidden. User without access"). */
        public boolean accessBlocked;

        Driver(int pk, String phone, String fullName, String email, String cpf, String citySlug, int transportType) {
            this.pk = pk;
            this.phone = phone;
            this.fullName = fullName;
            this.email = email;
            this.cpf = cpf;
            this.citySlug = citySlug;
            this.transportType = transportType;
        }
    }

    public enum OfferStatus { OFFERED, ACCEPTED, EXPIRED }

    private static final class Offer {
        final int pk;
        final long createdMillis = System.currentTimeMillis();
        final long expiresAtMillis;
        final int distanceMeters;
        final List<String[]> waypoints = new ArrayList<>();
        final BigDecimal total;
        final String uuid = UUID.randomUUID().toString();
        OfferStatus status = OfferStatus.OFFERED;
        Driver acceptedBy;
        long acceptedMillis;
        /** The kind of order it becomes once accepted: a pro one, or a retail one charging this at each delivery. */
        boolean pro;
        BigDecimal charge;
        /** The gateway a retail order's card charges go through: the card reader's (2) or the card terminal's (1). */
        int gateway = 2;
        /** What the app logged about this offer, in order: the log path's last part, and denied_by. */
        final List<String> log = new ArrayList<>();

        Offer(int pk, long expiresInMillis, int distanceMeters, BigDecimal total) {
            this.pk = pk;
            this.expiresAtMillis = createdMillis + expiresInMillis;
            this.distanceMeters = distanceMeters;
            this.total = total;
        }

        OfferStatus status() {
            return status == OfferStatus.OFFERED && System.currentTimeMillis() > expiresAtMillis ? OfferStatus.EXPIRED : status;
        }
    }

    /** A change to an order (the stops it is to have) that operations asks the driver to confirm, and the answer chosen. */
    private static final class UpdateOrderRequest {
        final int itineraryPk;
        final int stops;
        final List<Integer> actionIds;
        Integer chosenAction;

        UpdateOrderRequest(int itineraryPk, int stops, List<Integer> actionIds) {
            this.itineraryPk = itineraryPk;
            this.stops = stops;
            this.actionIds = actionIds;
        }
    }
    /** Neighbourhoods (vicinity, city) that offers' routes go through. */
    private static final String[][] PLACES = {
        {"Centro", "São Paulo"}, {"Pinheiros", "São Paulo"}, {"Moema", "São Paulo"}, {"Lapa", "São Paulo"},
        {"Santana", "São Paulo"}, {"Tatuapé", "São Paulo"}, {"Vila Mariana", "São Paulo"}, {"Butantã", "São Paulo"}
    };

    /** An order given to a driver: its stops' check-in and check-out times and what the driver sent. */
    private static final class Order {
        final int id;
        Driver driver;
        /** Each stop's place (vicinity, city). */
        final List<String[]> places;
        final long createdMillis = System.currentTimeMillis();
        int distanceMeters;
        long[] arrivedAt;
        long[] completedAt;
        final List<String> checkpoints = new ArrayList<>();
        final List<String> tasks = new ArrayList<>();
        final List<String> signatures = new ArrayList<>();
        String status = "allocated";
        final BigDecimal earnings;
        /** A pro order: its packages are picked up at the first stop (a distribution centre) and delivered at the others. */
        boolean pro;
        /** A retail order: at each delivery stop the customer pays this amount (in cash or by card) before signing. */
        BigDecimal charge;
        /** Its card charges' gateway: the card reader's (2) or the card terminal's (1). */
        int gateway = 2;

        Order(int id, Driver driver, List<String[]> places, BigDecimal earnings) {
            this.id = id;
            this.driver = driver;
            this.places = new ArrayList<>(places);
            this.arrivedAt = new long[places.size()];
            this.completedAt = new long[places.size()];
            this.earnings = earnings;
            this.distanceMeters = 1_000 * places.size();
        }
    }

    private static final class Statement {
        final int pk;
        final Driver driver;
        final boolean credit;
        final String origin;
        final long epochSeconds;
        final String description;
        final BigDecimal value;
        Route route;

        Statement(int pk, Driver driver, boolean credit, String origin, long epochSeconds, String description, BigDecimal value) {
            this.pk = pk;
            this.driver = driver;
            this.credit = credit;
            this.origin = origin;
            this.epochSeconds = epochSeconds;
            this.description = description;
            this.value = value;
        }
    }

    /** A route the driver ran: a credit that is listed under records and has details. */
    private static final class Route {
        final long finishSeconds;
        final int distanceMeters;
        final boolean bonus;
        final String[] stops;

        Route(long finishSeconds, int distanceMeters, boolean bonus, String[] stops) {
            this.finishSeconds = finishSeconds;
            this.distanceMeters = distanceMeters;
            this.bonus = bonus;
            this.stops = stops;
        }
    }

    /** The statuses the app knows: sent ("default"), acknowledged by support, resolved. */
    public static final String INCIDENT_SENT = "default";
    public static final String INCIDENT_ACKNOWLEDGED = "acknowledged";
    public static final String INCIDENT_RESOLVED = "resolved";

    /** A problem a driver reported on a task of an order, followed until it is resolved. */
    public static final class Incident {
        public final int id;
        public final int orderId;
        public final long taskId;
        public final String rootCauseCode;
        public final Driver reporter;
        public final List<String> messages = new ArrayList<>();
        public String status = INCIDENT_SENT;
        public String resolution;
        public boolean interventionRequested;

        Incident(int id, int orderId, long taskId, String rootCauseCode, Driver reporter) {
            this.id = id;
            this.orderId = orderId;
            this.taskId = taskId;
            this.rootCauseCode = rootCauseCode;
            this.reporter = reporter;
        }
    }

    /** Length of the SMS codes sent (the app's R.integer.phone_code_size). */
    public int codeLength = 4;
    /** Whether a period's statements come with their summary, which the server may leave out. */
    public boolean statementSummaries = true;

    private static final TimeZone SAO_PAULO = TimeZone.getTimeZone("America/Sao_Paulo");
    /** The support line drivers call: given with their profile and in the phone workflow. */
    public static final String SUPPORT_PHONE = "1130030000";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Driver> driversByPhone = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<Integer, Offer> offers = new LinkedHashMap<>();
    private final List<Statement> statements = new ArrayList<>();
    private final Map<String, String> cities = new LinkedHashMap<>();
    private final Map<Integer, String> transportTypes = new LinkedHashMap<>();
    private final Map<Integer, List<String>> positions = new LinkedHashMap<>();
    private final List<String[]> logs = new ArrayList<>();
    private final Map<Integer, UpdateOrderRequest> updateOrderRequests = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<Driver, String> acceptedTerms = new LinkedHashMap<>();
    private final Map<Driver, String> transferMethods = new LinkedHashMap<>();
    private final Map<Driver, String> qrCodeTokens = new LinkedHashMap<>();
    private final Map<String, Integer> bagSeals = new LinkedHashMap<>();
    private final List<String> emailVerificationsSent = new ArrayList<>();
    /** The version of the terms and conditions a driver must accept now. */
    public String termsVersion = "2.0";
    private final Map<Integer, Incident> incidents = new LinkedHashMap<>();
    /** Root causes a driver can report: code -> {label, workflow identifier}. */
    private final Map<String, String[]> rootCauses = new LinkedHashMap<>();
    private int nextId = 1;
    private StubServer server;

    public Backend() {
        cities.put("sao-paulo", "São Paulo");
        cities.put("rio-de-janeiro", "Rio de Janeiro");
        cities.put("belo-horizonte", "Belo Horizonte");
        transportTypes.put(1, "Moto");
        transportTypes.put(3, "Van");
        transportTypes.put(4, "Carro");
        rootCauses.put("destinatario-ausente", new String[] {"Destinatário ausente", "phone_call_with_cx"});
        rootCauses.put("endereco-nao-encontrado", new String[] {"Endereço não encontrado", "phone_call"});
        rootCauses.put("veiculo-com-problema", new String[] {"Problema com o veículo", "self_help"});
        addDriver("11987654321", "Motorista Teste", "motorista@exemplo.com.br");
    }

    void install(StubServer server) {
        this.server = server;
        server.rest("POST", "usuarios/gera-verificacao-celular/", this::sendLoginCode)
                .rest("POST", "usuarios/checa-verificacao-celular/", this::checkLoginCode)
                .rest("POST", "last-mile/v1/driver/verify-phone-number/{phone_number}", this::verifyPhoneNumber)
                .graphql("DriverNodeQuery", call -> map("driver", nodeOf(caller(call))))
                .graphql("RequestPhoneVerificationMutation", this::requestPhoneVerification)
                .graphql("ValidateSignupFieldsQuery", this::validateSignupFields)
                .graphql("CreateDriverMutation", this::createDriver)
                .graphql("DriverAvailableForReferralQuery", this::driverAvailableForReferral)
                .graphql("DriverReferralMutation", this::driverReferral)
                .graphql("AllOperatingCitiesQuery", call -> map("allCities", allCities()))
                .graphql("AvailableTransportTypesQuery", call -> map("availableTransportTypes", transportTypeList()))
                .graphql("AcceptOfferMutation", this::acceptOffer)
                .rest("GET", "pedidos/{id}", call -> orderReply(call, o -> true))
                .rest("POST", "pedido/oferta-recebida/", call -> logOffer(call, "oferta-recebida"))
                .rest("POST", "pedido/oferta-apresentada/", call -> logOffer(call, "oferta-apresentada"))
                .rest("POST", "pedido/oferta-apresentada-for-real/", call -> logOffer(call, "oferta-apresentada-for-real"))
                .rest("POST", "pedido/oferta-negada/", call -> logOffer(call, "oferta-negada " + call.field("denied_by")))
                .rest("POST", "pedido/oferta-rejeitada/", call -> logOffer(call, "oferta-rejeitada"))
                .graphql("DriverFinancialStatementPeriodsQuery", call -> map("driverFinancialStatementPeriods", periods(caller(call))))
                .graphql("DriverFinancialStatementsQuery", this::financialStatements)
                .rest("POST", "motorista/localizacao/{driver_id}/", this::receivePosition)
                .rest("GET", "ping/", call -> Reply.ok(map("timestamp", System.currentTimeMillis() / 1000)))
                .rest("POST", "usuarios/logout/", this::logout)
                .rest("GET", "motoristas/{driver_id}/", this::profile)
                .rest("POST", "logs/{action}/", this::receiveLog)
                .rest("PUT", "pedido/alteracao/{ack_pk}/", this::answerUpdateOrderRequest)
                .rest("GET", "pedido/alteracao/{ack_pk}/", this::updateOrderRequestStatus)
                .graphql("DriverStatementItemQuery", this::statementItem)
                .rest("POST", "itinerary/{order_id}/driver-incident", this::createIncident)
                .rest("GET", "itinerary/{order_id}/driver-incident", this::incidentStatus)
                .rest("DELETE", "itinerary/{order_id}/driver-incident", this::selfResolveIncident)
                .graphql("AddIncidentMessageMutation", this::addIncidentMessage)
                .graphql("RequestInterventionToCxMutation", this::requestInterventionToCx);
        installOrders(server);
        MainScreensPaths.register(server, this);
        FirstScreensPaths.register(server, this);
        OrderPaths.register(server, this);
        OfferScreenPaths.register(server, this);
        RetailPaths.register(server, this);
    }

    // region state, for the program and its tests

    public synchronized Driver addDriver(String phone, String fullName, String email) {
        Driver d = new Driver(nextId++, digits(phone), fullName, email, null, "sao-paulo", 1);
        driversByPhone.put(d.phone, d);
        return d;
    }

    public synchronized Driver driver(String phone) {
        return driversByPhone.get(digits(phone));
    }

    /** The last code sent by SMS to this number, or null. */
    public synchronized String sentCode(String phone) {
        return codes.get(digits(phone));
    }

    /** A new offer, open to every driver for a minute; returns its id. */
    public synchronized int addOffer() {
        return addOffer(60_000);
    }

    /** A new offer, open to every driver until the given time has passed; returns its id. */
    public synchronized int addOffer(long expiresInMillis) {
        return addOffer(expiresInMillis, 2 + random.nextInt(3));
    }

    /** A new offer of this many stops, open to every driver until the given time has passed; returns its id. */
    public synchronized int addOffer(long expiresInMillis, int stops) {
        int id = nextId++;
        int distance = 1_000 + random.nextInt(14_000);
        Offer offer = new Offer(id, expiresInMillis, distance,
                new BigDecimal("5.00").add(new BigDecimal(distance).multiply(new BigDecimal("0.0012"))).setScale(2, RoundingMode.HALF_UP));
        for (int i = stops; i > 0; i--) {
            offer.waypoints.add(PLACES[random.nextInt(PLACES.length)]);
        }
        offers.put(id, offer);
        return id;
    }

    /** A new offer whose order is a pro one (the legacy offer screen opens it in the pro order screen). */
    public synchronized int addProOffer(long expiresInMillis) {
        return addProOffer(expiresInMillis, 2 + random.nextInt(3));
    }

    /** A new pro offer of this many stops (the first the distribution centre). */
    public synchronized int addProOffer(long expiresInMillis, int stops) {
        int id = addOffer(expiresInMillis, stops);
        offers.get(id).pro = true;
        return id;
    }

    /** A new offer whose order is a retail one: each delivery charges the customer this amount. */
    public synchronized int addRetailOffer(long expiresInMillis, String charge) {
        return addRetailOffer(expiresInMillis, 2 + random.nextInt(3), charge);
    }

    /** A new retail offer of this many stops (the first the store), each delivery charging this amount. */
    public synchronized int addRetailOffer(long expiresInMillis, int stops, String charge) {
        return addRetailOffer(expiresInMillis, stops, charge, 2);
    }

    /** A new retail offer whose card charges go through this gateway: the card reader's (2) or the card terminal's (1). */
    public synchronized int addRetailOffer(long expiresInMillis, int stops, String charge, int gateway) {
        int id = addOffer(expiresInMillis, stops);
        offers.get(id).charge = new BigDecimal(charge);
        offers.get(id).gateway = gateway;
        return id;
    }

    public synchronized OfferStatus offerStatus(int offerId) {
        return offers.containsKey(offerId) ? offers.get(offerId).status() : null;
    }

    /**
     * The data of the push that announces an offer to the drivers (what the app's push service
     * receives): "payload" is the offer as JSON, with its push "_code".
     */
    public synchronized Map<String, String> offerPush(int offerId) {
        Offer offer = offers.get(offerId);
        List<Object> waypoints = new ArrayList<>();
        for (String[] place : offer.waypoints) {
            waypoints.add(place[0] + " - " + place[1]);
        }
        Map<String, Object> payload = map("_code", "ORDER_OFFER", "pk", offer.pk, "uuid", offer.uuid,
                "distance", offer.distanceMeters, "expiresOn", offer.expiresAtMillis / 1000, "has_charge", false,
                "originalEta", (offer.expiresAtMillis - offer.createdMillis) / 1000, "productVersion", "START",
                "productType", map("label", "Pro"),
                "pricing", map("min_value", "5.00", "bonus_value", "0.00", "total_dr", offer.total.toPlainString()),
                "originPosition", map("lat", -23.5505, "lng", -46.6333), "waypoints", waypoints);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("payload", new Gson().toJson(payload));
        return data;
    }

    /** What the app logged about an offer (see Offer.log), or null for an unknown offer. */
    public synchronized List<String> offerLog(int offerId) {
        return offers.containsKey(offerId) ? new ArrayList<>(offers.get(offerId).log) : null;
    }

    public synchronized void addStatement(Driver driver, boolean credit, String origin, long epochSeconds,
            String description, String value) {
        statements.add(new Statement(nextId++, driver, credit, origin, epochSeconds, description, new BigDecimal(value)));
    }

    /** The positions the driver sent (the JSON bodies), oldest first. */
    public synchronized List<String> positions(Driver driver) {
        List<String> sent = positions.get(driver.pk);
        return sent == null ? new ArrayList<>() : new ArrayList<>(sent);
    }

    /** The log entries received, oldest first: {action, JSON body}. */
    public synchronized List<String[]> logs() {
        return new ArrayList<>(logs);
    }

    /** A request to change an order to this many stops, with the answers the driver may give; returns its ack pk. */
    public synchronized int addUpdateOrderRequest(int itineraryPk, int stops, Integer... actionIds) {
        int ackPk = nextId++;
        updateOrderRequests.put(ackPk, new UpdateOrderRequest(itineraryPk, stops, Arrays.asList(actionIds)));
        return ackPk;
    }

    /** The data of the push that asks the driver to confirm the request: "payload" is the request as JSON. */
    public synchronized Map<String, String> updateOrderRequestPush(int ackPk) {
        UpdateOrderRequest request = updateOrderRequests.get(ackPk);
        List<Object> actions = new ArrayList<>();
        for (int id : request.actionIds) {
            actions.add(map("pk", id, "label", "Entendi"));
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("payload", new Gson().toJson(map("_code", "UPDATE_ORDER_REQUEST_PUSH", "ackPk", ackPk,
                "itineraryPk", request.itineraryPk, "title", "Nova parada",
                "message", "O pedido passa a ter " + request.stops + " paradas", "actions", actions)));
        return data;
    }

    /** The answer the driver chose for a request, or null while unanswered. */
    public synchronized Integer updateOrderAnswer(int ackPk) {
        UpdateOrderRequest request = updateOrderRequests.get(ackPk);
        return request == null ? null : request.chosenAction;
    }

    // endregion

    // region legacy REST: position, ping, logs, logout, update-order answers

    /** Only the driver itself may send its position; anyone else is not authorized. */
    private synchronized Reply receivePosition(Call call) {
        Driver driver = caller(call);
        if (driver == null || !String.valueOf(driver.pk).equals(call.param("driver_id"))) {
            return Reply.json(401, map("detail", "Não autorizado"));
        }
        if (!call.json().has("pos")) {
            return Reply.json(400, map("detail", "Posição ausente"));
        }
        positions.computeIfAbsent(driver.pk, pk -> new ArrayList<>()).add(call.body);
        return Reply.ok(map("success", true));
    }

    /** The driver's profile in the REST form (the app's legacy User); only for the driver itself. */
    private synchronized Reply profile(Call call) {
        Driver d = caller(call);
        if (d == null || !String.valueOf(d.pk).equals(call.param("driver_id"))) {
            return Reply.json(401, map("detail", "Não autorizado"));
        }
        return Reply.ok(map("id", d.pk, "full_name", d.fullName, "first_name", d.fullName.split(" ")[0],
                "email", d.email, "mobile_1", d.phone, "mobile_2", null, "cnpj", null,
                "transport_type", d.transportType, "current_gateway", 0, "created", d.createdMillis / 1000,
                "disable_rest_position", false, "rendatix_phone", SUPPORT_PHONE,
                "photo_urls", map("profile-edit-view", null, "profile-high-res", null, "default", null)));
    }

    private synchronized Reply logout(Call call) {
        Driver driver = caller(call);
        if (driver == null) {
            return Reply.json(401, map("detail", "Não autorizado"));
        }
        driver.pushToken = null;
        return Reply.ok(map("success", true));
    }

    private synchronized Reply receiveLog(Call call) {
        logs.add(new String[]{call.param("action"), call.body});
        return Reply.ok(map("success", true));
    }

    /** The answer must be one of the request's actions; the update runs at once: the order gets its new stops. */
    private synchronized Reply answerUpdateOrderRequest(Call call) {
        UpdateOrderRequest request = updateOrderRequests.get(Integer.parseInt(call.param("ack_pk")));
        if (request == null) {
            return Reply.json(404, map("detail", "Pedido de alteração não encontrado"));
        }
        String action = call.field("action_id");
        if (action == null || !request.actionIds.contains(Integer.parseInt(action))) {
            return Reply.json(400, map("detail", "Resposta inválida"));
        }
        request.chosenAction = Integer.parseInt(action);
        Order order = orders.get(request.itineraryPk);
        if (order != null) {
            order.arrivedAt = Arrays.copyOf(order.arrivedAt, request.stops);
            order.completedAt = Arrays.copyOf(order.completedAt, request.stops);
            while (order.places.size() < request.stops) {
                order.places.add(PLACES[order.places.size() % PLACES.length]);
            }
            order.places.subList(request.stops, order.places.size()).clear();
        }
        return Reply.ok(map("ack_pk", Integer.parseInt(call.param("ack_pk")), "itinerary_pk", request.itineraryPk));
    }

    /** "pending" until the driver answers, then "finished". */
    private synchronized Reply updateOrderRequestStatus(Call call) {
        UpdateOrderRequest request = updateOrderRequests.get(Integer.parseInt(call.param("ack_pk")));
        if (request == null) {
            return Reply.json(404, map("detail", "Pedido de alteração não encontrado"));
        }
        return Reply.ok(map("job_status", request.chosenAction == null ? "pending" : "finished"));
    }

    /** A route the driver ran between two times, through the given stops; returns its accounting event id. */
    public synchronized int addRoute(Driver driver, long startSeconds, long finishSeconds, int distanceMeters,
            boolean bonus, String value, String... stops) {
        Statement s = new Statement(nextId++, driver, true, "Rota", startSeconds, "Rota", new BigDecimal(value));
        s.route = new Route(finishSeconds, distanceMeters, bonus, stops);
        statements.add(s);
        return s.pk;
    }

    public synchronized Incident incident(int id) {
        return incidents.get(id);
    }

    /** The newest incident that is not resolved yet (support's queue), or null. */
    public synchronized Integer openIncident() {
        Integer open = null;
        for (Incident incident : incidents.values()) {
            open = incident.status.equals(INCIDENT_RESOLVED) ? open : Integer.valueOf(incident.id);
        }
        return open;
    }

    /** Support has seen the incident and is handling it. */
    public synchronized void acknowledgeIncident(int id) {
        incidents.get(id).status = INCIDENT_ACKNOWLEDGED;
    }

    /** Support closes the incident with the response the driver reads. */
    public synchronized void resolveIncident(int id, String response) {
        Incident incident = incidents.get(id);
        incident.status = INCIDENT_RESOLVED;
        incident.resolution = response;
    }

    // endregion

    // region login (REST)

    private synchronized Reply sendLoginCode(Call call) {
        String phone = digits(call.field("phone_number"));
        if (!validPhone(phone)) {
            return failure("Número de celular inválido");
        }
        if (!driversByPhone.containsKey(phone)) {
            return failure("Não encontramos um cadastro com este celular");
        }
        sendCode(phone);
        return Reply.ok(map("success", true, "errors", ""));
    }

    private synchronized Reply checkLoginCode(Call call) {
        String phone = digits(call.field("phone_number"));
        Driver driver = driversByPhone.get(phone);
        if (driver == null || !codeMatches(phone, call.field("code"))) {
            return failure("Código inválido");
        }
        driver.pushToken = call.field("uuid");
        return Reply.ok(map("success", true, "api_key", driver.apiKey, "email", driver.email));
    }

    private synchronized Reply verifyPhoneNumber(Call call) {
        String phone = digits(call.param("phone_number"));
        Driver driver = driversByPhone.get(phone);
        if (driver == null || !codeMatches(phone, call.field("code"))) {
            return failure("Código inválido");
        }
        driver.pushToken = call.field("pushToken");
        return Reply.json(200, null);
    }

    private static Reply failure(String message) {
        return Reply.json(400, map("success", false, "errors", message));
    }

    // endregion

    // region pre-sign-up (GraphQL)

    private synchronized Object requestPhoneVerification(Call call) {
        String phone = digits(call.var("mobileNumber"));
        String error = !validPhone(phone) ? "Número de celular inválido"
                : driversByPhone.containsKey(phone) ? "Este celular já está cadastrado" : null;
        if (error == null) {
            sendCode(phone);
        }
        return map("driverPhoneVerificationMutation", payload("DriverPhoneVerificationPayload", error));
    }

    private synchronized Object validateSignupFields(Call call) {
        List<Object> wrong = new ArrayList<>();
        for (String[] field : fieldErrors(call.var("name"), call.var("cpf"), call.var("email"), call.var("mobileNumber"))) {
            wrong.add(map("__typename", "SignupFieldError", "field", field[0], "message", field[1]));
        }
        return map("validateSignupFields", wrong);
    }

    private synchronized Object createDriver(Call call) {
        String phone = digits(call.var("mobileNumber"));
        List<String[]> wrong = fieldErrors(call.var("name"), call.var("cpf"), call.var("email"), phone);
        String error = !wrong.isEmpty() ? wrong.get(0)[1]
                : !codeMatches(phone, call.var("token")) ? "Código inválido"
                : !cities.containsKey(call.var("citySlug")) ? "Cidade não atendida"
                : !transportTypes.containsKey(call.intVar("transportType")) ? "Tipo de veículo inválido" : null;
        Driver created = null;
        if (error == null) {
            created = new Driver(nextId++, phone, call.var("name").trim(), call.var("email").trim(),
                    digits(call.var("cpf")), call.var("citySlug"), call.intVar("transportType"));
            created.pushToken = call.var("gcmId");
            created.operationalStatus = "cadastro_incompleto";
            created.emailVerified = false;
            driversByPhone.put(phone, created);
        }
        Map<String, Object> payload = payload("CreateDriverPayload", error);
        payload.put("driver", nodeOf(created));
        return map("createDriver", payload);
    }

    /** The driver whose referral code this is, or null. */
    private Driver referrer(String code) {
        for (Driver d : driversByPhone.values()) {
            if (d.referralCode.equalsIgnoreCase(code == null ? "" : code.trim())) {
                return d;
            }
        }
        return null;
    }

    private synchronized Object driverAvailableForReferral(Call call) {
        Driver referrer = referrer(call.var("referralCode"));
        Map<String, Object> payload = payload("DriverAvailableForReferral", referrer == null ? "Código de indicação não encontrado" : null);
        payload.put("fullName", referrer == null ? "" : referrer.fullName);
        payload.put("photoUrl", map("__typename", "DriverPhoto", "profileHighRes", ""));
        return map("driverAvailableForReferral", payload);
    }

    private synchronized Object driverReferral(Call call) throws GraphQLError {
        Driver driver = caller(call);
        if (driver == null) {
            throw new GraphQLError("Não autenticado");
        }
        Driver referrer = referrer(call.var("referralCode"));
        String error = referrer == null || referrer == driver ? "Código de indicação não encontrado"
                : driver.referredBy != null ? "Você já foi indicado por outro motorista" : null;
        if (error == null) {
            driver.referredBy = referrer;
        }
        return map("driverReferralMutation", payload("DriverReferralPayload", error));
    }

    /** [field, message] for each given field that is wrong; an empty field is not checked. */
    private List<String[]> fieldErrors(String name, String cpf, String email, String phone) {
        List<String[]> out = new ArrayList<>();
        if (name != null && !name.isEmpty() && name.trim().split("\\s+").length < 2) {
            out.add(new String[] {"name", "Informe nome e sobrenome"});
        }
        if (cpf != null && !cpf.isEmpty() && !validCpf(digits(cpf))) {
            out.add(new String[] {"cpf", "CPF inválido"});
        } else if (cpf != null && !cpf.isEmpty() && usedBy(d -> digits(cpf).equals(d.cpf))) {
            out.add(new String[] {"cpf", "CPF já cadastrado"});
        }
        if (email != null && !email.isEmpty() && !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            out.add(new String[] {"email", "E-mail inválido"});
        } else if (email != null && !email.isEmpty() && usedBy(d -> d.email.equalsIgnoreCase(email.trim()))) {
            out.add(new String[] {"email", "E-mail já cadastrado"});
        }
        if (phone != null && !phone.isEmpty() && !validPhone(digits(phone))) {
            out.add(new String[] {"mobile_number", "Número de celular inválido"});
        } else if (phone != null && !phone.isEmpty() && driversByPhone.containsKey(digits(phone))) {
            out.add(new String[] {"mobile_number", "Este celular já está cadastrado"});
        }
        return out;
    }

    private interface DriverTest {
        boolean test(Driver d);
    }

    private boolean usedBy(DriverTest test) {
        for (Driver d : driversByPhone.values()) {
            if (test.test(d)) {
                return true;
            }
        }
        return false;
    }

    private Object allCities() {
        List<Object> edges = new ArrayList<>();
        for (Map.Entry<String, String> city : cities.entrySet()) {
            edges.add(map("__typename", "CityEdge",
                    "city", map("__typename", "City", "name", city.getValue(), "slug", city.getKey())));
        }
        return map("__typename", "CityConnection", "edges", edges);
    }

    private Object transportTypeList() {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, String> type : transportTypes.entrySet()) {
            out.add(map("__typename", "TransportType", "id", type.getKey(), "name", type.getValue()));
        }
        return out;
    }

    // endregion

    // region offers and the driver

    private synchronized Object acceptOffer(Call call) throws GraphQLError {
        Driver driver = caller(call);
        if (driver == null) {
            throw new GraphQLError("Não autenticado");
        }
        Offer offer = offers.get(call.intVar("offerId"));
        String error = offer == null || offer.status() != OfferStatus.OFFERED ? "Esta oferta não está mais disponível" : null;
        if (error == null) {
            giveOrder(offer, driver);
        }
        return map("acceptOfferMutation", payload("AcceptOfferPayload", error));
    }

    /** The offer is taken by the driver: its order, under the offer's id, with a stop at each waypoint. */
    private void giveOrder(Offer offer, Driver driver) {
        offer.status = OfferStatus.ACCEPTED;
        offer.acceptedBy = driver;
        offer.acceptedMillis = System.currentTimeMillis();
        Order order = new Order(offer.pk, driver, offer.waypoints, offer.total);
        order.distanceMeters = offer.distanceMeters;
        order.pro = offer.pro;
        order.charge = offer.charge;
        order.gateway = offer.gateway;
        orders.put(order.id, order);
    }

    /** A log call about a known offer (the legacy offer screen names it in its path: OfferScreenPaths). */
    synchronized Reply logOffer(int offerId, String entry) {
        Offer offer = offers.get(offerId);
        if (offer == null) {
            return Reply.json(404, map("errors", "Oferta não encontrada"));
        }
        offer.log.add(entry.trim());
        return Reply.json(200, null);
    }

    /**
     * The election of an offer among the drivers who want it (OfferScreenPaths): the first driver
     * to ask while it is still offered wins it ("status" 2, and it is no longer offered); the
     * winner then confirms it and gets its order. Another driver, or an expired offer, is answered
     * 410 Gone.
     */
    synchronized Reply election(Call call, boolean confirm) {
        Driver driver = caller(call);
        Offer offer = offers.get(Integer.parseInt(call.param("id")));
        if (driver == null) {
            return Reply.json(401, map("detail", "Não autorizado"));
        }
        if (offer == null) {
            return Reply.json(404, map("errors", "Oferta não encontrada"));
        }
        if (offer.status() == OfferStatus.OFFERED) {
            giveOrder(offer, driver);
        }
        if (offer.acceptedBy != driver) {
            return Reply.json(410, map("errors", "Esta oferta não está mais disponível"));
        }
        if (!confirm) {
            return Reply.ok(map("status", 2));
        }
        offer.log.add("eleicao-confirmada");
        return Reply.ok(orderJson(orders.get(offer.pk)));
    }

    /** Records a log call about a known offer ("itinerary_id" is the offer's id; a web offer names only its "offer_uuid"). */
    private Reply logOffer(Call call, String entry) {
        String id = call.field("itinerary_id");
        Integer byUuid = offerByUuid(call.field("offer_uuid"));
        return logOffer(id != null ? Integer.parseInt(id) : byUuid != null ? byUuid : -1, entry);
    }

    /**
     * False for a call that carries a driver's credentials the backend doesn't know (a key that was
     * never given or no longer is): the server answers it 401. A call without them (the empty
     * "ApiKey :" of a driver not signed in) goes on.
     */
    synchronized boolean authorizes(Call call) {
        String auth = call.header("Authorization");
        return auth == null || !auth.startsWith("ApiKey ") || auth.trim().equals("ApiKey :") || caller(call) != null;
    }

    /** The id of the offer with this uuid (the offer pages and pushes name offers by it), or null. */
    synchronized Integer offerByUuid(String uuid) {
        for (Offer offer : offers.values()) {
            if (offer.uuid.equals(uuid)) {
                return offer.pk;
            }
        }
        return null;
    }

    /** The driver whose API key the call carries, or null. */
    synchronized Driver caller(Call call) {
        String auth = call.header("Authorization");
        if (auth == null || !auth.startsWith("ApiKey ")) {
            return null;
        }
        String[] emailAndKey = auth.substring("ApiKey ".length()).split(":", 2);
        for (Driver d : driversByPhone.values()) {
            if (emailAndKey.length == 2 && d.email.equals(emailAndKey[0]) && d.apiKey.equals(emailAndKey[1])) {
                return d;
            }
        }
        return null;
    }

    /** The driver object, under every response name that the app's driver selections use. */
    private Object nodeOf(Driver d) {
        if (d == null) {
            return null;
        }
        String[] names = d.fullName.split(" ");
        return map("__typename", "Driver", "pk", d.pk, "firstName", names[0], "fullName", d.fullName,
                "mobile1", d.phone, "mobile2", null, "cnpj", null,
                "attendPay", false, "attendFood", false, "attendRetail", true,
                "email", d.email, "emailIsVerified", d.emailVerified, "operationalStatus", d.operationalStatus,
                "isAbleToTakeRoutes", "habilitado".equals(d.operationalStatus), "canChooseOptin", false, "choseAttendStart", false,
                "choseAttendOnlyRetail", false, "canShowRetailOptIn", false, "govCompliant", false,
                "created", iso(d.createdMillis), "currentGateway", "A_0", "isAcceptedUserTerms", termsVersion.equals(acceptedTerms.get(d)),
                "transportType", String.valueOf(d.transportType), "helpCenterUrl", server.url() + "/ajuda/",
                "city", map("__typename", "City", "slug", d.citySlug),
                "photoUrl", map("__typename", "DriverPhoto", "profileHighRes", null),
                "loggiuserPtr", map("__typename", "User", "apiKey", d.apiKey),
                "settings", map("__typename", "DriverSettings", "enableMqttPosition", false, "disableRestPosition", false),
                "firstItinerary", null, "isPrime", false, "fcmTopics", new ArrayList<>(), "onboardDate", null);
    }

    private static Map<String, Object> payload(String typename, String error) {
        return map("__typename", typename, "isSuccessfully", error == null,
                "errors", error == null ? new ArrayList<>()
                        : StubServer.list(map("__typename", "Error", "message", error)));
    }

    // endregion

    // region wallet

    /** Weekly periods (Monday to Monday), newest first, from the driver's start to this week. */
    private synchronized List<Object> periods(Driver driver) {
        List<Object> out = new ArrayList<>();
        if (driver == null) {
            return out;
        }
        Calendar week = Calendar.getInstance(TimeZone.getTimeZone("America/Sao_Paulo"), new Locale("pt", "BR"));
        week.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        week.set(Calendar.HOUR_OF_DAY, 0);
        week.set(Calendar.MINUTE, 0);
        week.set(Calendar.SECOND, 0);
        week.set(Calendar.MILLISECOND, 0);
        if (week.getTimeInMillis() > System.currentTimeMillis()) {
            week.add(Calendar.DAY_OF_MONTH, -7);
        }
        SimpleDateFormat day = new SimpleDateFormat("dd/MM", Locale.ROOT);
        day.setTimeZone(week.getTimeZone());
        long first = driver.createdMillis;
        for (Statement s : statements) {
            first = s.driver == driver ? Math.min(first, s.epochSeconds * 1000) : first;
        }
        while (true) {
            long start = week.getTimeInMillis();
            week.add(Calendar.DAY_OF_MONTH, 7);
            long end = week.getTimeInMillis();
            out.add(map("__typename", "FinancialStatementPeriod", "start", String.valueOf(start / 1000),
                    "end", String.valueOf(end / 1000),
                    "display", day.format(start) + " a " + day.format(end - 1)));
            week.add(Calendar.DAY_OF_MONTH, -14);
            if (start <= first) {
                return out;
            }
        }
    }

    private synchronized Object financialStatements(Call call) throws GraphQLError {
        Driver driver = caller(call);
        if (driver == null) {
            throw new GraphQLError("Não autenticado");
        }
        long start = Long.parseLong(call.var("start"));
        long end = Long.parseLong(call.var("end"));
        int first = call.intVar("numberOfRecords");
        SimpleDateFormat day = new SimpleDateFormat("dd/MM", Locale.ROOT);
        day.setTimeZone(SAO_PAULO);
        List<Object> items = new ArrayList<>();
        List<Object> edges = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int routes = 0;
        long distance = 0;
        long seconds = 0;
        // newest first; the routes are paged by the connection's "first" argument
        for (int i = statements.size() - 1; i >= 0; i--) {
            Statement s = statements.get(i);
            if (s.driver != driver || s.epochSeconds < start || s.epochSeconds >= end) {
                continue;
            }
            BigDecimal signed = s.credit ? s.value : s.value.negate();
            total = total.add(signed);
            String date = day.format(s.epochSeconds * 1000);
            if (s.route == null) {
                items.add(map("__typename", "Statement", "pk", s.pk, "type", s.credit ? "CREDIT" : "DEBIT",
                        "origin", s.origin, "timestamp", s.epochSeconds, "dateDisplay", date,
                        "description", s.description, "value", s.value.toPlainString()));
                continue;
            }
            routes++;
            distance += s.route.distanceMeters;
            seconds += s.route.finishSeconds - s.epochSeconds;
            if (edges.size() < first) {
                edges.add(map("__typename", "RecordEdge", "node", map("__typename", "Record", "pk", s.pk,
                        "dateShort", date, "totalValue", signed.toPlainString(), "accountingEventId", s.pk,
                        "hasBonus", s.route.bonus)));
            }
        }
        return map("driverFinancialStatements", map("__typename", "FinancialStatements",
                "transferMethod", map("__typename", "TransferMethod", "methodDisplay",
                        driver.transferMethod.equals("DEPOSIT_WEEKLY") ? "Semanal" : "Mensal"),
                "transferDate", null,
                "summary", !statementSummaries ? null : map("__typename", "Summary", "count", String.valueOf(routes),
                        "distance", String.valueOf(distance), "margin", null, "time", String.valueOf(seconds),
                        "value", total.toPlainString()),
                "rules", null,
                "records", map("__typename", "RecordConnection", "edges", edges),
                "charges", new ArrayList<>(),
                "statements", items));
    }

    private synchronized Object statementItem(Call call) throws GraphQLError {
        Driver driver = caller(call);
        if (driver == null) {
            throw new GraphQLError("Não autenticado");
        }
        Statement route = null;
        for (Statement s : statements) {
            route = s.pk == call.intVar("accountingEventId") && s.driver == driver && s.route != null ? s : route;
        }
        if (route == null) {
            return map("driverStatementItem", null);
        }
        Route r = route.route;
        SimpleDateFormat date = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);
        SimpleDateFormat hours = new SimpleDateFormat("HH'h'mm", Locale.ROOT);
        SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        date.setTimeZone(SAO_PAULO);
        hours.setTimeZone(SAO_PAULO);
        dateTime.setTimeZone(SAO_PAULO);
        // the stops are spread evenly over the route's time, each taking a fifth of its share
        long share = (r.finishSeconds - route.epochSeconds) / Math.max(1, r.stops.length);
        List<Object> waypoints = new ArrayList<>();
        for (int i = 0; i < r.stops.length; i++) {
            long arrived = route.epochSeconds + share * i;
            waypoints.add(map("__typename", "Waypoint", "indexDisplay", String.valueOf(i + 1),
                    "addressFormatted", r.stops[i], "arrivedAt", dateTime.format(arrived * 1000),
                    "completedAt", dateTime.format((arrived + share / 5) * 1000), "legDistance",
                    r.distanceMeters / Math.max(1, r.stops.length), "waitTime", (int) (share / 5),
                    "ack", map("__typename", "Ack", "role", map("__typename", "Role",
                            "label", i == 0 ? "Coleta" : "Entrega", "value", i == 0 ? "pickup" : "delivery"))));
        }
        BigDecimal perStop = route.value.divide(BigDecimal.valueOf(Math.max(1, r.stops.length)), 2, RoundingMode.HALF_UP);
        List<Object> metrics = StubServer.list(
                map("__typename", "Metric", "metricName", "Paradas", "counter", String.valueOf(r.stops.length),
                        "counterType", "paradas", "showCounter", true, "unitValue", perStop.toPlainString(),
                        "totalValue", route.value.toPlainString(), "credits", new ArrayList<>()),
                map("__typename", "Metric", "metricName", "Horas em rota",
                        "counter", String.valueOf((r.finishSeconds - route.epochSeconds) / 60), "counterType", "min",
                        "showCounter", true, "unitValue", "0", "totalValue", "0", "credits", new ArrayList<>()));
        return map("driverStatementItem", map("__typename", "StatementItem", "pk", route.pk,
                "date", date.format(route.epochSeconds * 1000), "title", "Rota de " + date.format(route.epochSeconds * 1000),
                "distance", String.valueOf(r.distanceMeters), "startTime", hours.format(route.epochSeconds * 1000),
                "finishedTime", hours.format(r.finishSeconds * 1000), "successPoints", String.valueOf(r.stops.length),
                "failPoints", "0", "percentage", "100", "isNewL4B", false, "totalValue", route.value.toPlainString(),
                "isMinRide", false, "minRide", null, "subtotal", route.value.toPlainString(),
                "showMetrics", map("__typename", "ShowMetrics", "active", true, "text", null),
                "metrics", metrics, "waypoints", waypoints));
    }

    // endregion

    // region incidents

    private synchronized Reply createIncident(Call call) {
        Driver driver = caller(call);
        if (driver == null) {
            return Reply.json(401, map("errors", "Não autenticado"));
        }
        String code = call.field("root_cause_code");
        if (!rootCauses.containsKey(code)) {
            return Reply.json(400, map("errors", "Motivo inválido"));
        }
        int orderId = Integer.parseInt(call.param("order_id"));
        for (Incident open : incidents.values()) {
            if (open.orderId == orderId && !open.status.equals(INCIDENT_RESOLVED)) {
                return Reply.json(400, map("errors", "Já existe um Deu Ruim aberto para este pedido"));
            }
        }
        Incident incident = new Incident(nextId++, orderId, call.json().get("task").getAsLong(), code, driver);
        incidents.put(incident.id, incident);
        return Reply.ok(map("incident", incidentJson(incident)));
    }

    private synchronized Reply incidentStatus(Call call) {
        Incident incident = ownIncident(call, call.param("incident"));
        if (incident == null) {
            return Reply.json(404, map("errors", "Deu Ruim não encontrado"));
        }
        return Reply.ok(map("objects", StubServer.list(incidentJson(incident))));
    }

    /** The driver closes the incident alone; only while support has not taken it up. */
    private synchronized Reply selfResolveIncident(Call call) {
        Incident incident = ownIncident(call, call.field("incident"));
        if (incident == null) {
            return Reply.json(404, map("errors", "Deu Ruim não encontrado"));
        }
        if (!incident.status.equals(INCIDENT_SENT)) {
            return Reply.json(400, map("errors", deniedReason(incident)));
        }
        incident.status = INCIDENT_RESOLVED;
        incident.resolution = call.field("message");
        return Reply.json(204, null);
    }

    private synchronized Object addIncidentMessage(Call call) throws GraphQLError {
        Incident incident = ownIncident(call, call.var("pk"));
        if (incident == null) {
            throw new GraphQLError("Deu Ruim não encontrado");
        }
        boolean open = !incident.status.equals(INCIDENT_RESOLVED) && !call.var("message").trim().isEmpty();
        if (open) {
            incident.messages.add(call.var("message").trim());
        }
        return map("addIncidentMessage", map("__typename", "AddIncidentMessagePayload", "isSuccessfully", open));
    }

    /** The driver asks support to step in: support takes the incident up. */
    private synchronized Object requestInterventionToCx(Call call) throws GraphQLError {
        Incident incident = ownIncident(call, call.var("pk"));
        if (incident == null || incident.status.equals(INCIDENT_RESOLVED)) {
            throw new GraphQLError("Deu Ruim não encontrado");
        }
        incident.interventionRequested = true;
        incident.status = INCIDENT_ACKNOWLEDGED;
        return map("requestInterventionToCx", map("__typename", "RequestInterventionToCxPayload"));
    }

    /** The caller's incident with this id, or null. */
    private Incident ownIncident(Call call, String id) {
        Incident incident = id == null || !id.matches("\\d+") ? null : incidents.get(Integer.parseInt(id));
        return incident != null && incident.reporter == caller(call) ? incident : null;
    }

    private static String deniedReason(Incident incident) {
        return incident.status.equals(INCIDENT_SENT) ? null
                : incident.status.equals(INCIDENT_RESOLVED) ? "Este Deu Ruim já foi resolvido"
                : "O suporte já está cuidando deste Deu Ruim";
    }

    /** The incident as the app's REST model reads it. */
    private Object incidentJson(Incident incident) {
        String[] cause = rootCauses.get(incident.rootCauseCode);
        boolean open = !incident.status.equals(INCIDENT_RESOLVED);
        return map("id", incident.id, "status", incident.status,
                "resolution", map("public_description", incident.resolution, "resolution_code", open ? 0 : 1),
                "root_cause", map("key", incident.rootCauseCode, "code", incident.rootCauseCode, "label", cause[0],
                        "sub_title", cause[0]),
                "self_resolve", map("is_allowed", incident.status.equals(INCIDENT_SENT),
                        "denied_reason", deniedReason(incident)),
                "reporter_msg", map("can_send_message", open,
                        "hint_message_body", "Conte o que aconteceu",
                        "hint_message_greeting", "Olá, " + incident.reporter.fullName.split(" ")[0] + "!",
                        "hint_message_title", "Quer mandar mais detalhes para o suporte?"),
                "workflow", map("identifier", cause[1], "config", map("phone_number", SUPPORT_PHONE,
                        "sender_phone_number", "", "is_self_help_expired", false)));
    }

    // endregion

    // region orders (REST: order, checkpoints, tasks, signatures, finish) and the driver's day

    private void installOrders(StubServer server) {
        server.rest("POST", "pedidos/{order_id}/check-in/{index}/", call -> checkpoint(call, "in"))
                .rest("POST", "pedidos/{order_id}/check-out/{index}/", call -> checkpoint(call, "out"))
                .rest("PUT", "pedido/{order_id}/tarefa/", this::receiveTasks)
                .rest("POST", "assinaturas/{order_id}/", this::receiveSignature)
                .rest("POST", "pedido/{order_id}/finalizar/", this::finishOrder)
                .graphql("RendatixQuery", call -> map("driverDailyPerformance", dailyPerformance(caller(call))))
                .graphql("TermsAndConditionsQuery", this::termsAndConditions)
                .graphql("TermsAndConditionsAccept", this::acceptTerms)
                .graphql("UpdateDriverTransferMethodMutation", this::updateTransferMethod)
                .graphql("RequestEmailVerificationMutation", this::requestEmailVerification)
                .graphql("QRCodeDriverQuery", this::qrCodeToken)
                .graphql("DGDInstructionsScreenQuery", this::dgdInstructions)
                .graphql("MatchBagWithDriverMutation", this::matchBag);
    }

    /** A new ongoing order of the driver, with this many stops and these earnings; returns its id. */
    public synchronized int addOrder(Driver driver, int stops, String earnings) {
        List<String[]> places = new ArrayList<>();
        for (int i = 0; i < stops; i++) {
            places.add(PLACES[i % PLACES.length]);
        }
        Order order = new Order(1000 + nextId++, driver, places, new BigDecimal(earnings));
        orders.put(order.id, order);
        return order.id;
    }

    /** A new ongoing pro order of the driver, with this many stops and these earnings; returns its id. */
    public synchronized int addProOrder(Driver driver, int stops, String earnings) {
        int id = addOrder(driver, stops, earnings);
        orders.get(id).pro = true;
        return id;
    }

    /** A new ongoing retail order of the driver: items picked up at the first stop, each delivery charged this amount. */
    public synchronized int addRetailOrder(Driver driver, int stops, String earnings, String charge) {
        int id = addOrder(driver, stops, earnings);
        orders.get(id).charge = new BigDecimal(charge);
        return id;
    }

    /** The check-ins and check-outs received for the order, oldest first ("in 0", "out 0", ...). */
    public synchronized List<String> checkpoints(int orderId) {
        return new ArrayList<>(orders.get(orderId).checkpoints);
    }

    /** The task uploads received for the order (their JSON bodies), oldest first. */
    public synchronized List<String> tasks(int orderId) {
        return new ArrayList<>(orders.get(orderId).tasks);
    }

    /** The signature files received for the order (their form's key), oldest first. */
    public synchronized List<String> signatures(int orderId) {
        return new ArrayList<>(orders.get(orderId).signatures);
    }

    /** A bag that waits at a drive-thru for a driver to scan its seal; returns the offer it becomes. */
    public synchronized int addBag(String seal) {
        int offerId = addOffer();
        bagSeals.put(seal, offerId);
        return offerId;
    }

    /** The addresses the verification e-mail was sent to, oldest first. */
    public synchronized List<String> emailVerificationsSent() {
        return new ArrayList<>(emailVerificationsSent);
    }

    public synchronized String acceptedTerms(Driver driver) {
        return acceptedTerms.get(driver);
    }

    public synchronized String transferMethod(Driver driver) {
        return transferMethods.get(driver);
    }

    private interface OrderTest {
        boolean allows(Order order);
    }

    /** The caller's own order as JSON; another driver's or an unknown order is refused. */
    private synchronized Reply orderReply(Call call, OrderTest test) {
        String id = call.param(call.params.containsKey("order_id") ? "order_id" : "id");
        Order order = orders.get(Integer.parseInt(id));
        Driver driver = caller(call);
        if (driver == null) {
            return Reply.json(401, map("detail", "Não autorizado"));
        }
        if (order == null || order.driver != driver) {
            return Reply.json(404, map("detail", "Pedido não encontrado"));
        }
        if (!test.allows(order)) {
            return Reply.json(400, map("detail", "Pedido já finalizado"));
        }
        return Reply.ok(orderJson(order));
    }

    /** A check-in or check-out at a stop of an ongoing order; the time sent ("date") is kept. */
    private synchronized Reply checkpoint(Call call, String action) {
        int index = Integer.parseInt(call.param("index"));
        return orderReply(call, order -> {
            if (!order.status.equals("allocated") || index < 0 || index >= order.arrivedAt.length
                    || !call.json().has("date")) {
                return false;
            }
            long date = call.json().get("date").getAsLong();
            if (action.equals("in")) {
                order.arrivedAt[index] = date;
            } else {
                order.completedAt[index] = date;
            }
            order.checkpoints.add(action + " " + index);
            return true;
        });
    }

    private synchronized Reply receiveTasks(Call call) {
        String body = call.body;
        return orderReply(call, order -> body.trim().startsWith("[") && order.tasks.add(body));
    }

    /** The multipart form of the order's signature upload: its "key" part names the file. */
    private synchronized Reply receiveSignature(Call call) {
        Order order = orders.get(Integer.parseInt(call.param("order_id")));
        Matcher key = Pattern.compile("name=\"key\"[^\\n]*\\r?\\n(?:[^\\n]*\\r?\\n)*?\\r?\\n([^\\r\\n]*)").matcher(call.body);
        if (order == null || !key.find()) {
            return Reply.json(400, map("detail", "Formulário inválido"));
        }
        order.signatures.add(key.group(1));
        return Reply.ok(map("success", true));
    }

    private synchronized Reply finishOrder(Call call) {
        Reply reply = orderReply(call, order -> {
            order.status = "finished";
            return true;
        });
        return reply.code != 200 ? reply
                : Reply.ok(map("total_earnings", orders.get(Integer.parseInt(call.param("order_id"))).earnings));
    }

    /** The driver gives the ongoing order up: it has no driver any more, so it is no longer served to them. */
    synchronized Reply selfDeallocate(Call call) {
        Reply reply = orderReply(call, order -> order.status.equals("allocated"));
        if (reply.code == 200) {
            orders.get(Integer.parseInt(call.param("order_id"))).driver = null;
        }
        return reply;
    }

    /** The problems a driver can report on an order (the incident screen lists them). */
    private List<Object> rootCauseList() {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, String[]> cause : rootCauses.entrySet()) {
            out.add(map("key", cause.getKey(), "code", cause.getKey(), "label", cause.getValue()[0]));
        }
        return out;
    }

    /** The upload form of the signature collected at a stop (the waypoint's, and its tasks' ack form). */
    private static Map<String, Object> signatureForm(Order order, int stop) {
        return map("id", order.id * 100L + stop, "action", "/assinaturas/" + order.id + "/", "file", null,
                "fields", map("key", "assinaturas/" + order.id + "/" + stop + ".png", "acl", "private",
                        "policy", "p", "signature", "s", "AWSAccessKeyId", "stub", "success_action_redirect", ""));
    }

    /** Where an order's stops are (one street apart, southwards), and how close a check-in must be. */
    public static final double STOP_LONGITUDE = -46.63;
    public static final int CHECK_IN_DISTANCE_METERS = 300;

    public static double stopLatitude(int index) {
        return -23.55 - index * 0.01;
    }

    private Map<String, Object> orderJson(Order order) {
        List<Object> stops = new ArrayList<>();
        for (int i = 0; i < order.arrivedAt.length; i++) {
            long id = order.id * 100L + i;
            Map<String, Object> task = map("id", id, "type", i == 0 ? "p" : "d", "status", null,
                    "package", map("id", order.id, "bag", "BAG-" + order.id, "code", "PKG-" + order.id,
                            "packageCodeItem", "PKG-" + order.id, "destinationRef", "Parada " + (order.arrivedAt.length - 1),
                            "receiver", "Maria Souza", "company", map("name", "Loja Central"),
                            "recipient", map("id", order.id, "name", "Maria Souza")),
                    "ack_form", signatureForm(order, i));
            if (order.charge != null && i > 0) {
                task.put("charge", map("charge_value", order.charge, "charge_method", 1, "charge_is_money", true,
                        "charge_is_card", true, "charge_is_chargeable", true, "seller_id", "seller-" + order.driver.pk,
                        "transaction_timeout", 60_000));
            }
            String[] place = order.places.get(i);
            stops.add(map("id", id, "index", i, "order_id", order.id, "arrived_at", order.arrivedAt[i],
                    "vicinity", place[0], "city", place[1], "address_formatted", place[0] + ", " + place[1], "instructions", "",
                    "completed_at", order.completedAt[i], "role", i == 0 ? "dc" : null,
                    "address_data", map("geometry", map("location", map("lat", stopLatitude(i), "lng", STOP_LONGITUDE))),
                    "tasks", StubServer.list(task), "post_form", signatureForm(order, i)));
        }
        // the card method's id is the one the app lets a driver undo (Charge.PAYMENT_METHOD_TICKET)
        Map<String, Object> json = order.charge == null ? map() : map("is_retail", true,
                "charge_methods", StubServer.list(map("id", 1, "label", "Dinheiro", "category", "money"),
                        map("id", 1024, "label", "Cartão de crédito", "category", "credit")),
                "rendatix_credentials", order.gateway == 2 ? map("rendatix_gateway", 2, "rendatix_encryption_key", "ek_stub")
                        : map("rendatix_gateway", order.gateway, "rendatix_id", "marketplace-stub", "rendatix_pub_key", "pk_stub"));
        json.putAll(map("id", order.id, "status", order.status, "is_pro", order.pro, "product", order.pro ? 1 : 0,
                "create", order.createdMillis / 1000, "accepted", order.createdMillis / 1000, "distance", order.distanceMeters,
                "pricing", map("total_dr", order.earnings.toPlainString(), "min_value", "5.00", "bonus_value", "0.00"),
                "transport_type", order.driver.transportType, "with_flecha", false,
                "geofence", map("enabled", true, "block_distance_threshold", CHECK_IN_DISTANCE_METERS),
                "possible_root_causes_for_driver_incident", map("check-in", rootCauseList(), "check-out", rootCauseList()),
                "driver", map("id", order.driver.pk), "finished", order.status.equals("finished") ? 1 : 0,
                "waypoints", stops));
        return json;
    }

    /** Today's finished orders of the driver and what they earned. */
    private synchronized Object dailyPerformance(Driver driver) {
        if (driver == null) {
            return null;
        }
        int finished = 0;
        BigDecimal total = BigDecimal.ZERO;
        for (Order o : orders.values()) {
            if (o.driver == driver && o.status.equals("finished")) {
                finished++;
                total = total.add(o.earnings);
            }
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        return map("__typename", "DriverDailyPerformance", "finishedItinerariesCount", finished,
                "rejectedOffersCount", 0, "totalEarnings", total.toPlainString(),
                "periodStart", (int) (today.getTimeInMillis() / 1000));
    }

    private Object termsAndConditions(Call call) {
        String content = "short".equals(call.var("content"))
                ? "Ao continuar, você aceita os termos de uso do app."
                : "Termos de uso do app. 1. O motorista parceiro aceita as regras de entrega. 2. Os repasses seguem o método escolhido.";
        return map("termsAndConditions", map("__typename", "TermsAndConditions", "version", termsVersion,
                "category", "driver", "content", content));
    }

    /** Only the current version can be accepted. */
    private synchronized Object acceptTerms(Call call) throws GraphQLError {
        Driver driver = signedIn(call);
        String error = termsVersion.equals(call.var("version")) ? null : "Versão dos termos desatualizada";
        if (error == null) {
            acceptedTerms.put(driver, termsVersion);
        }
        return map("userAcceptTermsAndConditions", payload("UserAcceptTermsAndConditionsPayload", error));
    }

    /** A new transfer method comes with the current terms accepted. */
    private synchronized Object updateTransferMethod(Call call) throws GraphQLError {
        Driver driver = signedIn(call);
        String method = call.var("method");
        String error = !"DEPOSIT_MONTHLY".equals(method) && !"DEPOSIT_WEEKLY".equals(method) ? "Método de repasse inválido"
                : !termsVersion.equals(call.var("termsAndConditionsVersion")) ? "Aceite os termos atuais" : null;
        if (error == null) {
            transferMethods.put(driver, method);
            acceptedTerms.put(driver, termsVersion);
        }
        return map("updateDriverTransferMethod", payload("UpdateDriverTransferMethodPayload", error));
    }

    private synchronized Object requestEmailVerification(Call call) throws GraphQLError {
        Driver driver = signedIn(call);
        String email = call.var("email");
        String error = email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "E-mail inválido"
                : driver.emailVerified && email.equals(driver.email) ? "Este e-mail já foi confirmado" : null;
        if (error == null) {
            emailVerificationsSent.add(email);
        }
        return map("requestEmailVerification", payload("RequestEmailVerificationPayload", error));
    }

    /** The driver's drive-thru token: one per driver, the same each time it is asked for. */
    private synchronized Object qrCodeToken(Call call) throws GraphQLError {
        Driver driver = signedIn(call);
        return map("qrcodeDriver", qrCodeTokens.computeIfAbsent(driver, d -> "DT-" + d.pk + "-" + UUID.randomUUID()));
    }

    private synchronized Object dgdInstructions(Call call) throws GraphQLError {
        Driver driver = signedIn(call);
        return map("dgdInstructionsScreen", map("__typename", "DgdInstructionsScreen",
                "title", "Indique motoristas", "description", "Compartilhe seu código com quem quer entregar com o app.",
                "referralCode", driver.referralCode));
    }

    /** A seal matches once: its bag becomes an offer to the driver who scanned it (the app opens it by its uuid). */
    private synchronized Object matchBag(Call call) throws GraphQLError {
        signedIn(call);
        Integer offerId = bagSeals.remove(call.var("bagSeal"));
        return map("matchBagWithDriverMutation", map("__typename", "MatchBagWithDriverPayload",
                "offerId", offerId != null ? offers.get(offerId).uuid : null,
                "errors", offerId != null ? new ArrayList<>()
                        : StubServer.list(map("__typename", "Error", "message", "Lacre não encontrado"))));
    }

    private Driver signedIn(Call call) throws GraphQLError {
        Driver driver = caller(call);
        if (driver == null) {
            throw new GraphQLError("Não autenticado");
        }
        return driver;
    }

    // endregion

    private void sendCode(String phone) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(phone, code.toString());
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    private static boolean validPhone(String digits) {
        return digits.length() == 10 || digits.length() == 11;
    }

    static boolean validCpf(String cpf) {
        if (!cpf.matches("\\d{11}") || cpf.matches("(\\d)\\1{10}")) {
            return false;
        }
        for (int check = 9; check <= 10; check++) {
            int sum = 0;
            for (int i = 0; i < check; i++) {
                sum += (cpf.charAt(i) - '0') * (check + 1 - i);
            }
            if ((sum * 10 % 11) % 10 != cpf.charAt(check) - '0') {
                return false;
            }
        }
        return true;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(millis);
    }
}
