/*
 * Declares a Dagger map key that keys ViewModel bindings by their class, and can be placed on
 * functions and property accessors.
 */
package ru.torviza.app.di.viewmodel

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Target(
    AnnotationTarget.FUNCTION ,
    AnnotationTarget.PROPERTY_GETTER ,
    AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)
