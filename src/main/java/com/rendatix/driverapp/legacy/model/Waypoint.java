/*
 * Models one stop of an order: its role, address, customer, arrival and completion times, protocol
 * and the Task list, with statuses, counts and labels derived from them. Status comes only from
 * the arrived_at and completed_at timestamps, compared with an index. Task queries go through
 * getTasks, which returns an empty list when none are set, so loops over it run zero times instead
 * of failing. The bulk status setters check hasTasks first, and Task's own setters do the per-task
 * work. The inner StatusItems and Receipt classes carry the signature and report state and the
 * e_receipt object.
 */
package com.rendatix.driverapp.legacy.model;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.google.gson.annotations.SerializedName;
import com.rendatix.driverapp.data.model.Protocol;
import com.rendatix.driverapp.R;
import com.rendatix.driverapp.legacy.exception.WaypointHasNoTasksException;
import com.rendatix.driverapp.legacy.util.StringUtil;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

public class Waypoint implements Serializable {

  public static final String ROLE_DISTRIBUTION_CENTER = "dc";
  public static final String ROLE_RECEIPT = "ra";
  public static final String ROLE_RETURN = "rt";
  public static final String ROLE_RE_STOCK = "rs";
  public static final String CHECK_IN = "in";
  public static final String CHECK_OUT = "out";
  private static final long serialVersionUID = 3040045618769702008L;
  private long id;
  private int index;
  /**
   * A value of 0 means the event has not happened. getStatusByIndex relies on this, and any
   * positive value counts as done.
   */
  private long arrived_at = 0;
  private long completed_at = 0;
  private String role;
  private String address_formatted;
  /**
   * Starts non-null so getLocation can begin its chain here, though the nested geometry must still
   * be present.
   */
  private AddressData address_data = new AddressData();
  private Customer customer;
  @SerializedName("e_receipt")
  private Receipt receipt;
  private Protocol protocol = new Protocol();
  private List<Task> tasks;
  private String picture;
  private Report report = new Report();
  private StatusItems statusItems = new StatusItems();
  private int pickupPoint;
  private String pickupAddress;
  private String signatureLocalUrl;
  /**
   * Limited to CHECK_IN or CHECK_OUT by a source-only annotation, which lint checks but nothing
   * checks at runtime.
   */
  private @WaypointAction String arrivedLocation;
  private @WaypointAction String completedLocation;
  private boolean arrivedOffline;
  private boolean completedOffline;

  private String vicinity;
  private String city;
  private String instructions;


  @SerializedName("order_id")
  private int orderId;

  private AWSForm post_form;

  public static final int STATUS_INVALID = -1;
  public static final int STATUS_GOING = 0;
  public static final int STATUS_WAITING = 1;
  public static final int STATUS_COMPLETED = 2;
  public static final int STATUS_POINT = 3;

  /**
   * Joins vicinity and city with " - " only when both are non-empty. For example, "A" and "B" give
   * "A - B", an empty vicinity with "B" gives "B", and two empty values give "".
   */
  public String getSubAddress() {
    StringBuilder subAddress = new StringBuilder();
    subAddress.append(StringUtil.isEmpty(getVicinity()) ? "" : getVicinity());
    subAddress.append(subAddress.length() > 0 && !StringUtil.isEmpty(getCity()) ? " - " : "");
    subAddress.append(!StringUtil.isEmpty(getCity()) ? getCity() : "");

    return subAddress.toString();
  }

  @IntDef({
      STATUS_INVALID,
      STATUS_GOING,
      STATUS_WAITING,
      STATUS_COMPLETED,
      STATUS_POINT
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface WaypointStatus {
  }

  /**
   * Decides from the timestamps first and compares indexes only when both are 0. For example, with
   * index 3 and both times 0, an argument of 3 gives GOING and 4 gives POINT. Any positive
   * completed_at gives COMPLETED, and a positive arrived_at with completed_at 0 gives WAITING.
   * Only negative timestamps reach INVALID.
   */
  public @WaypointStatus int getStatusByIndex(int indexAtDelivery) {
    // has not been arrive yet
    if (getArrivedAt() == 0 && getCompletedAt() == 0) {
      // no check in/out yet. Point is going or upcoming
      if (indexAtDelivery == getIndex()) {
        // point is going
        return STATUS_GOING;
      } else {
        // point is upcoming
        return STATUS_POINT;
      }
    } else if (getCompletedAt() > 0) {
      // point is completed
      return STATUS_COMPLETED;
    } else if (getArrivedAt() > 0 && getCompletedAt() == 0) {
      // point is going but waiting customer
      return STATUS_WAITING;
    } else {
      // invalid state
      return STATUS_INVALID;
    }
  }

  /**
   * Passes the waypoint's own index, so a stop with no timestamps gives GOING here, never POINT.
   */
  public @WaypointStatus int getCurrentPointStatus() {
    return getStatusByIndex(getIndex());
  }

  public boolean isBeforeCheckIn() {
    return getStatusByIndex(getIndex()) == STATUS_GOING;
  }

  public boolean isWaiting() {
    return getStatusByIndex(getIndex()) == STATUS_WAITING;
  }

  public boolean isCD() {
    return ROLE_DISTRIBUTION_CENTER.equalsIgnoreCase(getRole());
  }

  public boolean isReceipt() {
    return ROLE_RECEIPT.equalsIgnoreCase(getRole());
  }

  /**
   * Both the return and the restock roles count as a return.
   */
  public boolean isReturn() {
    return ROLE_RETURN.equalsIgnoreCase(getRole()) || ROLE_RE_STOCK.equalsIgnoreCase(getRole());
  }

  /**
   * Matches package codes ignoring case and collects every task that has the code. Any exception,
   * such as a task without a package, is logged, and the tasks found up to that point are
   * returned.
   */
  public List<Task> hasCode(String codePackage) {
    List<Task> tasksFound = new ArrayList<>();
    try {
      for (Task task : getTasks()) {
        boolean has = false;
        for (String code : task.getPkg().getCodes()) {
          if (code != null && code.equalsIgnoreCase(codePackage)) {
            has = true;
            break;
          }
        }

        if (has) {
          tasksFound.add(task);
        }
      }
    } catch (Exception e) {
      Timber.e(e);
    }

    return tasksFound;
  }

  /**
   * This count and getPackagesCheckedSize split the tasks by isDone, so together they add up to
   * the task count.
   */
  public int getPackagesToCheckSize() {
    int count = 0;
    for (Task task : getTasks()) {
      if (!task.isDone()) {
        count++;
      }
    }
    return count;
  }

  public int getPackagesCheckedSize() {
    int count = 0;
    for (Task task : getTasks()) {
      if (task.isDone()) {
        count++;
      }
    }
    return count;
  }

  public List<Task> getPackagesToCheck() {
    List<Task> tasksChecked = new ArrayList<>();
    for (Task task : getTasks()) {
      if (!task.isDone()) {
        tasksChecked.add(task);
      }
    }
    return tasksChecked;
  }

  public List<Task> getPackagesChecked() {
    List<Task> tasksChecked = new ArrayList<>();
    for (Task task : getTasks()) {
      if (task.isDone()) {
        tasksChecked.add(task);
      }
    }
    return tasksChecked;
  }

  /**
   * Returns the first task flagged for a signature, or null if none is.
   */
  public Task getTaskFromWaypointAfterCheckCollectSignature() {
    for (Task task : getTasks()) {
      if (task.shouldCollectSignature()) {
        return task;
      }
    }

    return null;
  }

  /**
   * Skips null entries, unlike the other loops here.
   */
  public boolean hasPendingTask() {
    for (Task task : getTasks()) {
      if (task != null && !task.isDone()) {
        return true;
      }
    }

    return false;
  }

  /**
   * A task counts as pending while its protocol status is 0.
   */
  public boolean hasPendingProtocolInTasks() {
    for (Task task : getTasks()) {
      if (task.getProtocol().getStatus() == 0) {
        return true;
      }
    }

    return false;
  }

  public boolean hasPendingPackage() {
    for (Task task : getTasks()) {
      if (task.getProtocol().getStatus() == 0) {
        return true;
      }
    }

    return false;
  }

  /**
   * Returns the first task whose report says it was reported, or null if none was.
   */
  public Task getPendingReport() {
    for (Task task : getTasks()) {
      if (task.getReport().isReported()) {
        return task;
      }
    }

    return null;
  }

  /**
   * Groups tasks by recipient id, keeping list order. For example, recipients 7, 7 and 9 give {7:
   * [t1, t2], 9: [t3]}. An exception, such as a task without a package, stops the grouping and
   * returns the map built so far.
   */
  public HashMap<Integer, ArrayList<Task>> getDeliveries() {
    HashMap<Integer, ArrayList<Task>> localDeliveries = new HashMap<>();
    try {
      for (Task task : getTasks()) {
        int receiverId = task.getPkg().getRecipient().getId();

        if (localDeliveries.containsKey(receiverId)) {
          ArrayList<Task> matchingItems = localDeliveries.get(receiverId);
          matchingItems.add(task);
        } else {
          ArrayList<Task> matchingItems = new ArrayList<>();
          matchingItems.add(task);
          localDeliveries.put(receiverId, matchingItems);
        }
      }
    } catch (Exception e) {
      Timber.e(e);
    }

    return localDeliveries;
  }


  /**
   * Replaces the first task with the same id in place; if none matches, nothing changes. When no
   * list is set, getTasks returns an empty one, so the loop doesn't run.
   */
  public void updateTask(Task updatedTask) {
    try {
      for (int i = 0; i < getTasks().size(); i++) {
        if (getTasks().get(i).getId() == updatedTask.getId()) {
          getTasks().set(i, updatedTask);
          return;
        }
      }
    } catch (Exception e) {
      Timber.e(e);
    }
  }

  /**
   * Builds a text such as "(2 … e 1 …)": each part is left out when its count is 0, " e " joins
   * the two parts, and two zero counts give "()". completed_at chooses the past-tense strings, and
   * a return role swaps the delivery strings for restock ones.
   */
  public String getPackages(Context context) {
    StringBuilder subTitle = new StringBuilder();
    subTitle.append("(");
    int pickups = getPickupsNum();
    int deliveries = getDeliveriesNum();

    if (pickups > 0) {
      subTitle.append(getPackageLabel(context, (completed_at > 0) ? R.string.text_packages_to_picked_up : R.string.text_packages_to_pickup, pickups));
    }

    if (deliveries > 0) {
      if (pickups > 0) subTitle.append(" e ");
      subTitle.append(getPackageLabel(context, (isReturn() ?
          (completed_at > 0) ? R.string.text_packages_to_restocked : R.string.text_packages_to_restock :
          (completed_at > 0) ? R.string.text_packages_to_delivered : R.string.text_packages_to_delivery), deliveries));
    }
    subTitle.append(")");

    return subTitle.toString();
  }

  /**
   * Counts pickups that don't have either fail status; getDeliveriesNum does the same for
   * deliveries.
   */
  private int getPickupsNum() {
    int pickups = 0;
    for (Task t : getTasks()) {
      Log.i("TAG", "");
      if (Task.TYPE_PICKUP.equalsIgnoreCase(t.getType())
          && !Task.STATUS_FAIL.equalsIgnoreCase(t.getStatus())
          && !Task.STATUS_FAIL_RESTOCK.equalsIgnoreCase(t.getStatus())) {
        pickups++;
      }
    }

    return pickups;
  }

  private int getDeliveriesNum() {
    int deliveries = 0;
    for (Task t : getTasks()) {
      if (Task.TYPE_DELIVERY.equalsIgnoreCase(t.getType())
          && !Task.STATUS_FAIL.equalsIgnoreCase(t.getStatus())
          && !Task.STATUS_FAIL_RESTOCK.equalsIgnoreCase(t.getStatus())) {
        deliveries++;
      }
    }

    return deliveries;
  }

  /**
   * Formats the string with the count and a second label, the singular one only when the count is
   * exactly 1.
   */
  private String getPackageLabel(Context context, int stringId, int number) {
    return context.getString(stringId, number,
        context.getString((number == 1) ?
            R.string.text_package_label :
            R.string.text_packages_label));
  }

  /**
   * Gives "name - company" when both are set, only the name when the company name is empty, and ""
   * when there is no customer.
   */
  public String getClient() {
    StringBuilder clientName = new StringBuilder();
    if (getCustomer() != null) {
      clientName.append(getCustomer().getName());

      if (getCustomer().getCompany() != null && !TextUtils.isEmpty(getCustomer().getCompany().getName())) {
        if (!TextUtils.isEmpty(clientName.toString())) clientName.append(" - ");

        clientName.append(getCustomer().getCompany().getName());
      }
    }

    return clientName.toString();
  }

  public Task getTask(long taskId) {
    for (Task task : getTasks()) {
      if (task.getId() == taskId) {
        return task;
      }
    }

    return null;
  }

  /**
   * Reads the field directly, so a null and an empty list both log a WaypointHasNoTasksException
   * and return false.
   */
  public boolean hasTasks() {
    if (tasks == null || tasks.size() == 0) {
      Timber.e(new WaypointHasNoTasksException(id, index));
      return false;
    }

    return true;
  }

  /**
   * Every task receives the same otp and signature path.
   */
  public void setAllTasksSuccessful(String otp, String signaturePath) {
    if (!hasTasks()) {
      return;
    }

    for (Task task : tasks) {
      task.setSuccessStatus(otp, signaturePath);
    }
  }

  public void setAllTasksSkippedProtocol(int code) {
    if (!hasTasks()) {
      return;
    }

    for (Task task : tasks) {
      task.setSkippedProtocolStatus(code);
    }
  }

  /**
   * Collects distinct bag ids through a HashSet, so the order of the result is not the task order.
   * Tasks without a package are skipped.
   */
  public List<String> getBags() {
    HashSet<String> bagsIds = new HashSet<>();
    for (Task task : getTasks()) {
      Package pkg = task.getPkg();
      if (pkg == null) {
        continue;
      }
      bagsIds.add(pkg.getBag());
    }

    return new ArrayList<>(bagsIds);
  }

  /**
   * Tasks without a package are skipped; the others are compared by their bag id and added in list
   * order.
   */
  public List<Task> getTasksOfBag(String bag) {
    List<Task> tasks = new ArrayList<>();
    for (Task task : getTasks()) {
      Package pkg = task.getPkg();
      if (pkg == null) {
        continue;
      }

      if (pkg.getBag().equals(bag)) {
        tasks.add(task);
      }
    }

    return tasks;
  }

  /**
   * The empty list returned for null is new on each call and not stored, so anything added to it
   * is lost.
   */
  public List<Task> getTasks() {
    return tasks == null ? new ArrayList<Task>() : tasks;
  }

  public void setTasks(List<Task> tasks) {
    this.tasks = tasks;
  }

  public String getRole() {
    return role;
  }

  public void setRole(String role) {
    this.role = role;
  }

  public String getAddress_formatted() {
    return address_formatted;
  }

  public void setAddress_formatted(String address_formatted) {
    this.address_formatted = address_formatted;
  }

  public Report getReport() {
    return report;
  }

  public void setReport(Report report) {
    this.report = report;
  }


  public StatusItems getStatusItems() {
    return statusItems;
  }

  public void setStatusItems(StatusItems statusItems) {
    this.statusItems = statusItems;
  }

  public String getSignatureLocalUrl() {
    return signatureLocalUrl;
  }

  public void setSignatureLocalUrl(String signatureLocalUrl) {
    this.signatureLocalUrl = signatureLocalUrl;
  }

  @StringDef({Waypoint.CHECK_IN, Waypoint.CHECK_OUT})
  @Retention(RetentionPolicy.SOURCE)
  public @interface WaypointAction {
  }

  public Customer getCustomer() {
    return customer;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

  public AWSForm getPost_form() {
    return post_form;
  }

  public void setPost_form(AWSForm post_form) {
    this.post_form = post_form;
  }

  public Protocol getProtocol() {
    return protocol;
  }

  public void setProtocol(Protocol protocol) {
    this.protocol = protocol;
  }

  public String getPicture() {
    return picture;
  }

  public void setPicture(String picture) {
    this.picture = picture;
  }

  public int getPickupPoint() {
    return pickupPoint;
  }

  public void setPickupPoint(int pickupPoint) {
    this.pickupPoint = pickupPoint;
  }

  public String getPickupAddress() {
    return pickupAddress;
  }

  public void setPickupAddress(String pickupAddress) {
    this.pickupAddress = pickupAddress;
  }

  public Receipt getReceipt() {
    return receipt;
  }

  public void setReceipt(Receipt receipt) {
    this.receipt = receipt;
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public int getOrderId() {
    return orderId;
  }

  public void setOrderId(int orderId) {
    this.orderId = orderId;
  }

  public int getIndex() {
    return index;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public long getArrivedAt() {
    return arrived_at;
  }

  public void setArrivedAt(long arrived_at) {
    this.arrived_at = arrived_at;
  }

  public AddressData getAddress_data() {
    return address_data;
  }

  public void setAddress_data(AddressData address_data) {
    this.address_data = address_data;
  }

  public long getCompletedAt() {
    return completed_at;
  }

  public void setCompletedAt(long completed_at) {
    this.completed_at = completed_at;
  }

  public boolean isArrivedOffline() {
    return arrivedOffline;
  }

  public void setArrivedOffline(boolean arrivedOffline) {
    this.arrivedOffline = arrivedOffline;
  }

  public boolean isCompletedOffline() {
    return completedOffline;
  }

  public void setCompletedOffline(boolean completedOffline) {
    this.completedOffline = completedOffline;
  }

  public String getArrivedLocation() {
    return arrivedLocation;
  }

  public void setArrivedLocation(String arrivedLocation) {
    this.arrivedLocation = arrivedLocation;
  }

  public String getCompletedLocation() {
    return completedLocation;
  }

  public void setCompletedLocation(String completedLocation) {
    this.completedLocation = completedLocation;
  }

  /**
   * Another name for address_formatted; it shares that field with getAddress_formatted.
   */
  public String getAddress() {
    return address_formatted;
  }

  public void setAddress(String address) {
    this.address_formatted = address;
  }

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

  public String getInstructions() {
    return instructions;
  }

  public void setInstructions(String instructions) {
    this.instructions = instructions;
  }

  /**
   * Builds a Location with an empty provider name, taking latitude and longitude from the nested
   * address geometry.
   */
  public Location getLocation() {
    Location location = new Location("");
    location.setLatitude(getAddress_data().getGeometry().getLocation().getLat());
    location.setLongitude(getAddress_data().getGeometry().getLocation().getLng());

    return location;
  }

  /**
   * Holds the signature and report state of the stop; isCorpWaypointDone reads and writes the
   * isOrderChecked field.
   */
  public class StatusItems implements Serializable {
    private static final long serialVersionUID = 17775412794L;
    private String signatureName;
    private String signatureDoc;
    /**
     * No getter or setter exists, so this field is only read by toString.
     */
    private boolean signed = false;
    private String report;
    private String reportId;
    private boolean isOrderChecked = false;
    private String response;

    public boolean isCorpWaypointDone() {
      return isOrderChecked;
    }

    public void setCorpWaypointDone(boolean orderChecked) {
      isOrderChecked = orderChecked;
    }

    public String getSignatureName() {
      return signatureName;
    }

    public void setSignatureName(String signatureName) {
      this.signatureName = signatureName;
    }

    public String getSignatureDoc() {
      return signatureDoc;
    }

    public void setSignatureDoc(String signatureDoc) {
      this.signatureDoc = signatureDoc;
    }

    public String getReport() {
      return report;
    }

    public void setReport(String report) {
      this.report = report;
    }

    public String getReportId() {
      return reportId;
    }

    public void setReportId(String reportId) {
      this.reportId = reportId;
    }

    public String getResponse() {
      return response;
    }

    public void setResponse(String response) {
      this.response = response;
    }

    @Override
    public String toString() {
      return "States{" +
          "signed=" + signed +
          ", isCorpWaypointDone=" + isOrderChecked +
          ", signatureName='" + signatureName + '\'' +
          ", report='" + report + '\'' +
          ", reportId='" + reportId + '\'' +
          ", response='" + response + '\'' +
          '}';
    }
  }

  /**
   * Maps the e_receipt object, filling name from contact_name and statusCode from status_code.
   */
  public class Receipt implements Serializable {

    private static final long serialVersionUID = 1762873227;

    @SerializedName("contact_name")
    private String name;

    private String status;

    @SerializedName("status_code")
    private int statusCode;

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getStatus() {
      return status;
    }

    public void setStatus(String status) {
      this.status = status;
    }

    public int getStatusCode() {
      return statusCode;
    }

    public void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
    }

  }
}
