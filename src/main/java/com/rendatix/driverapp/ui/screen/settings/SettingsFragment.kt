/*
 * Shows the driver settings screen and hands all loading logic to a SettingsPresenter created in
 * onViewCreated. The presenter calls back through SettingsView to switch the screen between a
 * loading spinner, an error text and the item list, and to show or hide the products row. Taps on
 * the products and diagnostics rows open their activities, and a tap on the error text asks the
 * presenter to load again. The presenter is unbound in onDestroyView, so it never outlives the
 * views it updates.
 */
package com.rendatix.driverapp.ui.screen.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.rendatix.driverapp.R
import com.rendatix.driverapp.data.apollo.Apollo
import com.rendatix.driverapp.legacy.base.BaseActivity
import com.rendatix.driverapp.ui.screen.diagnostic.DiagnosticActivity
import com.rendatix.driverapp.ui.screen.settings.orders.OrderSettingsActivity

class SettingsFragment : Fragment(), SettingsPresenter.SettingsView, View.OnClickListener {
    private lateinit var baseActivity: BaseActivity
    // View Elements
    private lateinit var productsItem: TextView
    private lateinit var diagnosticsItem: TextView
    private lateinit var settingsItems: LinearLayout
    private lateinit var settingsLoading: ProgressBar
    private lateinit var settingsError: TextView
    // Others
    private lateinit var presenter: SettingsPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a BaseActivity; the stored
        // reference is used for the action bar and as the Intent context.
        baseActivity = context as BaseActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productsItem = view.findViewById(R.id.settingsProductsItem)
        diagnosticsItem = view.findViewById(R.id.settingsDiagnosticsItem)
        settingsItems = view.findViewById(R.id.settingsItems)
        settingsLoading = view.findViewById(R.id.settingsLoading)
        settingsError = view.findViewById(R.id.settingsError)

        productsItem.setOnClickListener(this)
        diagnosticsItem.setOnClickListener(this)
        settingsError.setOnClickListener(this)

        // The presenter is built only after every view field is assigned, because its callbacks
        // write to these lateinit fields. The context is non-null here because the fragment is
        // attached.
        val apollo = Apollo(context!!)
        presenter = SettingsPresenter(apollo, context!!, this)
        presenter.onBind()
    }

    override fun onDestroyView() {
        // Unbinding first cancels the presenter's coroutines and the pending query, so no later
        // callback touches views of a destroyed layout.
        presenter.onUnbind()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //Actionbar
        val actionBar = baseActivity.supportActionBar
        if (actionBar != null) {
            actionBar.title = getString(R.string.drawer_menu_config)
            actionBar.subtitle = ""
        }
        setHasOptionsMenu(false)
    }

    override fun onClick(view: View) {
        // The clicked view is matched against the three listened views; any other view is ignored.
        when (view) {
            productsItem -> openProductsScreen()
            diagnosticsItem -> openDiagnosticsScreen()
            // The error text doubles as a retry button; loadDriverNode drops any earlier request
            // before starting a new one.
            settingsError -> presenter.loadDriverNode()
        }
    }

    /**
     * Each of the three state methods makes exactly one of loading, error and items visible and
     * hides the other two.
     */
    override fun showLoading () {
        // The presenter posts these calls from coroutines, so they can arrive after the fragment
        // is removed; the isAdded check skips them then.
        if (isAdded) {
            settingsLoading.visibility = View.VISIBLE
            settingsError.visibility = View.GONE
            settingsItems.visibility = View.GONE
        }
    }

    override fun showError () {
        if (isAdded) {
            settingsError.visibility = View.VISIBLE
            settingsLoading.visibility = View.GONE
            settingsItems.visibility = View.GONE
        }
    }

    override fun showItems () {
        if (isAdded) {
            settingsItems.visibility = View.VISIBLE
            settingsLoading.visibility = View.GONE
            settingsError.visibility = View.GONE
        }
    }

    /**
     * Only the products row changes here, apart from the loading, error and items states.
     */
    override fun showProductsItem () {
        if (isAdded) {
            productsItem.visibility = View.VISIBLE
        }
    }

    override fun hideProductsItem () {
        if (isAdded) {
            productsItem.visibility = View.GONE
        }
    }

    override fun openProductsScreen () {
        startActivity(Intent(baseActivity as Context, OrderSettingsActivity::class.java))
    }

    override fun openDiagnosticsScreen () {
        startActivity(Intent(baseActivity as Context, DiagnosticActivity::class.java))
    }

    companion object {
        @JvmStatic fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }
}
