/*
 * Declares a runtime-retained annotation that can only be applied to other annotation classes.
 */
package com.rendatix.driverapp

import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class OpenClass
