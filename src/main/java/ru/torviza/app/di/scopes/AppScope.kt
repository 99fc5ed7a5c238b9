/*
 * Declares a Dagger scope annotation, retained at runtime, for bindings tied to AppScope.
 */
package ru.torviza.app.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
