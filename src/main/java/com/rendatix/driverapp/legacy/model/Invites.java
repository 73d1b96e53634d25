/*
 * Wraps one page of invites together with its pagination metadata.
 */
package com.rendatix.driverapp.legacy.model;

import com.rendatix.driverapp.legacy.util.StringUtil;

import java.util.List;

public class Invites {

    private Meta meta;
    private List<Invite> objects;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public List<Invite> getObjects() {
        return objects;
    }

    public void setObjects(List<Invite> objects) {
        this.objects = objects;
    }

    /**
     * Returns false when meta is absent, or when its next value is empty as judged by
     * StringUtil.isEmpty.
     */
    public boolean hasNext() {
        return getMeta() != null && !StringUtil.isEmpty(getMeta().getNext());
    }

}
