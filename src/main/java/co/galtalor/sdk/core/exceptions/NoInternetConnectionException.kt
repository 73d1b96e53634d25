/*
 * It is an IOException, so code that catches IO failures also catches the offline case.
 */
package co.galtalor.sdk.core.exceptions

import java.io.IOException

class NoInternetConnectionException : IOException("No internet connection")
