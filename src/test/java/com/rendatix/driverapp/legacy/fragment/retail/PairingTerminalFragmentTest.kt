/*
 * Drives the pairing guide from start to finish on an emulated Bluetooth adapter. The Bluetooth
 * alert is shown at first and gone after a lifecycle round trip. The guide's three buttons then
 * start discovery. Two fake discovery results are broadcast, the one listed device is chosen and
 * confirmed in the dialog, and the stored terminal and the finished screen are checked.
 */
package com.rendatix.driverapp.legacy.fragment.retail

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.rendatix.driverapp.PlayServicesOnDevice
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.retail.PairingTerminalActivity
import com.rendatix.driverapp.legacy.bluetooth.PaymentTerminalPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The guide that pairs the payment terminal, opened from the menu with none paired yet. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class])
class PairingTerminalFragmentTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Names a remote device at the address and broadcasts it as a discovery result, then idles so
     * the screen's receiver adds it before the caller looks.
     */
    private fun found(address: String, name: String) {
        val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
        shadowOf(device).setName(name)
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTerminalFoundAndChosenByTheDriverIsSavedAsThePairedOne() {
        val screen = Robolectric.buildActivity(PairingTerminalActivity::class.java).setup()
        val activity = screen.get()
        // Bluetooth was off when the screen came up (its alert shows); the guide turns it on, and back on the screen the alert is gone
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.alert_view).visibility)
        // Backgrounds and brings back the same activity, so the screen looks at Bluetooth again
        // without being recreated.
        screen.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.alert_view).visibility)
        // The buttons are clicked in this order; discovery must be running afterwards.
        listOf(R.id.button_1, R.id.button_2, R.id.button_3).forEach { activity.findViewById<View>(it).performClick() }
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering)

        found("00:11:22:33:44:77", "JBL Flip")
        found("00:11:22:33:44:55", "PAX-D150")
        val list = activity.findViewById<ListView>(R.id.devices_list)
        // Two devices were reported but only the second is listed, so the screen filters what
        // discovery finds.
        assertEquals(1, list.adapter.count)
        // Position 0 picks the only listed device; the view argument is null because no row view
        // is needed.
        list.performItemClick(null, 0, 0)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test if nothing was saved.
        val saved = PaymentTerminalPref.getTerminal(app)!!
        assertEquals("00:11:22:33:44:55", saved.getString("address"))
        assertEquals("PAX-D150", saved.getString("name"))
        assertEquals("btspp://00:11:22:33:44:55", saved.getString("uri"))
        assertTrue(activity.isFinishing)
    }
}
