/*
 * Shows the order's current waypoint on a map together with the driver's live position, and offers
 * a button that opens the destination in any app that handles geo URIs. The host activity supplies
 * the order, and a broadcast receiver registered in onCreateView refreshes the address text on
 * order updates and toggles a connectivity banner. Drawing starts once onMapReady installs a
 * location listener. While reloadMap is true, each fix rebuilds every overlay through initMap and
 * initRouteTask; initRouteTask then sets reloadMap to false, so later fixes only move the driver
 * marker until setReloadMap(true) asks for a full redraw.
 */
package com.rendatix.driverapp.legacy.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.base.BaseOrderActivity;
import com.rendatix.driverapp.legacy.model.Alert;
import com.rendatix.driverapp.legacy.model.Geofence;
import com.rendatix.driverapp.legacy.model.Order;
import com.rendatix.driverapp.legacy.model.Waypoint;
import com.rendatix.driverapp.legacy.util.BuildUtil;
import com.rendatix.driverapp.legacy.util.MapUtil;

import timber.log.Timber;

public class OrderMapFragment extends Fragment implements OnMapReadyCallback {

    private static final String TAG = OrderMapFragment.class.getSimpleName();
    private static final String APP_WAZE = "com.waze";
    private static final String APP_GOOGLE_MAPS = "com.google.android.apps.maps";
    /**
     * Package-visible; it is replaced from the activity whenever an order-update broadcast
     * arrives, and initMap and getDestinationPosition read whatever it holds when they run.
     */
    Order order;
    private GoogleMap map;
    private LatLng fromPosition;
    private LatLng toPosition;
    private ScreenHolder holder;
    /**
     * These option objects are reused across redraws: initMap overwrites their positions and
     * icons, and initRouteTask adds markers from them after clearing the map.
     */
    private MarkerOptions markerOptionsFrom = new MarkerOptions();
    private MarkerOptions markerOptionsTo = new MarkerOptions();
    private MarkerOptions markerOptionsDriver = new MarkerOptions();
    /**
     * initMap reconfigures this only when the order's geofence is enabled; initRouteTask adds
     * whatever it currently holds.
     */
    private CircleOptions geofenceCircleOptions = new CircleOptions();
    /**
     * This is the only marker kept as a handle, so that fixes after the first draw can move it
     * without clearing the map.
     */
    private Marker markerDriver;
    private BaseOrderActivity activity;
    /**
     * The most recent fix; the my-location button uses it to rebuild and reframe the map.
     */
    private Location lastLocation;
    /**
     * True means the next location fix performs a full redraw.
     */
    private boolean reloadMap = true;
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The alert extra is checked independently of the action, so any received intent that
            // carries an internet alert updates the banner.
            Alert alert = (Alert) intent.getSerializableExtra("alert");
            if (alert != null && alert.getAction().equals("com.rendatix.alert.INTERNET")) {
                if (alert.getStatus()) {
                    holder.alertView.setVisibility(View.GONE);
                } else {
                    holder.alertView.setVisibility(View.VISIBLE);
                }
            }
            if (intent.getAction().equals("com.rendatix.update.ORDER_UPDATED")) {
                // The address text is refreshed here, but the map overlays are redrawn only on the
                // next fix if reloadMap is true.
                order = activity.getOrder();
                setScreenHolder();
            }
        }
    };

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the host is a BaseOrderActivity.
        this.activity = ((BaseOrderActivity) activity);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_map, container, false);
        // This relies on onAttach having already set activity.
        order = activity.getOrder();
        holder = new ScreenHolder(view);
        registerReceiver();
        return view;
    }

    public void setReloadMap(boolean reloadMap) {
        this.reloadMap = reloadMap;
    }

    /**
     * Register the receiver of the screen
     */
    private void registerReceiver() {
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.rendatix.alert.INTERNET");
            filter.addAction("com.rendatix.update.ORDER_UPDATED");
            activity.registerReceiver(receiver, filter);
        }
    }

    /**
     * Unregister the receiver of the screen
     */
    private void unregisterReceiver() {
        if (receiver != null) {
            activity.unregisterReceiver(receiver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setScreenHolder();

        // Start map
        SupportMapFragment mapFragment =
                (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously, so map stays null until onMapReady runs.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        googleMap.setTrafficEnabled(false);
        googleMap.setMyLocationEnabled(true);

        MapStyleOptions style = MapStyleOptions.loadRawResourceStyle(getActivity(), R.raw.main_map_style);
        googleMap.setMapStyle(style);

        googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                // The first fix, or the first one after setReloadMap(true), rebuilds everything
                // and frames the camera. Later fixes only reposition the driver marker.
                if (reloadMap) {
                    Log.i(TAG, "init map");
                    initMap(latLng);
                } else {
                    if (markerDriver != null) {
                        markerDriver.setPosition(latLng);
                    } else if (!BuildUtil.isProduction()) {
                        activity.showMessage("MARKER NULL - CREATE IT");
                    }
                }
                lastLocation = location;
            }
        });

        googleMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                if (lastLocation != null) {
                    LatLng latLng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                    // Returning true consumes the click, so the map's default recentring does not
                    // also run. With no fix yet, returning false leaves the default behaviour in
                    // place.
                    initMap(latLng);
                    return true;
                }
                return false;
            }
        });

        this.map = googleMap;
    }

    private void setScreenHolder() {
        // This assumes the order has a current waypoint, because its address is read without a
        // null check.
        holder.addressCurrentPoint.setText(order.getCurrentWaypoint().getAddress_formatted());

        holder.buttonNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNavigation();
            }
        });

        // Config alert
        holder.alertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getAlertChecker().showDialog("com.rendatix.alert.INTERNET");
            }
        });
    }

    /**
     * Clears all overlays, redraws them from the reused options while keeping a handle to the
     * driver marker, then frames both points. map must be non-null, which holds only after
     * onMapReady.
     */
    private void initRouteTask() {
        reloadMap = false;
        map.clear();
        map.addMarker(markerOptionsFrom);
        map.addMarker(markerOptionsTo);
        markerDriver = map.addMarker(markerOptionsDriver);
        // Adding the circle is wrapped separately, so a failure there is logged and the camera
        // still moves.
        try {
            if (geofenceCircleOptions != null) {
                map.addCircle(geofenceCircleOptions);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        moveCamera(fromPosition, toPosition);
    }

    /**
     * Builds the from point from the given fix and the to point from the current waypoint, then
     * configures the options before redrawing. If an exception is raised before initRouteTask
     * runs, it is logged and reloadMap stays true, so the next fix tries again.
     */
    private void initMap(final LatLng from) {
        try {
            Waypoint waypoint = order.getCurrentWaypoint();
            int index = waypoint.getIndex();
            fromPosition = from;
            toPosition = getDestinationPosition(waypoint);
            markerOptionsFrom.position(fromPosition);
            // The start marker uses a transparent pixel, so only the driver marker is visible at
            // that spot.
            markerOptionsFrom.icon(BitmapDescriptorFactory.fromResource(R.drawable.pixel_transparent));
            markerOptionsTo.position(toPosition);
            markerOptionsTo.icon(BitmapDescriptorFactory.fromResource(getMarker(index)));
            markerOptionsDriver.position(fromPosition);

            Geofence geofence = order.getGeofence();
            if (geofence != null && geofence.isAndroidGeofenceEnabled()) {
                // CircleOptions radius is in metres. A fill alpha of 64 out of 255 gives a green
                // tint that is about 25% opaque.
                geofenceCircleOptions
                        .center(toPosition)
                        .radius(geofence.getBlockDistanceThreshold())
                        .strokeColor(Color.BLACK)
                        .fillColor(Color.argb(64, 0, 255, 0))
                        .strokeWidth(1);
            }
            initRouteTask();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * A null argument falls back to the order's current waypoint; startNavigation relies on this.
     */
    private LatLng getDestinationPosition(Waypoint waypoint) {
        if (waypoint == null) {
            waypoint = order.getCurrentWaypoint();
        }
        return new LatLng(waypoint.getAddress_data().getGeometry().getLocation().getLat(),
                waypoint.getAddress_data().getGeometry().getLocation().getLng());
    }

    /**
     * Fits both points within the padding dimension, then recentres on the middle of the bounds
     * and zooms out by 1.5 levels from the fitted zoom; for example, a fitted zoom of 14 becomes
     * 12.5. The isAdded check guards getResources. Any exception is logged and the camera is left
     * as it is.
     */
    private void moveCamera(LatLng from, LatLng to) {
        try {
            if (isAdded()) {
                // The two corners come from MapUtil, computed from the pair of points.
                LatLngBounds bounds = new LatLngBounds(
                        MapUtil.getSWBounds(from, to),
                        MapUtil.getNEBounds(from, to));
                map.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(bounds,
                                getResources().getDimensionPixelSize(R.dimen.map_bounds_padding)));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(bounds.getCenter(),
                        map.getCameraPosition().zoom - 1.5f));
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void startNavigation() {
        LatLng point = getDestinationPosition(null);
        // For a point at (-23.5, -46.6), this builds "geo:-23.5,-46.6?q=-23.5,-46.6"; the q part
        // asks the handling app to pin those coordinates.
        String uri = "geo:" + point.latitude + "," + point.longitude
                + "?q=" + point.latitude + "," + point.longitude;
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * Indices 0 to 8 map to markers a to i, so index 2 gives ic_marker_c. Any other value,
     * including a negative one, gives the default marker.
     */
    private int getMarker(int identifier) {
        switch (identifier) {
            case 0:
                return R.drawable.ic_marker_a;
            case 1:
                return R.drawable.ic_marker_b;
            case 2:
                return R.drawable.ic_marker_c;
            case 3:
                return R.drawable.ic_marker_d;
            case 4:
                return R.drawable.ic_marker_e;
            case 5:
                return R.drawable.ic_marker_f;
            case 6:
                return R.drawable.ic_marker_g;
            case 7:
                return R.drawable.ic_marker_h;
            case 8:
                return R.drawable.ic_marker_i;
            default:
                return R.drawable.ic_marker_default;
        }
    }

    /**
     * Looks up the views once per inflated layout so later updates do not search the view tree
     * again.
     */
    private class ScreenHolder {

        private TextView addressCurrentPoint;
        private View buttonNavigate;
        private View alertView;

        public ScreenHolder(View view) {
            buttonNavigate = view.findViewById(R.id.button_navigate);
            alertView = view.findViewById(R.id.alert);
            addressCurrentPoint = (TextView) view.findViewById(R.id.address_current_point);
        }

    }

}
