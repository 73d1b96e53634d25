// Stand-in for the Zendesk support SDK's JwtIdentity (com.zendesk.sdk.model.network), which no
// registry serves: an identity given by a JWT token, stored as JSON by IdentityStorage.
package com.zendesk.sdk.model.network;

public class JwtIdentity implements Identity {

    private String token;
}
