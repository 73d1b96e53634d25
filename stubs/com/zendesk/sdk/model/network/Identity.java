// Stand-in for the Zendesk support SDK's Identity (com.zendesk.sdk.model.network), which no
// registry serves: what IdentityStorage stores, one of AnonymousIdentity or JwtIdentity.
package com.zendesk.sdk.model.network;

public interface Identity {
}
