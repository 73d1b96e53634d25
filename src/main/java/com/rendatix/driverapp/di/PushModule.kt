/*
 * Declares the Dagger providers for incoming-push handling: each @IntoSet method builds one
 * handler from its dependencies and adds it to a single multibound Set<PushHandler<*>>, and the
 * last two methods expose system services taken from the Application. Dagger keys the set by the
 * declared return type, so each handler provider must return PushHandler<*> rather than its
 * concrete class, or the handler lands in a separate binding. None of the providers is scoped, so
 * Dagger calls them again each time the set is injected, and each injection gets new handler
 * instances.
 */
package com.rendatix.driverapp.di

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context

import com.rendatix.driver.base.DebugOpenClass
import com.rendatix.driver.base.data.push.PushHandler
import com.rendatix.driver.base.data.store.DriverStore
import com.rendatix.driver.incident.data.IncidentStatusUpdateHandler
import com.rendatix.driver.offer.data.OfferNavigator
import com.rendatix.driver.offer.data.OfferUseCase
import com.rendatix.driverapp.util.push.PushNotificationManager
import com.rendatix.driverapp.util.push.pushhandler.DocsPushHandler
import com.rendatix.driverapp.util.push.pushhandler.DriverActivationPushHandler
import com.rendatix.driverapp.util.push.pushhandler.DriverWentOnQueuePushHandler
import com.rendatix.driverapp.util.push.pushhandler.IncidentPushHandler
import com.rendatix.driverapp.util.push.pushhandler.MarketingCloudPushHandler
import com.rendatix.driverapp.util.push.pushhandler.NewsPushHandler
import com.rendatix.driverapp.util.push.pushhandler.NotificationPushHandler
import com.rendatix.driverapp.util.push.pushhandler.OfferPushEventHandler
import com.rendatix.driverapp.util.push.pushhandler.OfferPushHandler
import com.rendatix.driverapp.util.push.pushhandler.OfferUpdatePushHandler
import com.rendatix.driverapp.util.push.pushhandler.OfferUpdatePushRequestHandler
import com.rendatix.driverapp.util.push.pushhandler.OrderPushHandler
import com.rendatix.driverapp.util.push.pushhandler.SettingsPushHandler
import com.rendatix.driverapp.util.push.pushhandler.SimpleNotificationPushHandler
import com.rendatix.driverapp.util.push.pushhandler.StatementPushHandler

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@DebugOpenClass
@Module
class PushModule {

    /**
     * Handlers built from PushNotificationManager plus the Application follow this shape; the
     * news, notification, statement and simple notification providers repeat it.
     */
    @Provides
    @IntoSet
    fun provideDocsPushHandler(
        pushNotificationManager: PushNotificationManager,
        application: Application
    ): PushHandler<*> = DocsPushHandler(pushNotificationManager, application)

    @Provides
    @IntoSet
    fun provideNewsPushHandler(
        pushNotificationManager: PushNotificationManager,
        application: Application
    ): PushHandler<*> = NewsPushHandler(pushNotificationManager, application)

    @Provides
    @IntoSet
    fun provideNotificationPushHandler(
        pushNotificationManager: PushNotificationManager,
        application: Application
    ): PushHandler<*> = NotificationPushHandler(pushNotificationManager, application)

    /**
     * Settings pushes get only the Application, with no PushNotificationManager, unlike the
     * providers above.
     */
    @Provides
    @IntoSet
    fun provideSettingsPushHandler(application: Application): PushHandler<*> =
        SettingsPushHandler(application)

    @Provides
    @IntoSet
    fun provideStatementPushHandler(
        pushNotificationManager: PushNotificationManager,
        application: Application
    ): PushHandler<*> = StatementPushHandler(pushNotificationManager, application)

    /**
     * OfferPushEventHandler and OfferPushHandler below are both built from the same OfferUseCase
     * binding, so the scope of that binding decides whether they share one instance.
     */
    @Provides
    @IntoSet
    fun provideOfferPushEventHandler(useCase: OfferUseCase): PushHandler<*> =
        OfferPushEventHandler(useCase)

    /**
     * Order pushes depend on DriverStore and OfferNavigator rather than on
     * PushNotificationManager.
     */
    @Provides
    @IntoSet
    fun provideOrderPushHandler(
        driverStore: DriverStore,
        navigation: OfferNavigator
    ): PushHandler<*> = OrderPushHandler(driverStore, navigation)

    @Provides
    @IntoSet
    fun provideOfferPushHandler(useCase: OfferUseCase): PushHandler<*> = OfferPushHandler(useCase)

    /**
     * Incident pushes combine the notification manager with IncidentStatusUpdateHandler from the
     * incident package.
     */
    @Provides
    @IntoSet
    fun provideDriverIncidentPushHandler(
        pushNotificationManager: PushNotificationManager,
        updateHandler: IncidentStatusUpdateHandler
    ): PushHandler<*> = IncidentPushHandler(pushNotificationManager, updateHandler)

    /**
     * The update handler and the update request handler below each need only the Application.
     */
    @Provides
    @IntoSet
    fun provideOfferUpdatePushHandler(
        application: Application
    ): PushHandler<*> = OfferUpdatePushHandler(application)

    @Provides
    @IntoSet
    fun provideOfferUpdatePushRequestHandler(
        application: Application
    ): PushHandler<*> = OfferUpdatePushRequestHandler(application)

    @Provides
    @IntoSet
    fun provideDriverActivationHandler(
        pushNotificationManager: PushNotificationManager
    ): PushHandler<*> = DriverActivationPushHandler(pushNotificationManager)

    /**
     * Needs DriverStore alongside the notification manager; the same DriverStore binding also
     * feeds OrderPushHandler.
     */
    @Provides
    @IntoSet
    fun provideDriverWentOnQueueHandler(
        pushNotificationManager: PushNotificationManager,
        driverStore: DriverStore
    ): PushHandler<*> = DriverWentOnQueuePushHandler(pushNotificationManager, driverStore)

    /**
     * Has no dependencies, so Dagger builds it without any graph lookups.
     */
    @Provides
    @IntoSet
    fun provideMarketingCloudPushHandler(): PushHandler<*> = MarketingCloudPushHandler()

    @Provides
    @IntoSet
    fun provideSimpleNotificationPushHandler(
        pushNotificationManager: PushNotificationManager,
        application: Application
    ): PushHandler<*> = SimpleNotificationPushHandler(pushNotificationManager, application)

    /**
     * The cast to a non-null type means a null result from getSystemService throws at injection
     * time instead of handing out a null.
     */
    @Provides
    fun provideAlarmManager(application: Application): AlarmManager {
        return application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Same lookup and cast as above, for the notification service; being unscoped, each request
     * performs a fresh lookup.
     */
    @Provides
    fun provideNotificationManager(application: Application): NotificationManager {
        return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
