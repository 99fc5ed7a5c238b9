/*
 * Builds the Dagger graph from AppModule, given this Application, and NetworkModule, and publishes
 * it as appComponent, which throws if read before onCreate runs; debug builds also log through
 * Timber.
 */
package ru.torviza.app

import android.app.Application
import ru.torviza.app.di.AppComponent
import ru.torviza.app.di.AppModule
import ru.torviza.app.di.DaggerAppComponent
import ru.torviza.app.di.NetworkModule
import timber.log.Timber

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent
                .builder()
                .appModule(AppModule(this))
                .networkModule(NetworkModule())
                .build()

        if (BuildConfig.DEBUG){
            Timber.plant(Timber.DebugTree())
        }
    }

    companion object {
        lateinit var appComponent: AppComponent
            private set
    }
}
