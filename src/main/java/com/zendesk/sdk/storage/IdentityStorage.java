package com.zendesk.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.zendesk.logger.Logger;
import com.zendesk.sdk.model.AuthenticationType;
import com.zendesk.sdk.model.network.AccessToken;
import com.zendesk.sdk.model.network.AnonymousIdentity;
import com.zendesk.sdk.model.network.Identity;
import com.zendesk.sdk.model.network.JwtIdentity;
import com.zendesk.sdk.network.impl.ZendeskGsonProvider;
import com.zendesk.util.StringUtils;

import java.util.Locale;
import java.util.UUID;

/**
 * Class responsible for saving the current identity and token pair to internal memory.
 *
 * It offers the capability to store and retrieve a bearer token and identity
 */
public class IdentityStorage {

    private static final String LOG_TAG = "IdentityStorage";

    private static final String PREFS_NAME    = "zendesk-token";
    private static final String TOKEN_KEY     = "stored_token";
    private static final String UUID_KEY      = "uuid";
    private static final String IDENTITY_KEY = "zendesk-identity";
    private static final String IDENTITY_TYPE_KEY = "zendesk-identity-type";
    private static final String BEARER_FORMAT = "Bearer %s";

    private final SharedPreferences mStorage;
    private final Gson mGson;

    /**
     * Creates a new instance of the Storage
     *
     * @param context to retrieve the SharedPreferences
     */
    IdentityStorage(Context context) {
        // A null context leaves mStorage null; every method checks for that and then stores
        // nothing and reads back null.
        mStorage = context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (mStorage == null) {
            Logger.w(LOG_TAG, "Storage was not initialised, user token will not be stored.");
        }
        // The same Gson instance is used to write and read stored JSON, so both directions share
        // one field mapping.
        mGson = ZendeskGsonProvider.INSTANCE.getZendeskGson();
    }

    /**
     * Anonymise the stored identity. Anonymous identities do not store name and email
     *
     * @return the stored identity as it was before anonymisation, null if there is none
     */
    @Nullable
    public Identity anonymiseIdentity() {
        if (mStorage == null) {
            Logger.e(LOG_TAG, "Cannot anonymise identity as the storage is null");
            return null;
        }

        final Identity target = getIdentity();

        if (null == target) {
            Logger.w(LOG_TAG, "Cannot anonymise a null identity.");
            return null;
        }

        if (target instanceof AnonymousIdentity) {

            final AnonymousIdentity stored = (AnonymousIdentity) target;

            // The flag is true when either email or name is present; the SDK GUID is not checked
            // here.
            final boolean storeHasGuidAndMetadata = StringUtils.hasLength(stored.getEmail()) || StringUtils.hasLength(stored.getName());
            if (storeHasGuidAndMetadata) {
                // The rebuilt identity keeps only the external id, so name, email and SDK GUID are
                // all dropped; because it has no GUID, storeIdentity leaves the stored UUID as it
                // is.
                final AnonymousIdentity updated = new AnonymousIdentity.Builder()
                        .withExternalIdentifier(stored.getExternalId())
                        .build();

                storeIdentity(updated);
            }
        } else {
            Logger.d(LOG_TAG, "Identity is not anonymous, no anonymisation is required");
        }
        // The caller receives the identity as read before rewriting, so it still holds the name
        // and email that were just removed from storage.
        return target;
    }

    /**
     * Clear any user specific data from storage for current identity, including identity, access token and UUID
     */
    public void deleteUserData() {
        if (mStorage != null) {
            // clear() removes every key in this preferences file, so the identity, its type, the
            // token and the UUID all go together; the next getUUID call generates a new one.
            mStorage.edit().clear().apply();
        }
    }

    /**
     * Get current stored identity
     *
     * @return the stored identity, null if there is not one set
     */
    @Nullable
    public Identity getIdentity() {
        if (mStorage != null) {
            String storedIdentity = mStorage.getString(IDENTITY_KEY, null);
            String identityType = mStorage.getString(IDENTITY_TYPE_KEY, null);
            // Both the JSON and its type tag must be non-empty; if either is missing the identity
            // counts as absent rather than being parsed with a guessed type.
            if (StringUtils.hasLength(storedIdentity) && StringUtils.hasLength(identityType)) {
                AuthenticationType authType = AuthenticationType.getAuthType(identityType);
                if (AuthenticationType.JWT == authType) {
                    Logger.d(LOG_TAG, "Loading Jwt identity");
                    return mGson.fromJson(storedIdentity, JwtIdentity.class);
                } else if (AuthenticationType.ANONYMOUS == authType) {
                    Logger.d(LOG_TAG, "Loading Anonymous identity");
                    return mGson.fromJson(storedIdentity, AnonymousIdentity.class);
                } else {
                    Logger.e(LOG_TAG, "Unknown identity type, identity will be null");
                }
            }
        }

        return null;
    }

    /**
     * Gets current stored access token
     *
     * @return The stored access token
     */
    public AccessToken getStoredAccessToken() {
        if (mStorage != null) {
            final String storedToken = mStorage.getString(TOKEN_KEY, null);
            if (StringUtils.hasLength(storedToken)) {
                return mGson.fromJson(storedToken, AccessToken.class);
            }
        }

        return null;
    }

    /**
     * Get the access token as a Bearer token, for example "Bearer abc123" rather than just "abc123"
     *
     * @return The stored access token as a Bearer token
     */
    @Nullable
    public String getStoredAccessTokenAsBearerToken() {
        final AccessToken accessToken = getStoredAccessToken();
        if (accessToken == null) {
            Logger.w(LOG_TAG, "There is no stored access token, have you initialised an identity and requested an access token?");
        }
        // For example, a token value of "abc123" becomes "Bearer abc123"; Locale.US keeps the
        // format independent of the device locale.
        return accessToken == null ?
                null:
                String.format(Locale.US, BEARER_FORMAT, accessToken.getAccessToken());
    }

    /**
     * If we have a uuid from previous usages, fetch it and return it. If we do not, create a new one.
     *
     * @return A valid UUID string
     */
    public String getUUID() {
        // contains() is checked before reading, so a stored value, even an empty one, is returned
        // as is and never replaced by a newly generated UUID.
        if (mStorage != null && mStorage.contains(UUID_KEY)) {
            Logger.d(LOG_TAG, "Fetching UUID from preferences store");
            String uuid = mStorage.getString(UUID_KEY, "");
            return uuid;
        } else {
            Logger.d(LOG_TAG, "Generating new UUID");
            final String uuid = UUID.randomUUID().toString();

            //Save it if we can, but if not still return it
            if (mStorage != null) {
                Logger.d(LOG_TAG, "Storing new UUID in preference store");
                // apply() writes asynchronously, but the in-memory preferences update at once, so
                // a second call in the same process sees this UUID.
                mStorage.edit().putString(UUID_KEY, uuid).apply();
            }
            return uuid;
        }
    }

    /**
     * Store access token.
     *
     * @param accessToken the access token to store. If the storage or the access token is null, we won't store it.
     */
    public void storeAccessToken(AccessToken accessToken) {
        if (mStorage == null || accessToken == null) {
            return;
        }

        final String tokenString = mGson.toJson(accessToken);
        mStorage.edit()
                .putString(TOKEN_KEY, tokenString)
                .apply();
    }

    /**
     * Store current identity
     *
     * @param identity to store, should be a real type, not this interface. If it is either a different type or null, identity will not be stored
     */
    public void storeIdentity(Identity identity) {
        if (mStorage == null) {
            Logger.e(LOG_TAG, "Storage is not initialised, will not store the identity");
            return;
        } else if (identity == null) {
            Logger.e(LOG_TAG, "identity is null, will not store the identity");
            return;
        }

        String identityString = null;
        String uuid = null;
        String identityType = null;
        if (identity instanceof AnonymousIdentity) {
            Logger.d(LOG_TAG, "Storing anonymous identity");
            identityString = mGson.toJson(identity, AnonymousIdentity.class);
            identityType = AuthenticationType.ANONYMOUS.getAuthenticationType();
            // An anonymous identity carries its SDK GUID into the UUID slot, so getUUID then
            // returns that GUID.
            uuid = ((AnonymousIdentity) identity).getSdkGuid();

        } else if (identity instanceof JwtIdentity) {
            Logger.d(LOG_TAG, "Storing jwt identity");
            identityString = mGson.toJson(identity, JwtIdentity.class);
            identityType = AuthenticationType.JWT.getAuthenticationType();
        } else {
            Logger.e(LOG_TAG, "Unknown authentication type, identity will not be stored");
        }

        // Identity and type are put into one editor and applied together, so the type tag always
        // matches the JSON it describes; unknown types leave everything unchanged.
        if (StringUtils.hasLength(identityString) && identityType != null) {
            final SharedPreferences.Editor edit = mStorage.edit();
            edit.putString(IDENTITY_KEY, identityString).putString(IDENTITY_TYPE_KEY, identityType);

            // A missing or empty GUID leaves any earlier UUID in place instead of overwriting it.
            if (StringUtils.hasLength(uuid)) {
                edit.putString(UUID_KEY, uuid);
            }
            edit.apply();
        }
    }
}
