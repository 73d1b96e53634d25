/*
 * Holds one delivery offer as a serializable value object, filled by Gson from JSON and passed
 * between components through Java serialization. Plain getters and setters carry the flags,
 * timing, pricing and route data. A few methods build display text: the distance in kilometres
 * with a comma decimal, a place label for each stop, and a parenthesised count of pickups and
 * deliveries taken from string resources. The inner classes Point and Location are non-static, so
 * each instance is tied to an enclosing OrderOffer.
 */
package com.rendatix.driverapp.legacy.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderOffer implements Serializable {

	/**
	 * Changing this value makes offers serialized under the old value fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long	serialVersionUID	= 5178622475556241393L;

	/**
	 * Gson reads and writes this field under the JSON key "pk"; fields without an annotation use
	 * their Java name.
	 */
	@SerializedName("pk")
	private int					id;
	private boolean				isPro;
	private boolean				isRetail;
	private boolean				isFood;
	private int estimated;

	private boolean				hasPay;
	private boolean				hasCardCharge;
	private boolean				hasMoneyCharge;

	private int					originalEta;

	private int					sloMode;

	private long				expiresOn;
	private long				distance;

	/**
	 * Starts as an empty list, so getPackages returns a non-null list until setPackages replaces
	 * it; waypoints follows the same rule.
	 */
	private List<Point>			packages			= new ArrayList<>();
	private List<String>		waypoints			= new ArrayList<>();

	private Pricing				pricing;

	/**
	 * Kept apart from hasCardCharge and hasMoneyCharge; only hasCharge reads it and only setCharge
	 * writes it.
	 */
	private boolean has_charge;

	private Location originPosition;
	private OfferProductType productType;

	private String _code;

	private String resourceUri;

	private String productVersion;

	private boolean newOffer;

	public String getProductVersion() {
		return productVersion;
	}

	public void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String get_code() {
		return _code;
	}

	public void set_code(String _code) {
		this._code = _code;
	}

	public String getResourceUri() {
		return resourceUri;
	}

	public void setResourceUri(String resourceUri) {
		this.resourceUri = resourceUri;
	}

	public int getOriginalEta() {
		return originalEta;
	}

	/**
	 * Passes the raw originalEta unchanged to StringUtil.convertSecondsToHourMinutes; no
	 * conversion is done here.
	 */
	public String getTimeInMinutes() {
		return StringUtil.convertSecondsToHourMinutes(originalEta);
	}

	public void setOriginalEta(int originalEta) {
		this.originalEta = originalEta;
	}

	public long getDistance() {
		return distance;
	}

	public OfferProductType getProductType() {
		return productType;
	}

	public void setProductType(OfferProductType productType) {
		this.productType = productType;
	}

	/**
	 * Writes the same field as setIsPro; setRetail and setFood mirror setIsRetail and setIsFood in
	 * the same way.
	 */
	public void setPro(boolean pro) {
		isPro = pro;
	}

	public void setRetail(boolean retail) {
		isRetail = retail;
	}

	public void setFood(boolean food) {
		isFood = food;
	}

	/**
	 * Divides by 1000 and keeps one decimal, then swaps the dot for a comma, so 1500 gives "1.5"
	 * and then "1,5". A distance of zero or below returns an empty string. String.format uses the
	 * default locale, so where that locale already writes a comma the replace changes nothing.
	 */
	public String getDistanceFormatted() {
		String dis = "";
		if (distance > 0) {
			try {
				dis = String.format("%.1f", (float) distance / 1000).replace(".", ",");
			} catch (Exception e) {
				dis = "";
			}
		}

		return dis;
	}

	public int getSloMode() {
		return sloMode;
	}

	public void setSloMode(int sloMode) {
		this.sloMode = sloMode;
	}

	public boolean isPro() {
		return isPro;
	}

	public void setIsPro(boolean isPro) {
		this.isPro = isPro;
	}

	public boolean isRetail() {
		return isRetail;
	}

	public void setIsRetail(boolean isRetail) {
		this.isRetail = isRetail;
	}

	public boolean isFood() {
		return isFood;
	}

	public void setIsFood(boolean isFood) {
		this.isFood = isFood;
	}

	public boolean hasPay() {
		return hasPay;
	}

	public void setHasPay(boolean hasPay) {
		this.hasPay = hasPay;
	}

	public boolean hasCardCharge() {
		return hasCardCharge;
	}

	public void setHasCardCharge( boolean hasCardCharge) {
		this.hasCardCharge = hasCardCharge;
	}

	public boolean hasMoneyCharge() {
		return hasMoneyCharge;
	}

	public void setHasMoneyCharge( boolean hasMoneyCharge) {
		this.hasMoneyCharge = hasMoneyCharge;
	}

	public int getEstimated() {
		return estimated;
	}

	public void setEstimated(int estimated) {
		this.estimated = estimated;
	}

	public long getExpiresOn() {
		return expiresOn;
	}

	public void setExpiresOn(long expiresOn) {
		this.expiresOn = expiresOn;
	}

	public void setDistance(long distance) {
		this.distance = distance;
	}

	public List<String> getWaypoints() {
		return waypoints;
	}

	public void setWaypoints(List<String> waypoints) {
		this.waypoints = waypoints;
	}

	public Pricing getPricing() {
		return pricing;
	}

	public void setPricing(Pricing pricing) {
		this.pricing = pricing;
	}

	public boolean hasCharge() {
		return has_charge;
	}

	public void setCharge(boolean charge) {
		this.has_charge = charge;
	}

	public Location getOriginPosition() {
		return originPosition;
	}

	public void setOriginPosition(Location originPosition) {
		this.originPosition = originPosition;
	}

	public List<Point> getPackages() {
		return packages;
	}

	public void setPackages(List<Point> packages) {
		this.packages = packages;
	}

	public boolean isNewOffer() {
		return newOffer;
	}

	public void setNewOffer(boolean newOffer) {
		this.newOffer = newOffer;
	}

	/**
	 * One stop of the offer; the Gson keys p, d, v and c map to pickups, deliveries, vicinity and
	 * city.
	 */
	public class Point implements Serializable {
		private static final long	serialVersionUID	= 12370408L;

		@SerializedName("p")
		private int					pickups;

		@SerializedName("d")
		private int					deliveries;

		@SerializedName("v")
		private String					vicinity;

		@SerializedName("c")
		private String					city;

		public String getVicinity() {
			return vicinity;
		}

		public void setVicinity(String vicinity) {
			this.vicinity = vicinity;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public int getPickups() {
			return pickups;
		}

		public void setPickups(int pickups) {
			this.pickups = pickups;
		}

		public int getDeliveries() {
			return deliveries;
		}

		public void setDeliveries(int deliveries) {
			this.deliveries = deliveries;
		}

		/**
		 * Joins vicinity and city with ", " when both are non-empty, and otherwise returns
		 * whichever one is set, or "" when neither is. TextUtils.isEmpty treats null and "" alike.
		 */
		public String getLabel() {
			StringBuilder sb = new StringBuilder();

			if (!TextUtils.isEmpty(getVicinity())) {
				sb.append(getVicinity());
				if (!TextUtils.isEmpty(getCity())) {
					sb.append(", ");
					sb.append(getCity());
				}
			}else if (!TextUtils.isEmpty(getCity())) {
				sb.append(getCity());
			}
			return sb.toString();
		}

		/**
		 * Wraps the pickup and delivery phrases in parentheses. A count of 1 uses the singular
		 * package label and a count above 1 uses the plural label. A count of zero or below adds
		 * nothing, so zero pickups and zero deliveries give "()".
		 */
		public String getPackages(Context context) {
			StringBuilder sb = new StringBuilder();
			sb.append("(");
			if (getPickups() == 1) {
				sb.append(context.getString(R.string.text_packages_to_pickup, 1, context.getString(R.string.text_package_label)));
			} else if (getPickups() > 1) {
				sb.append(context.getString(R.string.text_packages_to_pickup, getPickups(), context.getString(R.string.text_packages_label)));
			}
			if (getDeliveries() > 0) {
				if (getPickups() > 0) {
					// The joiner is added only when a pickup phrase was written; for example, 2
					// pickups and 1 delivery give "(" + pickup text for 2 + " e " + delivery text
					// for 1 + ")".
					sb.append(" e ");
				}
				if (getDeliveries() == 1) {
					sb.append(context.getString(R.string.text_packages_to_delivery, 1, context.getString(R.string.text_package_label)));
				} else {
					sb.append(context.getString(R.string.text_packages_to_delivery, getDeliveries(), context.getString(R.string.text_packages_label)));
				}
			}
			sb.append(")");

			return sb.toString();
		}
	}

	/**
	 * Coordinate pair used for originPosition; lat and lng are stored without any range check.
	 */
	public class Location implements Serializable {
		private static final long	serialVersionUID	= 1237045618702008L;

		private double				lat;
		private double				lng;

		public double getLat() {
			return lat;
		}

		public void setLat(double value) {
			this.lat = value;
		}

		public double getLng() {
			return lng;
		}

		public void setLng(double value) {
			this.lng = value;
		}
	}
}
