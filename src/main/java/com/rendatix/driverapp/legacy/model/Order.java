/*
 * Models one delivery order as Gson reads it from JSON, with SerializedName mapping the snake-case
 * keys, and as it is passed between components through Java serialization. The waypoints list is
 * the core of it: getCurrentWaypoint picks the active stop from arrival and completion timestamps,
 * getOrderSummaryInfo builds on that stop, and getDeliveredPackages, hasPendingCheckpoint and
 * logMissingTasks walk every stop. Ack lookups all go through getAcks, which drops two ids, and
 * payment lookups go through getPaymentMethodObject. merge copies offline progress and reports
 * from another copy of the order into this one, matching waypoints and tasks by id.
 */
package com.rendatix.driverapp.legacy.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.rendatix.driver.incident.data.model.OrderSummaryInfo;
import com.rendatix.driverapp.legacy.exception.WaypointHasNoTasksException;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class Order implements Serializable {

    /**
     * Values returned by getProduct and getProductByProductCode.
     */
    public static final String PRODUCT_PRO = "pro";
    public static final String PRODUCT_CORP = "corp";

    /**
     * Codes matched against the product field in getProductByProductCode; any other code yields an
     * empty string.
     */
    private static final int PRODUCT_CODE_CLASSIC = 0;
    private static final int PRODUCT_CODE_PRO = 1;

    public static final String ORDER_STATUS_CANCELLED = "cancelled";
    public static final String ORDER_STATUS_CANCELLED_WITH_CHARGE = "cancelledWithCharge";
    public static final String ORDER_STATUS_FINISHED = "finished";
    public static final String ORDER_STATUS_ONGOING = "ongoing";


    public static final int SLO_TYPE_RENDATIX_NOW = 1;

    /**
     * Compared with transportType by isVan.
     */
    public static final int TRANSPORT_TYPE_VAN = 3;


    private static final String TAG = Order.class.getSimpleName();
    private static final long serialVersionUID = 4624219704212822794L;

    private int id;
    private long create;
    private long accepted;
    /**
     * isFinished treats any positive value here as finished, so 0 means the order has not
     * finished.
     */
    private long finished;
    /**
     * Divided by 1000 for display in getDistanceFormatted.
     */
    private long distance;
    private String status;
    private String category;
    private Geofence geofence;
    private long original_eta;
    private long expiresOn;
    private Pricing pricing;
    private Customer customer;
    private String _code;
    /**
     * Starts as an empty list so the loops over waypoints run zero times on an order built without
     * any; setWaypoint expects each waypoint's index to equal its position in this list.
     */
    private List<Waypoint> waypoints = new ArrayList<>();
    private List<OrderStatus> orderStatus = new ArrayList<>();
    private List<Integer> e_receipt_require_name = new ArrayList<>();
    private User driver;
    @SerializedName("slo")
    private int sloMode;
    @SerializedName("charge_methods")
    private List<PaymentMethod> paymentMethods;
    /**
     * Raw list, which stays null when the key is absent; it is read only through getAcks, which
     * filters it.
     */
    @SerializedName("ack_statuses")
    private List<Ack> acks;
    /**
     * Stays null when the key is absent; getChargeErrors then returns a new empty list.
     */
    @SerializedName("charge_errors")
    private List<ChargeError> chargeErrors;
    private List<String> waypointsResume = new ArrayList<>();
    @SerializedName("is_pro")
    private boolean isPro;
    @SerializedName("is_retail")
    private boolean isRetail;
    @SerializedName("transport_type")
    private int transportType;

    @SerializedName("pro_info")
    private ProInfo proInfo;
    @SerializedName("with_flecha")
    private boolean withFlecha;

    @SerializedName("disable_auto_check_out")
    private boolean autoCheckoutDisabled;

    @SerializedName("rendatix_credentials")
    private Credentials credentials;

    @SerializedName("possible_root_causes_for_driver_incident")
    private PossibleRootCausesForDriverIncident possibleRootCausesForDriverIncident;

    @SerializedName("current_driver_incident")
    private DriverIncident currentDriverIncident;

    /**
     * Numeric product code with no SerializedName, so Gson maps it from the key product; only
     * getProductByProductCode reads it, while getProduct and getProductDisplay go by isPro
     * instead.
     */
    private int product;

    public Geofence getGeofence() {
        return geofence;
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    /**
     * Maps the product code to a product string: 0 gives corp, 1 gives pro, and any other value
     * gives an empty string.
     */
    public String getProductByProductCode() {

        switch (product) {
            case PRODUCT_CODE_CLASSIC: {
                return PRODUCT_CORP;
            }
            case PRODUCT_CODE_PRO: {
                return PRODUCT_PRO;
            }
            default: {
                return "";
            }
        }
    }

    public boolean isWithFlecha() {
        return withFlecha;
    }

    public boolean isAutoCheckoutDisabled() {
        return autoCheckoutDisabled;
    }

    public void setAutoCheckoutDisabled(boolean autoCheckoutDisabled) {
        this.autoCheckoutDisabled = autoCheckoutDisabled;
    }

    public PossibleRootCausesForDriverIncident getPossibleRootCausesForDriverIncident() {
        return possibleRootCausesForDriverIncident;
    }

    public void setPossibleRootCausesForDriverIncident(PossibleRootCausesForDriverIncident possibleRootCausesForDriverIncident) {
        this.possibleRootCausesForDriverIncident = possibleRootCausesForDriverIncident;
    }

    public DriverIncident getCurrentDriverIncident() {
        return currentDriverIncident;
    }

    public void setCurrentDriverIncident(DriverIncident currentDriverIncident) {
        this.currentDriverIncident = currentDriverIncident;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTransportType() {
        return transportType;
    }

    public void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public long getCreate() {
        return create;
    }

    public void setCreate(long create) {
        this.create = create;
    }

    public long getAccepted() {
        return accepted;
    }

    public void setAccepted(long accepted) {
        this.accepted = accepted;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public long getDistance() {
        return distance;
    }

    /**
     * Divides distance by 1000, formats it to one decimal in the default locale and turns a dot
     * into a comma, so 12345 becomes "12,3"; a zero or negative distance gives an empty string, as
     * does a failed format.
     */
    public String getDistanceFormatted() {

        String ret = "";
        if (distance > 0) {
            try {
                ret = String.format("%.1f", ((float) distance / 1000)).replace(".", ",");
            } catch (Exception e) {
                ret = "";
            }
        }

        return ret;

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getOriginal_eta() {
        return original_eta;
    }

    public void setOriginal_eta(long original_eta) {
        this.original_eta = original_eta;
    }

    public String getTimeInMinutes() {
        return StringUtil.convertSecondsToHourMinutes(getOriginal_eta());
    }

    public long getExpiresOn() {
        return expiresOn;
    }

    public void setExpiresOn(long expiresOn) {
        this.expiresOn = expiresOn;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public void setPricing(Pricing pricing) {
        this.pricing = pricing;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public List<Waypoint> getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(List<Waypoint> waypoints) {
        this.waypoints = waypoints;
    }

    public String get_code() {
        return _code;
    }

    public void set_code(String _code) {
        this._code = _code;
    }

    /**
     * Walks waypoints from last to first and stops at the first one, counting from the end, that
     * is completed or arrived at. A completed waypoint yields the one after it, or itself when it
     * is last; an arrived one yields itself. Example with three stops where only the first is
     * completed: indexes 2 and 1 have no timestamps, index 0 is completed, so the waypoint at
     * index 1 is returned. With no timestamps at all the first waypoint comes back, and an empty
     * list gives null.
     */
    public Waypoint getCurrentWaypoint() {
        Waypoint ret = null;
        for (int i = getWaypoints().size() - 1; i >= 0; i--) {
            ret = getWaypoints().get(i);
            if (ret.getCompletedAt() > 0) {
                if (i < getWaypoints().size() - 1) {
                    ret = getWaypoints().get(i + 1);
                }
                break;
            }
            if (ret.getArrivedAt() > 0) {
                break;
            }
        }
        return ret;
    }

    public List<OrderStatus> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<OrderStatus> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public boolean isFinished() {
        return getFinished() > 0;
    }

    public User getDriver() {
        return driver;
    }

    public void setDriver(User driver) {
        this.driver = driver;
    }

    public int getSloMode() {
        return sloMode;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    /**
     * Linear search that returns the first method with this id, or null when none matches.
     */
    public PaymentMethod getPaymentMethodObject(int id) {
        for (PaymentMethod m : getPaymentMethods()) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    /**
     * The label of the payment method with this id, or "" when the order has none such.
     */
    public String getPaymentMethodLabel(int id) {
        PaymentMethod method = getPaymentMethodObject(id);
        return method != null ? method.getLabel() : "";
    }

    /**
     * Whether the task's charge is now set to a card method (credit or debit).
     */
    public boolean hasCard(Task task) {
        // A task without a charge gives false; otherwise the charge's method id is looked up and
        // that method's category is compared, ignoring case, with credit and debit.
        PaymentMethod method = task.getCharge() != null ? getPaymentMethodObject(task.getCharge().getMethod()) : null;
        return method != null && (PaymentMethod.CREDIT.equalsIgnoreCase(method.getCategory())
                || PaymentMethod.DEBIT.equalsIgnoreCase(method.getCategory()));
    }

    /**
     * The reasons a driver may report for a charge of the task that could not be made.
     */
    public List<ChargeError> getChargeErrors(Task task) {
        // Falls back to a new empty list when the order carries no charge errors, so callers can
        // iterate without a null check.
        return chargeErrors != null ? chargeErrors : new ArrayList<ChargeError>();
    }

    /**
     * Copies the acks except those with id 0 or 1, treating a missing list as empty; every other
     * ack method here starts from this filtered list, so none of them ever finds ids 0 or 1.
     */
    public List<Ack> getAcks() {
        List<Ack> ret = new ArrayList<>();
        for (Ack ack : acks != null ? acks : new ArrayList<Ack>()) {
            if (ack.getId() == 0 || ack.getId() == 1) {
                continue;
            }
            ret.add(ack);
        }
        return ret;
    }

    /**
     * Returns the label of the first filtered ack with this id, or an empty string when there is
     * none, which includes ids 0 and 1.
     */
    public String getAckValue(int id) {
        for (Ack m : getAcks()) {
            if (m.getId() == id) {
                return m.getLabel();
            }
        }
        return "";
    }

    /**
     * Keeps the filtered acks whose tags contain the exact string wait_for_order_update.
     */
    public List<Ack> getUpdateOrderAcks() {
        List<Ack> ret = new ArrayList<>();
        for (Ack a : getAcks()) {
            if (a.getTags().contains("wait_for_order_update")) {
                ret.add(a);
            }
        }
        return ret;
    }

    /**
     * Keeps the filtered acks other than id 2, so the result never holds ids 0, 1 or 2.
     */
    public List<Ack> getReportAcks() {
        List<Ack> ret = new ArrayList<>();
        for (Ack a : getAcks()) {
            if (a.getId() != 2) {
                ret.add(a);
            }
        }
        return ret;
    }
    /**
     * Returns the first waypoint with a matching id, or null; merge uses it to pair waypoints
     * across two orders.
     */
    public Waypoint getWaypoint(long id) {
        for (Waypoint w : getWaypoints()) {
            if (w.getId() == id) {
                return w;
            }
        }
        return null;
    }

    /**
     * Replaces the waypoint that has the same id by writing to the list position given by the
     * stored waypoint's getIndex, so indexes must match list positions, and an index past the end
     * throws IndexOutOfBoundsException. When no id matches, nothing changes.
     */
    public void setWaypoint(Waypoint waypoint) {
        for (Waypoint w : getWaypoints()) {
            if (w.getId() == waypoint.getId()) {
                getWaypoints().set(w.getIndex(), waypoint);
            }
        }
    }

    /**
     * Updates this order's waypoints in place from the matching waypoints of the given order,
     * paired by id; waypoints found only in the other order are ignored. Arrival and completion
     * data move only when the other order marked them as offline, and the pickup address moves
     * only when it is non-empty. Pickup point, protocol, report and status items are copied as
     * they are. Any exception is logged and swallowed, so waypoints already processed stay merged
     * and the rest stay untouched.
     */
    public void merge(Order order) {
        try {
            for (Waypoint w : getWaypoints()) {
                Waypoint ww = order.getWaypoint(w.getId());
                if (ww != null) {
                    if (ww.isArrivedOffline()) {
                        w.setArrivedAt(ww.getArrivedAt());
                        w.setArrivedLocation(ww.getArrivedLocation());
                        w.setArrivedOffline(true);
                    }
                    if (ww.isCompletedOffline()) {
                        w.setCompletedAt(ww.getCompletedAt());
                        w.setCompletedLocation(ww.getCompletedLocation());
                        w.setCompletedOffline(true);
                    }
                    if (!TextUtils.isEmpty(ww.getPickupAddress())) {
                        w.setPickupAddress(ww.getPickupAddress());
                    }
                    w.setPickupPoint(ww.getPickupPoint());
                    w.setProtocol(ww.getProtocol());
                    w.setReport(ww.getReport());
                    w.setStatusItems(ww.getStatusItems());
                    // Tasks are paired by id as well; each matched task takes its report, protocol
                    // and done flag from the other order.
                    if (w.getTasks() != null) {
                        for (Task t : w.getTasks()) {
                            Task tt = ww.getTask(t.getId());
                            if (tt != null) {
                                t.setReport(tt.getReport());
                                t.setProtocol(tt.getProtocol());
                                t.setIsDone(tt.isDone());
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public List<Integer> getReceiptRequireName() {
        return e_receipt_require_name;
    }

    public void setReceiptRequireName(List<Integer> e_receipt_require_name) {
        this.e_receipt_require_name = e_receipt_require_name;
    }

    public List<String> getWaypointsResume() {
        return waypointsResume;
    }

    public void setWaypointsResume(List<String> waypointsResume) {
        this.waypointsResume = waypointsResume;
    }

    public boolean isPro() {
        return isPro;
    }

    public void setIsPro(boolean isPro) {
        this.isPro = isPro;
    }

    public boolean isRetail() {
        return isRetail;
    }

    public boolean isVan() {
        return getTransportType() == TRANSPORT_TYPE_VAN;
    }

    public ProInfo getProInfo() {
        return proInfo;
    }

    public void setProInfo(ProInfo proInfo) {
        this.proInfo = proInfo;
    }

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    /**
     * Builds the summary from the current waypoint. isPick is true, and batch and route are taken
     * from proInfo, only when the order is pro and that waypoint's isCD() is true; otherwise both
     * strings stay empty.
     */
    public OrderSummaryInfo getOrderSummaryInfo() {
        String batchId = "";
        String route = "";
        boolean isPick = false;
        Waypoint w = getCurrentWaypoint();

        if (isPro && w.isCD()) {
            isPick = true;
            batchId = proInfo.getBatch();
            route = proInfo.getRoute();
        }

        return new OrderSummaryInfo(
                id,
                isPick,
                batchId,
                route,
                w.getAddress_formatted(),
                w.getSubAddress(),
                w.getInstructions()
        );
    }

    /**
     * Counts the tasks whose protocol status equals 2 across every waypoint where isCD() is false;
     * waypoints where isCD() is true are skipped entirely.
     */
    public int getDeliveredPackages() {
        int ret = 0;
        for (Waypoint wp : getWaypoints()) {
            if (wp.isCD()) {
                continue;
            }
            for (Task t : wp.getTasks()) {
                if (t.getProtocol().getStatus() == 2) {
                    ret++;
                }
            }
        }

        return ret;
    }

    /**
     * Returns true as soon as any waypoint has an arrival or a completion timestamp equal to 0; an
     * empty waypoint list gives false.
     */
    public boolean hasPendingCheckpoint() {
        for (Waypoint wp : getWaypoints()) {
            if (wp.getArrivedAt() == 0 || wp.getCompletedAt() == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Goes by the isPro flag, not by the product code that getProductByProductCode reads, so the
     * two values are set independently.
     */
    public String getProduct() {
        if (isPro()) {
            return Order.PRODUCT_PRO;
        }
        return Order.PRODUCT_CORP;
    }

    public String getProductDisplay() {
        if (isPro()) {
            return "Pro";
        }
        return "Corp Já";
    }

    /**
     * Logs a WaypointHasNoTasksException, carrying the waypoint's id and index, for each waypoint
     * with an empty task list; nothing is thrown, so the caller carries on.
     */
    public void logMissingTasks() {
        for (Waypoint w : waypoints) {
            if (w.getTasks().size() == 0) {
                Timber.e(new WaypointHasNoTasksException(w.getId(), w.getIndex()));
            }
        }
    }

    /**
     * Pro-only details, whose batch and route feed getOrderSummaryInfo. As a non-static inner
     * class, each instance holds a reference to an enclosing Order.
     */
    public class ProInfo implements Serializable {

        private static final long serialVersionUID = 154187322794L;
        private String batch;
        private String route;

        @SerializedName("is_pickup_by_bag")
        private boolean isPickupBag = false;

        @SerializedName("is_wave")
        private boolean isWave;

        public String getBatch() {
            return batch;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public boolean isWave() {
            return isWave;
        }

        public void setWave(boolean wave) {
            isWave = wave;
        }

        public boolean isPickupBag() {
            return isPickupBag;
        }
    }

    /**
     * Gateway credentials read from the rendatix_ keys; gateway holds an int code, and the two
     * GATEWAY_ constants are the codes declared for it.
     */
    public class Credentials implements Serializable {

        private static final long serialVersionUID = 1523322794L;

        public  static final int GATEWAY_ZOOP = 1;
        public static final int GATEWAY_PAGARME = 2;

        @SerializedName("rendatix_id")
        private String id;

        @SerializedName("rendatix_pub_key")
        private String pubKey;

        @SerializedName("rendatix_encryption_key")
        private String rendatixEncryptionKey;

        @SerializedName("rendatix_gateway")
        private int gateway;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPubKey() {
            return pubKey;
        }

        public void setPubKey(String pubKey) {
            this.pubKey = pubKey;
        }

        public String getRendatixEncryptionKey() {
            return rendatixEncryptionKey;
        }

        public void setRendatixEncryptionKey(String rendatixEncryptionKey) {
            this.rendatixEncryptionKey = rendatixEncryptionKey;
        }

        public int getGateway() {
            return gateway;
        }

        public void setGateway(int gateway) {
            this.gateway = gateway;
        }
    }
}
