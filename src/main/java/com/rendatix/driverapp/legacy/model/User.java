/*
 * Holds the signed-in user's profile as Gson-mapped, Serializable data: name, contact and company
 * fields, transport type, gateway, profile image URLs and feature flags. Fields without
 * @SerializedName take their JSON keys from their own names, which is why many use underscores,
 * while the annotated ones map differently named keys. The class only stores values and has no
 * logic of its own.
 */
package com.rendatix.driverapp.legacy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {
  private static final long serialVersionUID = 5408231867374524634L;
  private int id;
  private String full_name;
  private String first_name;
  private String last_name;
  private String email;
  /**
   * An int, so a missing key leaves it at 0, the same as a code of 0.
   */
  private int mobile_1_verification_code;
  private String mobile_1;
  private String mobile_2;
  private String cnpj;
  /**
   * Read through getTransportType; no setter exists, so it only changes through deserialization.
   */
  private int transport_type;

  /**
   * Filled from the JSON key current_gateway, so the field name and the key differ.
   */
  @SerializedName("current_gateway")
  private int gateway;

  /**
   * A boxed Boolean stays null when the key is absent; callers must check for null before unboxing
   * the result of isOnNewPackageDeliveryFlow.
   */
  @SerializedName("is_on_new_package_delivery_flow")
  private Boolean isOnNewPackageDeliveryFlow;

  /**
   * Public and also reachable through getImages and setImages; it is null if photo_urls is
   * missing.
   */
  @SerializedName("photo_urls")
  public UrlsImage images;

  private long created;

  /**
   * Primitive flags default to false when their keys are absent, so a missing key reads as a
   * disabled daily report and an enabled rest position.
   */
  @SerializedName("enable_daily_report")
  private boolean enableDailyReport;

  @SerializedName("disable_rest_position")
  private boolean disableRestPosition;

  @SerializedName("rendatix_phone")
  private String rendatixPhone;

  public String getRendatixPhone() {
    return rendatixPhone;
  }

  public void setRendatixPhone(String rendatixPhone) {
    this.rendatixPhone = rendatixPhone;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getMobile_1_verification_code() {
    return mobile_1_verification_code;
  }

  public void setMobile_1_verification_code(int mobile_1_verification_code) {
    this.mobile_1_verification_code = mobile_1_verification_code;
  }

  public long getCreated() {
    return created;
  }

  public void setCreated(long created) {
    this.created = created;
  }

  public String getFull_name() {
    return full_name;
  }

  public void setFull_name(String full_name) {
    this.full_name = full_name;
  }

  public String getFirst_name() {
    return first_name;
  }

  public void setFirst_name(String first_name) {
    this.first_name = first_name;
  }

  public String getLast_name() {
    return last_name;
  }

  public void setLast_name(String last_name) {
    this.last_name = last_name;
  }

  public String getEmail() {
    return email;
  }

  public int getTransportType() {
    return transport_type;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getMobile_1() {
    return mobile_1;
  }

  public void setMobile_1(String mobile_1) {
    this.mobile_1 = mobile_1;
  }

  public String getMobile_2() {
    return mobile_2;
  }

  public void setMobile_2(String mobile_2) {
    this.mobile_2 = mobile_2;
  }

  public String getCnpj() {
    return cnpj;
  }

  public void setCnpj(String cnpj) {
    this.cnpj = cnpj;
  }

  public UrlsImage getImages() {
    return images;
  }

  public void setImages(UrlsImage images) {
    this.images = images;
  }

  public int getGateway() {
    return gateway;
  }

  public void setGateway(int gateway) {
    this.gateway = gateway;
  }

  public boolean isDailyReportEnabled() {
    return enableDailyReport;
  }

  public void setEnableDailyReport(boolean enableDailyReport) {
    this.enableDailyReport = enableDailyReport;
  }

  public boolean isRestPositionDisabled() {
    return disableRestPosition;
  }

  public void setRestPositionDisabled(boolean disableRestPosition) {
    this.disableRestPosition = disableRestPosition;
  }

  /**
   * Holds three image URLs whose field names differ from their keys: profile-edit-view fills
   * average, profile-high-res fills high and default fills small.
   */
  public class UrlsImage implements Serializable {
    private static final long serialVersionUID = 12315412794L;
    @SerializedName("profile-edit-view")
    public String average;
    @SerializedName("profile-high-res")
    public String high;
    @SerializedName("default")
    public String small;

    public String getHigh() {
      return high;
    }

    public void setHigh(String high) {
      this.high = high;
    }

    public String getAverage() {
      return average;
    }

    public void setAverage(String average) {
      this.average = average;
    }

    public String getSmall() {
      return small;
    }

    public void setSmall(String small) {
      this.small = small;
    }
  }


  public Boolean isOnNewPackageDeliveryFlow() {
    return isOnNewPackageDeliveryFlow;
  }
}
