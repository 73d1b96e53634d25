/*
 * Stand-in for the app's backend: the state it keeps (drivers, SMS codes sent, offers, wallet
 * statements, the cities and vehicle types it offers) and the handlers that StubServer routes to.
 * Codes are random: the one sent to a number is the one that verifies it, until a new one is sent
 * (sentCode(phone) is the SMS inbox). Drivers are known by phone; GraphQL calls are made as the
 * driver whose "Authorization: ApiKey email:key" header they carry.
 */
package com.rendatix.stubserver;

import static com.rendatix.stubserver.StubServer.map;

import com.rendatix.stubserver.StubServer.Call;
import com.rendatix.stubserver.StubServer.GraphQLError;
import com.rendatix.stubserver.StubServer.Reply;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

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
        public boolean emailVerified = true;
        public Driver referredBy;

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

    public enum OfferStatus { OFFERED, ACCEPTED }

    private static final class Offer {
        OfferStatus status = OfferStatus.OFFERED;
        Driver acceptedBy;
    }

    private static final class Statement {
        final int pk;
        final Driver driver;
        final boolean credit;
        final String origin;
        final long epochSeconds;
        final String description;
        final BigDecimal value;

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

    /** Length of the SMS codes sent (the app's R.integer.phone_code_size). */
    public int codeLength = 4;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Driver> driversByPhone = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<Integer, Offer> offers = new LinkedHashMap<>();
    private final List<Statement> statements = new ArrayList<>();
    private final Map<String, String> cities = new LinkedHashMap<>();
    private final Map<Integer, String> transportTypes = new LinkedHashMap<>();
    private int nextId = 1;
    private StubServer server;

    public Backend() {
        cities.put("sao-paulo", "São Paulo");
        cities.put("rio-de-janeiro", "Rio de Janeiro");
        cities.put("belo-horizonte", "Belo Horizonte");
        transportTypes.put(1, "Moto");
        transportTypes.put(3, "Van");
        transportTypes.put(4, "Carro");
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
                .graphql("DriverFinancialStatementPeriodsQuery", call -> map("driverFinancialStatementPeriods", periods(caller(call))))
                .graphql("DriverFinancialStatementsQuery", this::financialStatements);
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

    /** A new offer, open to every driver; returns its id. */
    public synchronized int addOffer() {
        int id = nextId++;
        offers.put(id, new Offer());
        return id;
    }

    public synchronized OfferStatus offerStatus(int offerId) {
        return offers.containsKey(offerId) ? offers.get(offerId).status : null;
    }

    public synchronized void addStatement(Driver driver, boolean credit, String origin, long epochSeconds,
            String description, String value) {
        statements.add(new Statement(nextId++, driver, credit, origin, epochSeconds, description, new BigDecimal(value)));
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
        String error = offer == null || offer.status != OfferStatus.OFFERED ? "Esta oferta não está mais disponível" : null;
        if (error == null) {
            offer.status = OfferStatus.ACCEPTED;
            offer.acceptedBy = driver;
        }
        return map("acceptOfferMutation", payload("AcceptOfferPayload", error));
    }

    /** The driver whose API key the call carries, or null. */
    private synchronized Driver caller(Call call) {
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
                "isAbleToTakeRoutes", true, "canChooseOptin", false, "choseAttendStart", false,
                "choseAttendOnlyRetail", false, "canShowRetailOptIn", false, "govCompliant", false,
                "created", iso(d.createdMillis), "currentGateway", "A_0", "isAcceptedUserTerms", true,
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
        List<Object> items = new ArrayList<>();
        List<Object> edges = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Statement s : statements) {
            if (s.driver != driver || s.epochSeconds < start || s.epochSeconds >= end) {
                continue;
            }
            BigDecimal signed = s.credit ? s.value : s.value.negate();
            total = total.add(signed);
            String date = day.format(s.epochSeconds * 1000);
            items.add(map("__typename", "Statement", "pk", s.pk, "type", s.credit ? "CREDIT" : "DEBIT",
                    "origin", s.origin, "timestamp", s.epochSeconds, "dateDisplay", date,
                    "description", s.description, "value", s.value.toPlainString()));
            if (edges.size() < first) {
                edges.add(map("__typename", "RecordEdge", "node", map("__typename", "Record", "pk", s.pk,
                        "dateShort", date, "totalValue", signed.toPlainString(), "accountingEventId", s.pk,
                        "hasBonus", false)));
            }
        }
        return map("driverFinancialStatements", map("__typename", "FinancialStatements",
                "transferMethod", map("__typename", "TransferMethod", "methodDisplay", "Depósito semanal"),
                "transferDate", null,
                "summary", map("__typename", "Summary", "count", String.valueOf(items.size()), "distance", null,
                        "margin", null, "time", null, "value", total.toPlainString()),
                "rules", null,
                "records", map("__typename", "RecordConnection", "edges", edges),
                "charges", new ArrayList<>(),
                "statements", items));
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
