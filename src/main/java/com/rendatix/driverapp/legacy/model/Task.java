/*
 * Models one task of a waypoint, a pickup or a delivery, as Gson-mapped, Serializable state: its
 * type and status codes, package, protocol, report and optional charge. The status setters mark
 * the task done and write its outcome into the embedded Protocol and Report, and Waypoint applies
 * them to every task at once. setDoneWithCardCharge copies the charge into a separate record
 * stored under the task id. addTaskOnQueue serializes the task and appends its upload to a
 * WorkManager chain named after a waypoint id, so uploads for one waypoint run one after another.
 */
package com.rendatix.driverapp.legacy.model;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import com.google.gson.annotations.SerializedName;
import com.rendatix.driverapp.MainApplication;
import com.rendatix.driverapp.data.model.Protocol;
import com.rendatix.driverapp.data.worker.checkpoint.CheckpointHelperKt;
import com.rendatix.driverapp.data.worker.task.TaskHelperKt;
import com.rendatix.driverapp.legacy.charge.pagarme.PagarmeTransactionPref;
import com.rendatix.driverapp.legacy.charge.pref.ChargeStatePref;
import com.rendatix.driverapp.legacy.conn.DataMaker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class Task implements Serializable {

  private static final long serialVersionUID = 1228702008;
  /**
   * Type codes are matched ignoring case, both here and in Waypoint's package counts, so "P" and
   * "p" count the same.
   */
  public static final String TYPE_PICKUP = "p";
  public static final String TYPE_DELIVERY = "d";
  private long id;
  private String type;
  private String status;
  private AWSForm ack_form;
  @SerializedName("package")
  private Package pkg;
  private boolean usingBarcodeReader;
  /**
   * protocol and report start as empty objects, so the status setters below can write to them
   * without a null check, unless a setter later replaces them with null.
   */
  private Protocol protocol = new Protocol();
  private boolean isDone;
  private Report report = new Report();

  @SerializedName("collect_signature")
  private boolean collectSignature;

  private Charge charge;

  /**
   * Waypoint leaves tasks with either of these statuses out of its pickup and delivery counts.
   */
  public static final String STATUS_FAIL = "f";
  public static final String STATUS_FAIL_RESTOCK = "fr";

  /**
   * Marks the task done and gives its protocol status 2, storing the otp as the protocol name and
   * the signature path as its doc.
   */
  public void setSuccessStatus(String otp, String signaturePath) {
    isDone = true;
    protocol.setStatus(2);
    protocol.setName(otp);
    protocol.setDoc(signaturePath);
  }

  /**
   * A status of 2 is the value setSuccessStatus uses; here it is only logged as an exception, not
   * thrown, and the status is still applied. The report response is reset to an empty string.
   */
  public void setSkippedProtocolStatus(int status) {
    if (status == 2) {
      Timber.e(new SkippingProtocolWithSuccessStatusException(id));
    }

    isDone = true;
    protocol.setStatus(status);
    report.setResponse("");
  }

  public boolean isPickup() {
    return TYPE_PICKUP.equalsIgnoreCase(getType());
  }

  public boolean isDelivery() {
    return TYPE_DELIVERY.equalsIgnoreCase(getType());
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public AWSForm getAck_form() {
    return ack_form;
  }

  public void setAck_form(AWSForm ack_form) {
    this.ack_form = ack_form;
  }

  public Package getPkg() {
    return pkg;
  }

  public void setPkg(Package pkg) {
    this.pkg = pkg;
  }

  public boolean isUsingBarcodeReader() {
    return usingBarcodeReader;
  }

  public void setUsingBarcodeReader(boolean usingBarcodeReader) {
    this.usingBarcodeReader = usingBarcodeReader;
  }

  public Protocol getProtocol() {
    return protocol;
  }

  public void setProtocol(Protocol protocol) {
    this.protocol = protocol;
  }

  public boolean isDone() {
    return isDone;
  }

  public void setIsDone(boolean isDone) {
    this.isDone = isDone;
  }

  public Report getReport() {
    return report;
  }

  public void setReport(Report report) {
    this.report = report;
  }

  public Charge getCharge() {
    return charge;
  }

  public void setCharge(Charge charge) {
    this.charge = charge;
  }

  /**
   * A card charge of this task was paid: the charge keeps the payment's checkout and ids, and is
   * added to the charges done for the task (ChargeStatePref), which the charge screens count.
   */
  public void setDoneWithCardCharge(Context context, JSONObject checkout) {
    // A Gson round trip through JSON gives a separate Charge object, so the record stored below
    // doesn't change when this task's charge changes. charge must be set before the call, because
    // the copy is taken from it.
    Charge done = MainApplication.gson.fromJson(MainApplication.gson.toJson(charge), Charge.class);
    done.setCheckout(checkout.toString());
    done.setCheckoutSuccess(true);
    // Uses the checkout's local_transaction_id if present, otherwise its id; optString falls back
    // to its default when the key is missing.
    done.setLocalTransactionId(checkout.optString("local_transaction_id", checkout.optString("id")));
    String uuid = PagarmeTransactionPref.getCurrentTransactionUUID(context);
    // A UUID stored in PagarmeTransactionPref takes precedence. Without one, the checkout's uuid
    // key is used, then its id.
    done.setUUID(uuid != null ? uuid : checkout.optString("uuid", checkout.optString("id")));
    done.setCardBrand(checkout.optString("card_brand", null));
    done.setTimestamp(String.valueOf(System.currentTimeMillis()));
    // Only the checkout and the success flag go back onto the task's own charge; the ids, card
    // brand and timestamp stay on the stored copy.
    charge.setCheckout(done.getCheckout());
    charge.setCheckoutSuccess(true);
    ChargeStatePref.appendCharge(context, id, done);
  }

  /**
   * Queues the upload of this task with the order's task worker, after the
   * earlier uploads of its waypoint.
   */
  public static void addTaskOnQueue(Context context, Order order, Task task) {
    // The chain is named after the order's current waypoint, not looked up from the task, so the
    // caller must make that waypoint the one holding this task.
    Waypoint waypoint = order.getCurrentWaypoint();
    List<String> tasks = new ArrayList<>();
    // The task is serialized now, so changes made to it after this call are not part of the queued
    // upload.
    tasks.add(DataMaker.getSingleTask(context, task));
    // APPEND adds this worker after any unfinished work under the same name instead of replacing
    // it, which keeps the uploads of one waypoint in order.
    WorkManager.getInstance(context).beginUniqueWork(
        CheckpointHelperKt.getWorkerSequentiallyJobName(waypoint.getId()),
        ExistingWorkPolicy.APPEND,
        TaskHelperKt.newTaskWorker(order.getId(), DataMaker.getGroupedTasks(tasks))
    ).enqueue();
  }

  public boolean shouldCollectSignature() {
    return collectSignature;
  }

  public void setCollectSignature(boolean collectSignature) {
    this.collectSignature = collectSignature;
  }

  /**
   * Only built to be passed to Timber by setSkippedProtocolStatus; nothing throws it.
   */
  class SkippingProtocolWithSuccessStatusException extends Exception {
    SkippingProtocolWithSuccessStatusException(long taskId) {
      super("Trying to skip protocol and setting task " + taskId + " as successful at the same time.");
    }
  }
}
