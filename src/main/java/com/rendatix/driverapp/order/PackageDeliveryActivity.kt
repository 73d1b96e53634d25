/*
 * Shows one package's delivery screen and lets the driver deliver it, report an incident, or skip
 * the signature step. onCreate reads a serialized Task and Order from the launching intent, takes
 * the package from the task, and fills the views from both. Each action starts a child screen for
 * a result with the same extras. onActivityResult passes the child's result straight back to this
 * screen's caller. Callers should build the intent with newIntent so both extras exist before
 * onCreate reads them.
 */
package com.rendatix.driverapp.order

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.rendatix.driver.base.data.model.PackageDeliveryInfo
import com.rendatix.driver.base.report.analytics.AnalyticsFacade
import com.rendatix.driver.base.ui.customview.instructionsview.InstructionItem
import com.rendatix.driver.base.ui.customview.instructionsview.InstructionLabel
import com.rendatix.driver.base.ui.recyclerview.instructionsview.InstructionAdapter
import com.rendatix.driver.base.ui.screen.base.BaseActivity
import com.rendatix.driver.incident.analytics.IncidentAnalyticsEvents
import com.rendatix.driver.incident.ui.incidentphone.IncidentPhoneActivity
import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.IncidentActivityOld
import com.rendatix.driverapp.legacy.activity.RequestSignatureActivity
import com.rendatix.driverapp.legacy.activity.SkipProtocolActivity
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.model.Package
import com.rendatix.driverapp.legacy.model.Task
import com.rendatix.driverapp.order.analytics.PackageDeliveryAnalyticsEvents
import com.rendatix.elke.widget.button.ElkeButton
import com.rendatix.elke.widget.extension.visible

class PackageDeliveryActivity : BaseActivity() {

    override val analyticsScreenName: PackageDeliveryAnalyticsEvents
        get() = PackageDeliveryAnalyticsEvents.PACKAGE_DELIVERY_ACTIVITY

    /**
     * Filled once by setupPackageInfoList and given to the adapter by reference, so calling that
     * method a second time would append duplicate rows.
     */
    private var listInfo = arrayListOf<InstructionItem>()

    /**
     * These three are set in onCreate before any click handler can run; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var order: Order
    lateinit var pkg: Package
    lateinit var task: Task

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields null, and the cast to a non-null type then throws, so this screen
        // cannot open without both a task and an order.
        task = intent.extras?.getSerializable(PACKAGE_DELIVERY_ACTIVITY_TASK) as Task
        order = intent.extras?.getSerializable(PACKAGE_DELIVERY_ACTIVITY_ORDER) as Order
        pkg = task.pkg
        // The layout must be inflated before any findViewById below, including those in initUi.
        setContentView(R.layout.activity_package_delivery)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        with(supportActionBar) {
            this?.setTitle(R.string.activity_package_delivery_toolbar_title)
            this?.setDisplayShowTitleEnabled(true)
        }

        // The banner is only ever made visible here; when there was no destination change it keeps
        // the layout's own visibility.
        if (pkg.isHadDestinationChange) {
            findViewById<View>(R.id.alertChangedPackage).visible()
        }

        initUi()
    }

    /**
     * Starts the arrow's current animation, then after the platform's short animation time swaps
     * in the given drawable, so the next toggle animates from the new arrow. This assumes the
     * ImageView holds an AnimatedVectorDrawable. The Boolean returned is postDelayed's result,
     * telling whether the swap was queued.
     */
    private fun toggleIcon(icon: Int): Boolean = findViewById<ImageView>(R.id.iv_arrow_activity_package_delivery)
        .let { imageView ->
            val shortAnimationDuration = imageView.context.resources.getInteger(android.R.integer.config_shortAnimTime)
            (imageView.drawable as AnimatedVectorDrawable).start()
            imageView.postDelayed(
                {
                    imageView.setImageDrawable(
                        ContextCompat.getDrawable(imageView.context, icon)
                    )
                },
                shortAnimationDuration.toLong()
            )
        }

    private fun initUi() {

        findViewById<ElkeButton>(R.id.btIncident)
            .setOnClickListener {
                when {
                    // Skippable report: let the driver choose between incident and skip
                    task.report.isCanSkip -> openDialogIncidentDriver()
                    else -> startIncident()
                }
            }

        findViewById<ElkeButton>(R.id.btDelivery)
            .setOnClickListener {
                // No origin screen is passed, so the back flag sent to the signature screen is
                // true.
                startSignature(task)
            }

        (findViewById<TextView>(R.id.txvReceiverName)).text =
            HtmlCompat.fromHtml(
                    String.format(getString(R.string.title_package_delivery), pkg.recipient.name),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
            )

        // The complement row appears only when the value is non-null and not blank.
        pkg.destination.address_complement?.let {
            if (it.isNotBlank()) {
                setAddressComplement(it)
            }
        }

        pkg.instructionsPropertiesEnum?.let {
            findViewById<InstructionLabel>(R.id.classificationTypeLabel).setProperties(it)
        }

        setupPackageInfoList()

        (findViewById<TextView>(R.id.tv_activity_package_delivery_address)).text = order.currentWaypoint.address

        // Tapping anywhere in the address container expands or collapses the address text.
        findViewById<LinearLayout>(R.id.ll_container_address).setOnClickListener { showAndHideAddress() }
    }

    /**
     * Both choices dismiss the dialog after starting their screen, so a stray second tap cannot
     * launch twice.
     */
    private fun openDialogIncidentDriver() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.houston_we_have_a_problem_pro)
        dialog.findViewById<View>(R.id.talk_to_rendatix).setOnClickListener {
            startIncident()
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.skip_protocol).setOnClickListener {
            startSkipSignature(task)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Switches only between one line and unlimited lines. For example, maxLines 1 becomes
     * Integer.MAX_VALUE with the up arrow. Any other maxLines value, such as 2 set in the layout,
     * leaves the view unchanged.
     */
    private fun showAndHideAddress() {
        with(findViewById<TextView>(R.id.tv_activity_package_delivery_address)) {
            if (maxLines == ONE_LINE) {
                maxLines = Integer.MAX_VALUE
                toggleIcon(R.drawable.ic_arrow_up_animated)
            } else if (maxLines == Integer.MAX_VALUE) {
                maxLines = ONE_LINE
                toggleIcon(R.drawable.ic_arrow_down_animated)
            }
        }
    }

    /**
     * Fills the complement into the string resource's format placeholder and reveals the text
     * view.
     */
    private fun setAddressComplement(addressComplement: String) {

        (findViewById<TextView>(R.id.txvAddressComplement)).visible()

        (findViewById<TextView>(R.id.txvAddressComplement)).text =
                String.format(
                        getString(R.string.address_complement_package_delivery),
                        addressComplement
                )
    }

    /**
     * Rows keep a fixed order: additional receivers, then observations, then the tracking key,
     * which is always added. With null receivers and blank observations, the list holds only the
     * tracking-key row.
     */
    private fun setupPackageInfoList() {

        pkg.additionalReceivers?.let { if (it.isNotBlank()) listInfo.add(InstructionItem(PackageDeliveryInfo.ADDITIONAL_RECEIVERS, it)) }
        pkg.observations?.let { if (it.isNotBlank()) listInfo.add(InstructionItem(PackageDeliveryInfo.OBSERVATIONS, it)) }

        listInfo.add(InstructionItem(PackageDeliveryInfo.TRACKING_KEY, pkg.code))

        (findViewById<RecyclerView>(R.id.rvPackageDelivery)).adapter =
                InstructionAdapter(listInfo)
    }

    /**
     * The analytics event is tracked after the incident screen has been asked to start, whether
     * the driver came from the button or the dialog.
     */
    fun startIncident() {
        Intent(this, IncidentActivityOld::class.java).let {
            it.putExtra(PACKAGE_DELIVERY_ACTIVITY_TASK, task)
            it.putExtra(PACKAGE_DELIVERY_ACTIVITY_ORDER, order)
            // The three child screens each get their own request code, but onActivityResult treats
            // all request codes alike.
            startActivityForResult(it, IncidentActivityOld.REQUEST_CODE)
        }
        AnalyticsFacade.trackEvent(
            IncidentAnalyticsEvents.OPEN_INCIDENT_PRO_BTN_CLICK
        )
    }

    /**
     * The back flag is true unless originScreen equals IncidentPhoneActivity's simple class name.
     * A null task is still put as an extra.
     */
    private fun startSignature(
        task: Task?=null,
        originScreen: String = ""
    ) {
        Intent(this, RequestSignatureActivity::class.java).let {
            it.putExtra(PACKAGE_DELIVERY_ACTIVITY_TASK, task)
            it.putExtra(PACKAGE_DELIVERY_ACTIVITY_ORDER, order)
            it.putExtra(PACKAGE_DELIVERY_ACTIVITY_BACK, !(originScreen == IncidentPhoneActivity::class.java.simpleName))
            startActivityForResult(it, RequestSignatureActivity.REQUEST_CODE)
        }
    }

    private fun startSkipSignature(
        task: Task,
        originScreen: String = ""
    ) {
        // Unlike the other two screens, this one also receives the order's current waypoint, and
        // it is started with the fixed request code 3788.
        Intent(this, SkipProtocolActivity::class.java).let {
            it.putExtra(PACKAGE_DELIVERY_ACTIVITY_ORDER, order)
            it.putExtra(PACKAGE_DELIVERY_ACTIVITY_TASK, task)
            it.putExtra(PACKAGE_DELIVERY_ACTIVITY_WAYPOINT, order.currentWaypoint)
            it.putExtra(PACKAGE_DELIVERY_ACTIVITY_BACK, !(originScreen == IncidentPhoneActivity::class.java.simpleName))
            startActivityForResult(it, 3788)
        }
    }

    /**
     * The child's result code and data are always forwarded. This screen closes for any result
     * except RESULT_CANCELED. For example, RESULT_OK returns RESULT_OK to the caller and finishes,
     * while a cancelled child leaves the driver here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode, data)
        if (resultCode != Activity.RESULT_CANCELED) {
            finish()
        }
    }

    /**
     * These extra keys are reused when this screen forwards its task and order to the child
     * screens.
     */
    companion object {

        const val PACKAGE_DELIVERY_ACTIVITY_ORDER = "order"
        const val PACKAGE_DELIVERY_ACTIVITY_TASK = "task"
        private const val PACKAGE_DELIVERY_ACTIVITY_BACK = "back"
        const val PACKAGE_DELIVERY_ACTIVITY_WAYPOINT = "waypoint"
        const val REQUEST_CODE = 8978

        /**
         * Puts the task and order under the keys that onCreate reads.
         */
        @JvmStatic
        fun newIntent(
                context: Context,
                task: Task,
                order: Order
        ): Intent = Intent(context, PackageDeliveryActivity::class.java).apply {
            putExtra(PACKAGE_DELIVERY_ACTIVITY_TASK, task)
            putExtra(PACKAGE_DELIVERY_ACTIVITY_ORDER, order)
        }

        /**
         * The collapsed line count that showAndHideAddress compares against.
         */
        private const val ONE_LINE = 1
    }
}
