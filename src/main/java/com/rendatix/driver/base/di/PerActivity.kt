/*
 * Runtime-retained Dagger scope annotation that scoped components and bindings can share.
 */
package com.rendatix.driver.base.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
