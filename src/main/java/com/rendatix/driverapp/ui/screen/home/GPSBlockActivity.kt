/*
 * Blocking screen shown while location is unavailable: its button sends the user to location
 * settings, and a broadcast receiver closes it when a GPS or location-permission alert arrives.
 * The receiver is registered in onStart and unregistered in onDestroy.
 */
package com.rendatix.driverapp.ui.screen.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.alerts.AlertChecker
import com.rendatix.driverapp.legacy.base.BaseActivity
import com.rendatix.driverapp.legacy.model.Alert
import com.rendatix.driverapp.ui.screen.splash.SplashActivity
import com.rendatix.elke.widget.button.ElkeButton

class GPSBlockActivity : BaseActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_gps_block)

    // The screen finishes right after handing off to AlertChecker, so it does not stay behind the
    // settings screen.
    findViewById<ElkeButton>(R.id.btnEnableGPS).setOnClickListener(object : View.OnClickListener {
      override fun onClick(view: View?) {
        AlertChecker.startLocationSettings(this@GPSBlockActivity)
        finish()
      }
    })
  }

  override fun onStart() {
    super.onStart()
    registerBroadcastReceiver()
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterBroadcastReceiver()
  }

  /**
   * Expects every matching broadcast to carry a Serializable Alert under the "alert" extra; the
   * cast has no null or type check.
   */
  private val receiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val alert = intent.getSerializableExtra("alert") as Alert
      // Only these two actions close the screen, and they match the filter built in
      // registerBroadcastReceiver.
      if (alert.action == "com.rendatix.alert.GPS" || alert.action == "com.rendatix.alert.LOCATION_PERMISSION_DENIED") {
        Intent(this@GPSBlockActivity, SplashActivity::class.java)
        finish()
      }
    }
  }

  /**
   * The filter holds both alert actions, so this receiver sees only those broadcasts.
   */
  private fun registerBroadcastReceiver() {
    receiver?.let {
      val filter = IntentFilter().also {
        it.addAction("com.rendatix.alert.GPS")
        it.addAction("com.rendatix.alert.LOCATION_PERMISSION_DENIED")
      }
      registerReceiver(receiver, filter)
    }
  }

  private fun unregisterBroadcastReceiver() {
    receiver?.let {
      unregisterReceiver(it)
    }
  }

  companion object {
    /**
     * CLEAR_TOP removes any activities above an existing instance of this screen in the task
     * instead of stacking another instance on top of them.
     */
    fun newIntent(context: Context): Intent {
      return Intent(context, GPSBlockActivity::class.java).apply {
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      }
    }
  }
}
