/*
 * Keeps the signed-in driver's profile and several app flags as entries in one preference group,
 * USER_BASE, through the get and set helpers inherited from BasePref. Each key is an Android
 * string resource id, not a literal. The two setUserDriver overloads copy a driver from the
 * Apollo-generated mutation or query result into many entries in one pass, and the rest of the app
 * reads single values back through the getters. isLogged and isWorking derive session and trip
 * state from the stored strings, and clear hands the whole group to cleanBase.
 */
package com.rendatix.driver.base.legacy

import android.app.Application
import android.content.Context
import apollo.CreateDriverMutation
import apollo.DriverNodeQuery
import com.rendatix.driver.base.R
import com.rendatix.driver.base.util.isCognitoAuth
import com.rendatix.driver.base.util.orFalse
import com.rendatix.driver.base.util.parseDateIS8601BASICFromApi
import java.util.Date

/**
 * Singleton with no per-instance data; every value lives in preferences, so all callers given a
 * Context see the same stored entries.
 */
object UserPrefSlim : BasePref() {

    /**
     * Group id passed to every get and set call here, so all keys below, including pickup and
     * location entries, share one group and one clear call.
     */
    private val USER_BASE = R.string.pref_user_base

    fun setId(context: Context, value: String) {
        set(context, USER_BASE, R.string.pref_user_id, value)
    }

    /**
     * Declared non-null, so isLogged can treat an empty result as a missing id.
     */
    fun getId(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_id)
    }

    fun setName(context: Context, value: String) {
        set(context, USER_BASE, R.string.pref_user_name, value)
    }

    fun getName(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_name)
    }

    fun setPhone1(context: Context, value: String) {
        set(context, USER_BASE, R.string.pref_user_phone, value)
    }

    /**
     * Takes a nullable value because the driver's second mobile may be absent; the null is handed
     * straight to set.
     */
    fun setPhone2(context: Context, value: String?) {
        set(context, USER_BASE, R.string.pref_user_phone2, value)
    }

    fun setEmail(context: Context, value: String) {
        set(context, USER_BASE, R.string.pref_user_email, value)
    }

    fun getEmail(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_email)
    }

    fun setCnpj(context: Context, value: String?) {
        set(context, USER_BASE, R.string.pref_user_cnpj, value)
    }

    fun setKey(context: Context, value: String) {
        set(context, USER_BASE, R.string.pref_user_key, value)
    }

    /**
     * Read together with getId by isLogged; both must be non-empty for a key-based session.
     */
    fun getKey(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_key)
    }

    fun getHelpCenterUrl(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_help_center)
    }

    fun setImage(context: Context, value: String?) {
        set(context, USER_BASE, R.string.pref_user_image, value)
    }

    fun setCreated(context: Context, value: Long) {
        setLong(context, USER_BASE, R.string.pref_user_created, value)
    }

    fun isAvailable(context: Context): Boolean {
        return getBoolean(context, USER_BASE, R.string.pref_user_availability)
    }

    /**
     * Writes an empty string instead of removing the entry, which is exactly what isWorking
     * checks, so after this call isWorking returns false.
     */
    fun clearCurrentOrder(context: Context) {
        set(context, USER_BASE, R.string.pref_user_current_order, "")
    }

    fun getCurrentOrderJSONString(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_current_order)
    }

    fun setTransportType(context: Context, value: Int) {
        setInt(context, USER_BASE, R.string.pref_user_transport_type, value)
    }

    fun setGateway(context: Context, value: Int) {
        setInt(context, USER_BASE, R.string.pref_user_gateway, value)
    }

    fun setHelpCenterUrl(context: Context, value: String) {
        set(context, USER_BASE, R.string.pref_user_help_center, value)
    }

    /**
     * Fills the profile from the mutation result. This overload writes no help center URL, FCM
     * topics, onboard date or the route, terms and email flags, so those keep whatever was stored
     * before. The !! calls throw if the server sends null for pk, photoUrl, transportType or
     * disableRestPosition, and entries set before that point stay written.
     */
    fun setUserDriver(context: Context, user: CreateDriverMutation.Driver) {
        // Casts the untyped created value to Date and stores epoch milliseconds; a non-Date value
        // throws ClassCastException before anything is written.
        val created = (user.created() as Date).time
        setId(context, user.pk()!!.toString())
        setName(context, user.fullName())
        setEmail(context, user.email())
        setPhone1(context, user.mobile1())
        setPhone2(context, user.mobile2())
        setCnpj(context, user.cnpj())
        setImage(context, user.photoUrl()!!.profileHighRes())
        setCreated(context, created)
        setTransportType(context, user.transportType()!!.toInt())
        // Persists the enum ordinal, so reordering that enum's constants changes what earlier
        // stored numbers mean.
        setGateway(context, user.currentGateway().ordinal)
        setRestPositionDisabled(context, user.settings().disableRestPosition()!!)
        // orFalse turns a missing MQTT setting into false rather than skipping the write.
        setBoolean(context, USER_BASE, R.string.pref_user_enable_mqtt_position, user.settings().enableMqttPosition().orFalse())

        val city = user.city()
        // A driver without a city is stored as an empty string.
        setCity(context, city?.slug() ?: "")
        // Derived label: isPrime true gives "PRIME"; false or null gives "START".
        setProductVersion(context, if (user.isPrime().orFalse()) "PRIME" else "START")
        // Null when the driver has no first itinerary; setFirstOrderDate then stores 0.
        val firstOrderDate = user.firstItinerary()?.created() as Date?

        setFirstOrderDate(context, firstOrderDate)
        setOperationalStatus(context, user.operationalStatus())
        setFirstName(context, user.firstName())
        setChoseAttendStart(context, user.choseAttendStart().orFalse())
    }

    /**
     * Same mapping as the mutation overload, plus the help center URL (asserted non-null), FCM
     * topics, onboard date and three account flags.
     */
    fun setUserDriver(context: Context, user: DriverNodeQuery.Driver) {
        val created = (user.created() as Date).time
        setId(context, user.pk()!!.toString())
        setName(context, user.fullName())
        setEmail(context, user.email())
        setPhone1(context, user.mobile1())
        setPhone2(context, user.mobile2())
        setCnpj(context, user.cnpj())
        setImage(context, user.photoUrl()!!.profileHighRes())
        setCreated(context, created)
        setTransportType(context, user.transportType()!!.toInt())
        setHelpCenterUrl(context, user.helpCenterUrl()!!)
        setGateway(context, user.currentGateway().ordinal)
        setRestPositionDisabled(context, user.settings().disableRestPosition()!!)
        setBoolean(context, USER_BASE, R.string.pref_user_enable_mqtt_position, user.settings().enableMqttPosition().orFalse())
        val city = user.city()
        setCity(context, city?.slug() ?: "")
        setProductVersion(context, if (user.isPrime().orFalse()) "PRIME" else "START")
        val firstOrderDate = user.firstItinerary()?.created() as Date?

        setFirstOrderDate(context, firstOrderDate)
        setOperationalStatus(context, user.operationalStatus())
        setFirstName(context, user.firstName())
        setChoseAttendStart(context, user.choseAttendStart().orFalse())
        // A null topic list becomes an empty list, so setFcmTopics is always called with a value.
        val fcmTopics = user.fcmTopics() ?: listOf()
        setFcmTopics(context, fcmTopics)
        // The API sends the onboard date as a string; the parsed Date is stored as milliseconds,
        // with null stored as 0.
        setOnboardDate(context, parseDateIS8601BASICFromApi(user.onboardDate()))
        setIsAbleToTakeRoutes(context, user.isAbleToTakeRoutes())
        setHasAcceptedUserTerms(context, user.isAcceptedUserTerms())
        setIsEmailVerified(context, user.emailIsVerified())
    }

    fun setCity(context: Context, value: String) {
        set(context, USER_BASE, R.string.pref_user_city, value)
    }

    fun setProductVersion(context: Context, value: String) {
        set(context, USER_BASE, R.string.pref_user_product_version, value)
    }

    /**
     * Null maps to 0, so readers of getFirstOrderDate see 0 as no date; a Date whose time is 5000
     * is stored as 5000.
     */
    fun setFirstOrderDate(context: Context, value: Date?) {
        setLong(context, USER_BASE, R.string.pref_user_first_order_date, value?.time ?: 0)
    }

    fun setOnboardDate(context: Context, value: Date?) {
        setLong(context, USER_BASE, R.string.pref_user_onboard_date, value?.time ?: 0)
    }

    /**
     * Expression body, so it returns whatever setBoolean returns.
     */
    fun setChoseAttendStart(context: Context, choseAttendStart: Boolean) =
        setBoolean(context, USER_BASE, R.string.pref_user_chose_attend_start, choseAttendStart)

    fun hasChoseAttendStart(context: Context) =
        getBoolean(context, USER_BASE, R.string.pref_user_chose_attend_start)

    fun setOperationalStatus(context: Context, value: String) {
        return set(context, USER_BASE, R.string.pref_user_operational_status, value)
    }

    fun setFirstName(context: Context, value: String) {
        return set(context, USER_BASE, R.string.pref_user_first_name, value)
    }

    fun setIsAbleToTakeRoutes(context: Context, value: Boolean) {
        return setBoolean(context, USER_BASE, R.string.pref_user_is_able_to_take_routes, value)
    }

    fun setHasAcceptedUserTerms(context: Context, value: Boolean) {
        return setBoolean(context, USER_BASE, R.string.pref_user_has_accepted_user_terms, value)
    }

    fun setIsEmailVerified(context: Context, value: Boolean) {
        return setBoolean(context, USER_BASE, R.string.pref_user_is_email_verified, value)
    }

    fun getCity(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_city)
    }

    fun getProductVersion(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_product_version)
    }

    fun getFirstOrderDate(context: Context): Long {
        return getLong(context, USER_BASE, R.string.pref_user_first_order_date)
    }

    fun getOnboardDate(context: Context): Long {
        return getLong(context, USER_BASE, R.string.pref_user_onboard_date)
    }

    fun getOperationalStatus(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_operational_status)
    }

    fun getFirstName(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_first_name)
    }

    fun getIsAbleToTakeRoutes(context: Context): Boolean {
        return getBoolean(context, USER_BASE, R.string.pref_user_is_able_to_take_routes)
    }

    fun getHasAcceptedUserTerms(context: Context): Boolean {
        return getBoolean(context, USER_BASE, R.string.pref_user_has_accepted_user_terms)
    }

    fun getIsEmailVerified(context: Context): Boolean {
        return getBoolean(context, USER_BASE, R.string.pref_user_is_email_verified)
    }

    /**
     * && binds tighter than ||, so this is true when both key and id are non-empty, or whenever
     * isCognitoAuth is true. Example: key "k", id "" and no Cognito gives false; the same values
     * with Cognito give true.
     */
    fun isLogged(context: Context): Boolean {
        return getKey(context).isNotEmpty() && getId(context).isNotEmpty() || isCognitoAuth()
    }

    /**
     * Only checks that some order text is stored; the JSON is not parsed, so any non-empty string
     * counts as working.
     */
    fun isWorking(context: Context): Boolean {
        return getCurrentOrderJSONString(context).isNotEmpty()
    }

    fun getTransportType(context: Context): Int {
        return getInt(context, USER_BASE, R.string.pref_user_transport_type)
    }

    fun setRestPositionDisabled(context: Context, disableRestPosition: Boolean) {
        return setBoolean(
            context, USER_BASE, R.string.pref_user_disable_rest_position, disableRestPosition
        )
    }

    /**
     * Clears by group, not key by key, so everything stored under USER_BASE goes to cleanBase
     * together.
     */
    fun clear(context: Context) {
        return cleanBase(context, USER_BASE)
    }

    fun setFcmTopics(context: Context, topics: List<String>) {
        return setList(context, USER_BASE, R.string.pref_user_fcm_topics, topics)
    }

    /**
     * Written as a List but read back as a Set, so duplicate topics come back once.
     */
    fun getFcmTopics(context: Context): MutableSet<String> {
        return getList(context, USER_BASE, R.string.pref_user_fcm_topics)
    }

    fun setLastPushOfferPresented(context: Context, offerId: String) {
        return set(context, USER_BASE, R.string.pref_user_last_push_offer_presented_id, offerId)
    }

    fun getLastPushOfferPresented(context: Context): String {
        return get(context, USER_BASE, R.string.pref_user_last_push_offer_presented_id)
    }

    fun setDriverHasAppointmentScheduled(
        app: Application, has: Boolean
    ) {
        // The scheduled-appointment flag is kept under the pref_pickup_base key inside USER_BASE;
        // hasPickupAppointmentScheduled reads the same key.
        setBoolean(app, USER_BASE, R.string.pref_pickup_base, has)
    }

    fun hasPickupAppointmentScheduled(app: Application): Boolean {
        return getBoolean(app, USER_BASE, R.string.pref_pickup_base)
    }

    /**
     * Stores the count as given; nothing here bounds it or resets it to zero.
     */
    fun setUnreadAppointmentsCount(app: Application, unreadAppointmentsCount: Int) {
        setInt(app, USER_BASE, R.string.pref_unread_pickup_count_key, unreadAppointmentsCount)
    }

    fun getPickupAppointmentsUnreadCount(app: Application): Int {
        return getInt(app, USER_BASE, R.string.pref_unread_pickup_count_key)
    }

    /**
     * Returns the negated stored flag, so it turns false once setPickupAppointmentFirstStart has
     * stored true and stays false until the group is cleared.
     */
    fun isPickupAppointmentFirstStart(app: Application): Boolean {
        return !getBoolean(app, USER_BASE, R.string.pref_user_pickup_appointments_first_start)
    }

    fun setPickupAppointmentFirstStart(app: Application) {
        return setBoolean(app, USER_BASE, R.string.pref_user_pickup_appointments_first_start, true)
    }

    /**
     * No setter in this object writes the last-location keys; these getters only read them.
     */
    fun getLastLatitude(app: Application): Float {
        return getFloat(app, USER_BASE, R.string.pref_user_last_latitude)
    }

    fun getLastLongitude(app: Application): Float {
        return getFloat(app, USER_BASE, R.string.pref_user_last_longitude)
    }

    fun getLastLocationSpeed(app: Application): Float {
        return getFloat(app, USER_BASE, R.string.pref_user_last_location_speed)
    }

    fun getLastLocationAccuracy(app: Application): Float {
        return getFloat(app, USER_BASE, R.string.pref_user_last_location_accuracy)
    }

    /**
     * Kept as a Long next to the Float coordinates, so callers can tell how old the saved position
     * is.
     */
    fun getLastLocationSavedTime(app: Application): Long {
        return getLong(app, USER_BASE, R.string.pref_user_last_location_saved_time)
    }

    /**
     * Flag read back by hasNewDriverAppVersion under the same key.
     */
    fun setNewDriverAppVersion(app: Application, has: Boolean) {
        setBoolean(app, USER_BASE, R.string.pref_new_driver_app_version, has)
    }

    fun hasNewDriverAppVersion(app: Application): Boolean {
        return getBoolean(app, USER_BASE, R.string.pref_new_driver_app_version)
    }
}
