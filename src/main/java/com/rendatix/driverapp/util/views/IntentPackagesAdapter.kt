/*
 * Supplies the chooser grid with one cell per ResolveInfo, showing each app's label and icon as
 * loaded through the package manager. Positions follow the list order, which
 * BottomSheetIntentDialog relies on when handling taps.
 */
package com.rendatix.driverapp.util.views

import android.content.Context
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.rendatix.driverapp.R

class IntentPackagesAdapter(
    private val context: Context,
    private val packages: List<ResolveInfo>
) : BaseAdapter() {

    override fun getCount(): Int = packages.size

    override fun getItem(position: Int): ResolveInfo {
        return packages[position]
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the package name's hash, so two entries from the same package get the
        // same id.
        return packages[position].activityInfo.packageName.hashCode().toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled cell is reused when one is given, and a new one is inflated otherwise; the
        // label and icon are set on every call, so a reused cell shows nothing from its earlier
        // position.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.layout_item_chooser, parent, false)
        view.findViewById<TextView>(R.id.itemChooserNameText).text = packages[position].loadLabel(context.packageManager)
        view.findViewById<ImageView>(R.id.itemChooserImage).setImageDrawable(packages[position].loadIcon(context.packageManager))
        return view
    }
}
