/*
 * Stores, reads and removes one token string in the SDK's private SharedPreferences under the key
 * token.
 */
package co.galtalor.sdk.data.api.util

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import co.galtalor.sdk.core.SdkConfig

internal object SaveToken {

    /**
     * Must be assigned, for example from provideSharedPreferences, before any token method runs,
     * or access throws UninitializedPropertyAccessException.
     */
    lateinit var sharedPreferences: SharedPreferences

    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            SdkConfig.SDK_SHARED_PREF_NAME,
            Context.MODE_PRIVATE
        )
    }

    fun saveToken(tokenString: String) {
        sharedPreferences.edit {
            this.putString("token", tokenString)
        }
    }

    fun deleteToken() {
        sharedPreferences.edit {
            this.remove("token")
        }
    }

    fun getToken(): String {
        // Gives an empty string, not null, when no token is saved.
        return sharedPreferences.getString("token", "")!!
    }
}
