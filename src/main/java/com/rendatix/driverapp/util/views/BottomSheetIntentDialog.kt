/*
 * Shows a bottom-sheet dialog with a grid of apps and launches the one the user taps. The dialog
 * and its IntentPackagesAdapter are built on the same packages list, so a tapped grid position is
 * also an index into that list. A tap starts the app and then runs afterClickEvent; if that fails,
 * it logs the error and shows a toast. The dialog is dismissed either way.
 */
package com.rendatix.driverapp.util.views

import android.content.Context
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.GridView
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.rendatix.driverapp.R

import timber.log.Timber

class BottomSheetIntentDialog(
    context: Context,
    private val packages: List<ResolveInfo>,
    private val afterClickEvent: () -> Unit
) : BottomSheetDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_bottom_sheet_chooser)
        initialize()
    }

    override fun show() {
        super.show()
        // This runs after super.show() so the full-screen width and height apply to the window
        // once it is showing; the safe call skips sizing when there is no window.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun initialize() {
        findViewById<GridView>(R.id.gridView)!!.adapter = IntentPackagesAdapter(context, packages)
        findViewById<GridView>(R.id.gridView)!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            // The position indexes the list the adapter was built from, so it picks the same entry
            // the cell displays.
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {
                    val packageName = packages[position].activityInfo.packageName
                    // A package without a launch intent fails here and is reported as not found
                    context.startActivity(context.packageManager.getLaunchIntentForPackage(packageName)!!)
                    // This runs only if startActivity returned without throwing, so the caller is
                    // told only about a launch that went through.
                    afterClickEvent()
                } catch (e: Exception) {
                    Timber.e(e)
                    Toast.makeText(context, R.string.email_app_not_found_exception, Toast.LENGTH_LONG).show()
                } finally {
                    // The dialog closes on success and on failure alike, so a failed tap never
                    // leaves the chooser open.
                    dismiss()
                }
            }
        }
    }
}
