/*
 * Drives the retail order flow: pickup at the store, then check-in at the customer with a charge
 * and the customer's signature. Cash is charged at the order's amount or at an amount the driver
 * types. Card charges go through a terminal or a reader, and each is voided and then declined
 * above a limit. Every test builds on pickUpAndArriveAtTheCustomer, which uses arriveAndGoOn and
 * next. next reads the screen an activity started for a result and rebuilds it, and its intent is
 * later passed to receiveResult. payments, the Mpos reader and ChargeStatePref outlive a single
 * test, so limits and readers are restored in finally blocks.
 */
package com.rendatix.driverapp.legacy.activity.retail

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.BluetoothOnDevice
import com.rendatix.driverapp.CardTerminalNearby
import com.rendatix.driverapp.CardTerminalOnDevice
import com.rendatix.driverapp.FusedLocationOnDevice
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.RealTabHost
import com.rendatix.driverapp.RealTabSpec
import com.rendatix.driverapp.menu
import com.rendatix.driverapp.payments
import com.rendatix.driverapp.terminalSdkUses
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity
import com.rendatix.driverapp.legacy.activity.acceptOfferOnTheLegacyScreen
import com.rendatix.driverapp.legacy.activity.atStop
import com.rendatix.driverapp.legacy.activity.open
import com.rendatix.driverapp.legacy.activity.order.signInOnADevice
import com.rendatix.driverapp.legacy.activity.receiverSigns
import com.rendatix.driverapp.legacy.charge.pref.ChargeStatePref
import com.rendatix.driverapp.legacy.fragment.retail.ChargeFailFragment
import com.rendatix.driverapp.legacy.fragment.retail.ChargeFragment
import com.rendatix.driverapp.legacy.fragment.retail.ChargeSuccessFragment
import com.rendatix.stubserver.Backend
import com.rendatix.stubserver.RetailPaths
import me.pagar.mposandroid.Mpos
import com.rendatix.stubserver.StubServer
import com.rendatix.stubserver.idleUntil
import java.math.BigDecimal
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The retail order of an offer accepted on the legacy offer screen (MainApplication's component): pickup, the charge (cash; card on the terminal), delivery. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class, FusedLocationOnDevice::class, RealTabHost::class, RealTabSpec::class,
    BluetoothOnDevice::class, CardTerminalOnDevice::class])
class OrderRetailActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = StubServer(Backend()).start()
    private val backend = server.backend()
    /**
     * The driver is looked up once and used by every sign-in in this class.
     */
    private val driver = backend.driver("11987654321")

    @After
    fun stop() = server.stop()

    @Test
    fun theItemsArePickedUpTheCustomerPaysAndSignsAndBothStopsAreCheckedInAndOut() {
        signInOnADevice(app, server, driver)
        atStop(app, 0)
        // a retail offer accepted on the legacy offer screen: items at the store, then the customer pays R$ 30,00 in cash
        val orderId = backend.addRetailOffer(60_000, 2, "30.00")
        val activity = open<OrderRetailActivity>(acceptOfferOnTheLegacyScreen(app, server, orderId))

        // at the customer: take the cash, the customer signs, leave
        val charge = pickUpAndArriveAtTheCustomer(activity, orderId)
        // With no value typed, the charge is taken at the order's amount.
        charge.second.findViewById<View>(R.id.button_charge).performClick()
        // The finish button shows only once the charge is recorded.
        idleUntil { charge.second.findViewById<View>(R.id.button_finish)?.isShown == true }
        charge.second.findViewById<View>(R.id.button_finish).performClick()
        shadowOf(activity).receiveResult(charge.first, shadowOf(charge.second).resultCode, shadowOf(charge.second).resultIntent)
        // next asserts that the order screen opened the signature request after the charge.
        val sign = next(activity, RequestSignatureActivity::class.java)
        receiverSigns(sign.second, "Maria Souza", "123456789")
        shadowOf(activity).receiveResult(sign.first, shadowOf(sign.second).resultCode, shadowOf(sign.second).resultIntent)

        idleUntil { backend.checkpoints(orderId).size == 4 && backend.signatures(orderId).isNotEmpty() }
        assertEquals(listOf("in 0", "out 0", "in 1", "out 1"), backend.checkpoints(orderId))
        // Only stop 1 is signed for: the store pickup uploads no signature, unlike a pro pickup.
        assertEquals(listOf("assinaturas/$orderId/1.png"), backend.signatures(orderId))
        // The stored charges are keyed by task id orderId * 100 + 1. Their paid total is the cash
        // taken.
        assertEquals(BigDecimal("30.00"), ChargeStatePref.getChargesDonePaidValue(ChargeStatePref.getChargesDone(app, orderId * 100L + 1)))
        // each stop's task was sent before its check-out: the item picked up, the delivery paid and signed for
        val acks = backend.tasks(orderId).map { JSONArray(it).getJSONObject(0).getJSONObject("ack") }
        // The store task is acked without a person's signature. The delivery task carries the
        // customer's name.
        assertEquals(listOf("2 Protocolo Digital", "2 Maria Souza"), acks.map { "${it.getInt("status")} ${it.getString("signed_by_name")}" })
    }

    @Test
    fun theDriverTypesTheAmountTheCustomerPaysInCash() {
        val (orderId, activity) = cashRetailOrder()
        val charge = pickUpAndArriveAtTheCustomer(activity, orderId).second
        // The field is read as cents: "3000" becomes 30.00.
        charge.findViewById<EditText>(R.id.value).setText("3000")
        charge.findViewById<View>(R.id.button_charge).performClick()
        idleUntil { charge.findViewById<View>(R.id.button_finish)?.isShown == true }
        assertEquals(BigDecimal("30.00"), ChargeStatePref.getChargesDonePaidValue(ChargeStatePref.getChargesDone(app, orderId * 100L + 1)))
    }

    @Test
    fun theDriverReportsAProblemWithAnItemAtTheStoreAndTheReasonsOpen() {
        val (orderId, activity) = cashRetailOrder()
        arriveAndGoOn(activity, orderId, "in 0")
        val pickup = next(activity, OrderRetailCheckPackagePickupActivity::class.java).second
        // Measuring and laying out the list gives it its first row, whose report button is then
        // tapped.
        pickup.findViewById<ListView>(android.R.id.list).apply { measure(0, 0); layout(0, 0, 480, 800) }
            .getChildAt(0).findViewById<View>(R.id.button_report).performClick()
        // The report dialog's title shows that the reasons opened.
        assertEquals(app.getString(R.string.title_fragment_report_problem_package),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun theCustomerPaysByCardOnTheTerminalPairedThroughTheGuideThePaymentIsVoidedAndOneAboveTheServersLimitDeclined() {
        // The terminal SDK is set to use payments, whose transactions the asserts read back.
        terminalSdkUses(app, payments)
        // Gateway 1 is the terminal path, judging from the transactions that payments records.
        val charge = cardChargeScreen(gateway = 1)

        // approved on the terminal the guide saved (the server knows it by its serial number)
        val screen = payByCard(charge)
        // screen() re-reads the fragment on each poll, because the charge screen swaps fragments
        // as the payment progresses.
        idleUntil { screen() is ChargeSuccessFragment }
        val paid = payments.transactionsOfTerminal(CardTerminalNearby.id).last()
        // The terminal records cents: R$ 30,00 is "3000".
        assertEquals(listOf("succeeded", "3000"), listOf(paid["status"].asString, paid["amount"].asString))
        // voided: the card read again on the terminal, the server cancels it and the charge is gone
        undo(charge)
        idleUntil { screen() is ChargeFragment }
        assertEquals("canceled", payments.transaction(paid["id"].asString)["status"].asString)
        // After the void, no charge is stored for the task.
        assertEquals(emptyList<Any>(), ChargeStatePref.getChargesDone(app, charge.task.id))
        // declined above the server's limit
        payments.setApprovalLimitCents(1000)
        try {
            payByCard(charge)
            idleUntil { screen() is ChargeFailFragment }
        } finally {
            // Restores the limit, because payments outlives this test.
            payments.setApprovalLimitCents(100_000)
        }
        // The declined attempt is still recorded, with the status "failed".
        assertEquals("failed", payments.transactionsOfTerminal(CardTerminalNearby.id).last()["status"].asString)
    }

    @Test
    fun theCustomerPaysByCardOnTheReaderTheGatewayConfirmsItItIsUndoneAndOneAboveTheGatewaysLimitDeclined() {
        // the reader's gateway (pagar.me): the device paired through the guide is the reader
        Mpos.placeReader(CardTerminalNearby.ADDRESS, "4111111111111111")
        // The reader is removed in finally, so it does not stay placed after a failure.
        try {
            val charge = cardChargeScreen(gateway = 2)
            val screen = payByCard(charge)
            idleUntil { screen() is ChargeSuccessFragment }
            // single() also checks that exactly one charge was stored.
            val done = ChargeStatePref.getChargesDone(app, charge.task.id).single()
            // The gateway knows the charge by the uuid stored with it.
            assertEquals("confirmed", RetailPaths.of(backend).transaction(done.uuid).status)
            undo(charge)
            idleUntil { screen() is ChargeFragment }
            assertEquals("undone", RetailPaths.of(backend).transaction(done.uuid).status)
            // 10.00 is below the 30.00 charged, so the next payment is declined and no charge is
            // stored.
            RetailPaths.of(backend).setApprovalLimit(BigDecimal("10.00"))
            payByCard(charge)
            idleUntil { screen() is ChargeFailFragment }
            assertEquals(emptyList<Any>(), ChargeStatePref.getChargesDone(app, charge.task.id))
        } finally {
            Mpos.removeReader(CardTerminalNearby.ADDRESS)
        }
    }

    /** The driver takes a retail offer on the legacy offer screen: items at the store, then the customer pays R$ 30,00 in cash. */
    private fun cashRetailOrder(): Pair<Int, OrderRetailActivity> {
        signInOnADevice(app, server, driver)
        atStop(app, 0)
        val orderId = backend.addRetailOffer(60_000, 2, "30.00")
        // The order screen comes from the start that accepting the offer makes.
        return orderId to open(acceptOfferOnTheLegacyScreen(app, server, orderId))
    }

    /**
     * The driver pairs the card device with the guide the menu opens (a discovery finds it nearby), takes a retail
     * offer whose card charges go through [gateway], picks the items up and arrives at the customer: the charge screen.
     */
    private fun cardChargeScreen(gateway: Int): ChargeActivity {
        signInOnADevice(app, server, driver)
        // Discovery in the guide needs an enabled adapter.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        menu(app, "PairingActivity")
        // The menu entry starts the guide, which is rebuilt from that start.
        val guide = Robolectric.buildActivity(PairingTerminalActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Taps through the guide's three steps, which starts the discovery.
        listOf(R.id.button_1, R.id.button_2, R.id.button_3).forEach { guide.findViewById<View>(it).performClick() }
        val found = guide.findViewById<ListView>(R.id.devices_list)
        // The search finds exactly one device nearby.
        idleUntil { found.adapter.count == 1 }
        found.performItemClick(null, 0, 0)
        // Confirms the pairing, which saves the device for the charge screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Positioning at stop 0 comes after the pairing and before the offer is accepted.
        atStop(app, 0)
        val orderId = backend.addRetailOffer(60_000, 2, "30.00", gateway)
        // Only the charge screen is returned. Card tests read results from its fragments, not from
        // its activity result.
        return pickUpAndArriveAtTheCustomer(open(acceptOfferOnTheLegacyScreen(app, server, orderId)), orderId).second
    }

    /** The driver chooses the card and charges; gives the screen shown. */
    private fun payByCard(charge: ChargeActivity): () -> android.app.Fragment? {
        charge.findViewById<View>(R.id.method).performClick()
        // Item 1 of the method dialog is the card.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        charge.findViewById<View>(R.id.button_charge).performClick()
        // The current fragment of the charge screen, looked up again on every call.
        return { charge.fragmentManager.findFragmentById(R.id.content_frame) }
    }

    /** "Estornar" on the charge made, and yes. */
    private fun undo(charge: ChargeActivity) {
        // Taps "Estornar" on the charge made.
        charge.findViewById<View>(R.id.retail_charge_list_rollback).performClick()
        // The positive button confirms the void.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Picks the items up at the store (checked in and out), then checks in at the customer, whose charge screen opens. */
    private fun pickUpAndArriveAtTheCustomer(activity: OrderRetailActivity, orderId: Int): Pair<Intent, ChargeActivity> {
        // Check-in at the store, "in 0", opens the pickup check screen.
        arriveAndGoOn(activity, orderId, "in 0")
        val pickup = next(activity, OrderRetailCheckPackagePickupActivity::class.java)
        // The list is laid out so its first item can be checked.
        pickup.second.findViewById<ListView>(android.R.id.list).apply { measure(0, 0); layout(0, 0, 480, 800) }
            .getChildAt(0).findViewById<View>(R.id.retail_button_check).performClick()
        shadowOf(activity).receiveResult(pickup.first, shadowOf(pickup.second).resultCode, shadowOf(pickup.second).resultIntent)
        // "out 0" is sent and the order moves to stop 1 only after the pickup's result is
        // processed.
        idleUntil { backend.checkpoints(orderId).size == 2 && activity.order.currentWaypoint.index == 1 }
        // The device moves to the customer before the check-in there.
        atStop(app, 1)
        arriveAndGoOn(activity, orderId, "in 1")
        // The customer stop's tasks open on the charge screen.
        return next(activity, ChargeActivity::class.java)
    }

    /** Checks in at the current stop (the checkpoint reaches the server), then taps to go on with its tasks. */
    private fun arriveAndGoOn(activity: OrderRetailActivity, orderId: Int, checkIn: String) {
        // The check-in button shows only when the order screen is ready at this stop.
        idleUntil { activity.findViewById<View>(R.id.button_check_in)?.isShown == true }
        activity.findViewById<View>(R.id.button_check_in).performClick()
        // Waits for the expected checkpoint on the server and for button_signature, which then
        // opens the stop's tasks.
        idleUntil { backend.checkpoints(orderId).lastOrNull() == checkIn && activity.findViewById<View>(R.id.button_signature).isShown }
        activity.findViewById<View>(R.id.button_signature).performClick()
    }

    /** The screen the activity started for its result, built from the intent it was started with. */
    private fun <T : android.app.Activity> next(activity: android.app.Activity, type: Class<T>): Pair<Intent, T> {
        // Reading the started activity consumes it, so consecutive calls return consecutive
        // starts.
        val started = shadowOf(activity).nextStartedActivityForResult
        // Fails at once if the activity started a different screen.
        assertEquals(type.name, started.intent.component!!.className)
        // The intent is returned along with the built screen so that its result can go back under
        // the same request.
        return started.intent to Robolectric.buildActivity(type, started.intent).setup().get()
    }
}
