/*
 * Holds minimum and maximum screen width and height as four integers, compared by value.
 */
package data.response

data class ScreenResolution(

    val minWidth: Int,
    val minHeight: Int,
    val maxWidth: Int,
    val maxHeight: Int
)
