// Stand-in for the Zendesk support SDK's ZendeskGsonProvider (com.zendesk.sdk.network.impl), which
// no registry serves: the one Gson that writes and reads what IdentityStorage stores.
package com.zendesk.sdk.network.impl;

import com.google.gson.Gson;

public enum ZendeskGsonProvider {
    INSTANCE;

    private final Gson gson = new Gson();

    public Gson getZendeskGson() {
        return gson;
    }
}
