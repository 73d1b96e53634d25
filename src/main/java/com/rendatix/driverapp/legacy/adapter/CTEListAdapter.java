/*
 * Shows each package of the current order as a row with its destination reference, package code,
 * company name and the letter of the waypoint that handles it. The hosting OrderProActivity
 * supplies both the inflater and the order, so each row reflects whatever order that activity
 * holds at draw time. The letter is found by scanning every task of every waypoint for the
 * package's id. View holders stored in view tags spare recycled rows repeated lookups.
 */
package com.rendatix.driverapp.legacy.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.activity.order.OrderProActivity;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Package;
import com.rendatix.driverapp.legacy.model.Task;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.util.List;

import timber.log.Timber;

/**
 * Adaptador pra listagem de CTEs
 */

public class CTEListAdapter extends ArrayAdapter<Package> {

    private OrderProActivity activity;
    private List<Package> items;

    /**
     * The context is cast to OrderProActivity, so building this adapter from any other context
     * throws ClassCastException. The given list is kept by reference and also backs the
     * ArrayAdapter.
     */
    public CTEListAdapter(Context context, int resource, int textViewResourceId, List<Package> objects) {
        super(context, resource, textViewResourceId, objects);
        this.activity = (OrderProActivity) context;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        try {
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.item_cte, parent, false);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            Package pkg = items.get(position);

            // Obtendo nome do ponto, por exemplo: A,B,C..
            String character = "-";
            Order order = activity.getOrder();
            // The scan does not stop at the first match. When several waypoints hold tasks for the
            // same package, the last one in list order sets the letter, and with no match the row
            // keeps "-".
            for (Waypoint waypoint : order.getWaypoints()) {
                for (Task t : waypoint.getTasks()) {
                    if (t.getPkg().getId() == pkg.getId()) {
                        character = StringUtil.getCharForNumber(activity, waypoint.getIndex());
                    }
                }
            }

            holder.point.setText(character);
            holder.name.setText(pkg.getDestinationRef());
            holder.code.setText(activity.getString(R.string.comp_pkg, pkg.getPackageCodeItem()));
            holder.company.setText(pkg.getCompany().getName());
        } catch (Exception e) {
            Timber.e(e);
        }

        return convertView;
    }

    public List<Package> getItems() {
        return items;
    }

    class Holder {
        TextView name, code, company, point;
        View select;

        Holder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            code = (TextView) view.findViewById(R.id.code);
            company = (TextView) view.findViewById(R.id.company);
            select = view.findViewById(R.id.button_select);
            point = (TextView) view.findViewById(R.id.point);
        }
    }

}
