/*
 * A screen-state wrapper posted through LiveData helpers, plus the value reported to the host when
 * a request fails. When a failure has no backend error name, a NoInternetConnectionException gives
 * "no_internet_connection" and, for example, an IOException gives "IOException".
 */
package co.galtalor.sdk.presentation.digital_documents.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import co.galtalor.sdk.core.exceptions.NoInternetConnectionException
import co.galtalor.sdk.core.extensions.throwableErrorBody
import java.io.Serializable

/**
 * Loading and Error are UiState<Nothing>, and out T makes them assignable to a UiState of any
 * type.
 */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val error: Throwable) : UiState<Nothing>()
}

/**
 * postValue may be called off the main thread. Values posted before the main thread runs are
 * merged, and only the last one is delivered.
 */
fun <T> MutableLiveData<UiState<T>>.toLoading() = postValue(UiState.Loading)

fun <T> MutableLiveData<UiState<T>>.toSuccess(data: T) = postValue(UiState.Success(data))

fun <T> MutableLiveData<UiState<T>>.toError(error: Throwable) = postValue(UiState.Error(error))

/**
 * The error an individual request hands back to the host: the backend's error name, or the kind
 * of failure when there is none.
 */
fun verifyErrorToCallBack(error: Throwable, context: Context?): Serializable =
    error.throwableErrorBody.errorName
        ?: if (error is NoInternetConnectionException) "no_internet_connection" else error.javaClass.simpleName
