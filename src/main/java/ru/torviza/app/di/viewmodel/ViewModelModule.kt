/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory and adds each listed ViewModel to a
 * Dagger map keyed by its class through ViewModelKey. Supporting another ViewModel means adding
 * one more @Binds @IntoMap method here.
 */
package ru.torviza.app.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.torviza.app.ui.activities.confirmPay.ConfirmPayViewModel
import ru.torviza.app.ui.activities.main.MainViewModel

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(ConfirmPayViewModel::class)
    abstract fun confirmPayViewModel(viewModel: ConfirmPayViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel::class)
    abstract fun mainViewModel(viewModel: MainViewModel): ViewModel
}
