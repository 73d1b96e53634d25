/*
 * Shows the packages of one pickup bag as a list, with a title, a package count and per-row action
 * buttons. A host creates the fragment through newInstance with a bag id. onCreateView builds the
 * list, and onActivityCreated then loads the current order from UserPref, takes that bag's tasks
 * from the order's current waypoint and binds them through the inner adapter. Fragment and adapter
 * share the order field. Row clicks go to pickupInterface, which the host sets; while it is null
 * the clicks do nothing.
 */
package com.rendatix.driverapp.legacy.fragment.pro

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.rendatix.driverapp.R
import com.rendatix.driverapp.legacy.activity.order.PickupInterface
import com.rendatix.driverapp.legacy.model.Order
import com.rendatix.driverapp.legacy.model.Task
import com.rendatix.driverapp.legacy.pref.UserPref

import timber.log.Timber

class PickupPackageListFragment : Fragment() {

    var listView: AbsListView? = null
    var adapter: PackagesListAdapter? = null

    var pickupInterface: PickupInterface? = null
    /**
     * Given in dp and converted to pixels for the screen density when applied; at density 2.0 it
     * gives 8px.
     */
    private val HEADER_ELEVATION = 4f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_package_list, container, false)

        listView = v.findViewById(R.id.fragment_package_list_listview) as AbsListView

        // The list shows this view in place of rows whenever the adapter has no items, for example
        // a bag with no tasks.
        listView!!.emptyView = v.findViewById(android.R.id.empty)

        val header = v!!.findViewById(R.id.fragment_package_list_title_container) as ViewGroup
        header.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, HEADER_ELEVATION, resources.displayMetrics)

        return v
    }

    /**
     * Set in onActivityCreated; the adapter reads it with order!!, so rows must not be bound
     * before that call.
     */
    var order: Order? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so listView is already set when the adapter is attached
        // below.
        order = UserPref.getCurrentOrder(getActivity())

        // Reads the id stored by newInstance; a fragment created without those arguments fails
        // here.
        val bagId = arguments.getString("bagId")
        val tasks = order!!.currentWaypoint.getTasksOfBag(bagId)
        adapter = PackagesListAdapter(activity, R.layout.item_package_in_bag, tasks)
        listView!!.adapter = adapter

        (view!!.findViewById(R.id.fragment_package_list_title) as TextView).text = "SACA $bagId"

        val numPackages = view!!.findViewById(R.id.fragment_package_list_num_packages) as TextView
        val numPackagesValue = tasks.size
        // Picks the singular word only for exactly one: 1 gives "1 pacote", while 0 or 3 give "0
        // pacotes" and "3 pacotes".
        if (numPackagesValue == 1) {
            numPackages.text = numPackagesValue.toString() + " pacote"
        } else {
            numPackages.text = numPackagesValue.toString() + " pacotes"
        }

    }

    inner class PackagesListAdapter(context: Context, var layoutResourceId: Int, var tasks: List<Task>) : ArrayAdapter<Task>(context, layoutResourceId, tasks) {

        private val successDrawable = context.resources.getDrawable(R.drawable.task_success);
        private val alertDrawable = context.resources.getDrawable(R.drawable.task_alert);

        private val DELIVERY_WAYPOINT_NOT_FOUND = -1
        /**
         * Returns the index field of the first waypoint after the first one that holds a task for
         * the same package id. That value is not the list position. For a package found in the
         * third waypoint with index 7, it returns 7. Without a match it returns -1.
         */
        private fun getDeliveryWaypointIndex(pickupTask: Task): Int {
            // Skip the first waypoint and search the remaining ones for this package
            val waypoints = order!!.waypoints
            // subList(1, size) throws on an empty waypoint list; in getView that exception is
            // caught and logged.
            val deliveryWaypoints = waypoints.subList(1, waypoints.size)
            val packageId = pickupTask.pkg.id
            for (waypoint in deliveryWaypoints) {
                for (task in waypoint.tasks) {
                    if (task.pkg.id == packageId) {
                        return waypoint.index
                    }
                }
            }
            return DELIVERY_WAYPOINT_NOT_FOUND
        }

        /**
         * Recycles convertView and keeps its looked-up child views in a Holder stored in the
         * view's tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var row = convertView
            var holder: Holder? = null
            try {
                if (row == null) {
                    row = activity.layoutInflater.inflate(layoutResourceId, parent, false)
                    holder = Holder(row)
                    row.tag = holder
                } else {
                    holder = row.tag as Holder
                }

                val task = tasks[position]

                val deliveryWaypointIndex = getDeliveryWaypointIndex(task)
                if (deliveryWaypointIndex != DELIVERY_WAYPOINT_NOT_FOUND) {
                    holder.deliveryOrder.text = deliveryWaypointIndex.toString()
                }

                holder.name.text = task.pkg.recipient?.name
                holder.code.text = getString(R.string.comp_pkg, task.pkg.packageCodeItem)
                holder.company.text = task.pkg.company.name

                // The listeners are set again on every bind so that a recycled row acts on the
                // task now shown, not on the one it showed before.
                holder.report.setOnClickListener { pickupInterface?.startReportingFragment(task) }
                holder.check.setOnClickListener { pickupInterface?.checkPackage(task) }
                holder.undo.setOnClickListener { pickupInterface?.undoCheck(task) }

                // Done tasks show only undo plus a status icon and text. Pending tasks show report
                // and check and hide the status.
                if (task.isDone) {
                    holder.report.visibility = View.GONE
                    holder.check.visibility = View.GONE
                    holder.undo.visibility = View.VISIBLE
                    val success = task.protocol.isSuccess
                    holder.statusIcon.setImageDrawable(if (success) successDrawable else alertDrawable)
                    holder.statusContainer.visibility = View.VISIBLE
                    // The status label comes from the order's mapping of the task's protocol
                    // status.
                    holder.statusText.text = order!!.getAckValue(task.protocol.status)
                } else {
                    holder.report.visibility = View.VISIBLE
                    holder.check.visibility = View.VISIBLE
                    holder.undo.visibility = View.GONE
                    holder.statusContainer.visibility = View.GONE
                }

            } catch (e: Exception) {
                // Any failure while binding is logged, and the row is still returned, possibly
                // only partly filled.
                Timber.e(e)
            }
            return row!!
        }

        /**
         * Looks up each child view once per inflated row, so recycled rows skip findViewById.
         */
        inner class Holder(rowView: View) {
            var deliveryOrder: TextView = rowView.findViewById(R.id.package_in_bag_delivery_order) as TextView
            var name: TextView = rowView.findViewById(R.id.package_in_bag_name) as TextView
            var code: TextView = rowView.findViewById(R.id.package_in_bag_code) as TextView
            var company: TextView = rowView.findViewById(R.id.package_in_bag_company) as TextView
            var report: View = rowView.findViewById(R.id.package_in_bag_button_report)
            var check: View = rowView.findViewById(R.id.package_in_bag_button_check)
            var undo: View = rowView.findViewById(R.id.package_in_bag_button_undo)
            var statusContainer: View = rowView.findViewById(R.id.package_in_bag_status_container)
            var statusIcon: ImageView = rowView.findViewById(R.id.package_in_bag_status_icon) as ImageView
            var statusText: TextView = rowView.findViewById(R.id.package_in_bag_status_text) as TextView
        }
    }

    companion object {
        fun newInstance(bagId: String): PickupPackageListFragment {
            val fragment = PickupPackageListFragment()
            val b = Bundle()
            // Stored as a Serializable under "bagId". getString in onActivityCreated still returns
            // it, because the stored value is a String.
            b.putSerializable("bagId", bagId)
            fragment.setArguments(b)
            return fragment
        }
    }

}
