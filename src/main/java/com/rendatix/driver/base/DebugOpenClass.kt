/*
 * Marker annotation kept at runtime, applicable only to classes.
 */
package com.rendatix.driver.base

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class DebugOpenClass
