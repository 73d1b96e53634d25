/*
 * Carries the public text and numeric code of an incident's resolution, filled by Gson from
 * snake_case keys.
 */
package com.rendatix.driverapp.legacy.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Modelo para resolução de um incidente.
 */
public class DriverIncidentResolution implements Serializable {

    @SerializedName("public_description")
    private String publicDescription;

    /**
     * A primitive field, so it reads 0 when the JSON leaves out "resolution_code".
     */
    @SerializedName("resolution_code")
    private int resolutionCode;

    public String getPublicDescription() {
        return publicDescription;
    }

    public void setPublicDescription(String publicDescription) {
        this.publicDescription = publicDescription;
    }

    public int getResolutionCode() {
        return resolutionCode;
    }

    public void setResolutionCode(int resolutionCode) {
        this.resolutionCode = resolutionCode;
    }

}
