/*
 * Shows an order-update request, filling the title and description from the UpdateOrderRequest in
 * the arguments, with string resources as fallbacks. Each action becomes a button, and a tap
 * reports the request and the chosen action to the host through UpdateOrderListener. If the host
 * does not implement that listener, setup stops after logging. When the request has no actions, a
 * single "OK" action with id 1 is shown instead.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.model.UpdateOrderRequest;
import com.rendatix.driverapp.legacy.order.UpdateOrderListener;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UpdateOrderRequestFragment extends Fragment {
    private static final String TAG = UpdateOrderRequestFragment.class.getSimpleName();
    private ScreenHolder holder;
    private UpdateOrderRequest updateOrderRequest;
    /**
     * The host activity, cast in onActivityCreated; every action button's click calls it.
     */
    private UpdateOrderListener updateOrderListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_update_order_request, container, false);

        holder = new ScreenHolder(rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A failed cast is logged and setup returns, leaving the layout's default texts and no
        // buttons.
        try {
            updateOrderListener = (UpdateOrderListener) getActivity();
        } catch (Exception e) {
            Log.e(TAG, "UpdateOrderRequestFragment requires an UpdateOrderListener.");
            return;
        }

        // The arguments must hold the request under BUNDLE_NAME; a missing entry leaves it null,
        // and every fallback is used.
        updateOrderRequest = (UpdateOrderRequest) getArguments().get(UpdateOrderRequest.BUNDLE_NAME);

        final String fallbackTitle = getActivity().getString(R.string.update_order_request_fallback_title);
        final String fallbackSubtitle = getActivity().getString(R.string.update_order_request_fallback_subtitle);
        final String fallbackDescription = getActivity().getString(R.string.update_order_request_fallback_description);

        // The subtitle always comes from its fallback resource, because the request replaces only
        // the title and the description.
        String title = fallbackTitle;
        String subtitle = fallbackSubtitle;
        String description = fallbackDescription;
        if (updateOrderRequest != null) {
            // title
            title = updateOrderRequest.getTitle();
            if (title == null || StringUtil.isEmpty(title)) {
                title = fallbackTitle;
            }

            // description
            description = updateOrderRequest.getMessage();
            if (description == null || StringUtil.isEmpty(description)) {
                description = fallbackDescription;
            }
        }

        // Each text is parsed as HTML, so markup in the request or in the resources is rendered.
        holder.title.setText(Html.fromHtml(title));
        holder.subtitle.setText(Html.fromHtml(subtitle));
        holder.description.setText(Html.fromHtml(description));

        // The subtitle is hidden when its rendered text is empty.
        if (StringUtil.isEmpty(holder.subtitle.getText().toString())) {
            holder.subtitle.setVisibility(View.GONE);
        }

        List<UpdateOrderRequest.Action> actions = new ArrayList<>();
        try {
            // A null request or a null or empty action list selects the fallback; an exception is
            // logged and leaves the empty list, so no buttons appear.
            actions = updateOrderRequest == null || updateOrderRequest.getActions() == null || updateOrderRequest.getActions().size() == 0
                ? getFallbackActions() : updateOrderRequest.getActions();
        } catch (Exception e) {
            Timber.e(e);
        }

        for (final UpdateOrderRequest.Action action : actions) {
            final TextView button = createActionButton(action);
            // A null comes from a failed button build and is skipped.
            if (button == null) {
                continue;
            }
            holder.actionsContainer.addView(button);
        }
    }

    /**
     * Builds a full-width, 50dp-tall text button with a 10dp top margin and the label in upper
     * case. The action is stored as the tag, and a click forwards the request with this action. It
     * returns null if anything throws, for example on a null label.
     */
    private TextView createActionButton(final UpdateOrderRequest.Action action) {
        try {
            TextView button = new TextView(getActivity());
            button.setText(action.getLabel().toUpperCase());
            button.setClickable(true);
            button.setTextSize(16);
            button.setTextColor(Color.WHITE);
            button.setBackgroundResource(R.drawable.shape_button_float);
            button.setGravity(Gravity.CENTER);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(50));
            params.setMargins(0,dpToPx(10),0,0);
            button.setLayoutParams(params);
            button.setTag(action);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateOrderListener.driverConfirmedUpdate(updateOrderRequest, action);
                }
            });
            return button;
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    private int dpToPx(int dp) {
        // The cast truncates: 50dp at density 1.5 gives 75px, and at density 1.33 it gives 66.5,
        // which becomes 66.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class ScreenHolder {
        private TextView title;
        private TextView subtitle;
        private TextView description;
        private ViewGroup actionsContainer;

        public ScreenHolder(View rootView) {
            title = (TextView) rootView.findViewById(R.id.fragment_update_order_request_title);
            subtitle = (TextView) rootView.findViewById(R.id.fragment_update_order_request_subtitle);
            description = (TextView) rootView.findViewById(R.id.fragment_update_order_request_description);
            actionsContainer = (ViewGroup) rootView.findViewById(R.id.fragment_update_order_request_actions_container);
        }

    }

    /**
     * Action is an inner class, so a new UpdateOrderRequest serves as its enclosing instance; the
     * list is an anonymous ArrayList subclass that holds one action.
     */
    public List<UpdateOrderRequest.Action> getFallbackActions() {
        return new ArrayList<UpdateOrderRequest.Action>() {{
           add(new UpdateOrderRequest().new Action(1, "OK"));
        }};
    }

}
