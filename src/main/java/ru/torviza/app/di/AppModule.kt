package ru.torviza.app.di

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.torviza.app.di.scopes.AppScope
import ru.torviza.app.helpers.PREFS_KEY
import ru.torviza.app.helpers.SharedPreferencesHelper

/**
 * Takes the Context from outside because Dagger cannot construct one; pass the application
 * context, since it is held for the component's whole life.
 */
@Module
class AppModule(private val appContext: Context) {


    @Provides
    @AppScope
    fun provideAppContext(): Context {
        return appContext
    }

    @Provides
    @AppScope
    fun provideSharedPreferencesHelper(): SharedPreferencesHelper {
        // One preferences file, PREFS_KEY, private to this app, shared through a single scoped
        // helper.
        return SharedPreferencesHelper(appContext.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE))
    }
}
