package ru.evtatia.sdk.auth.model

import android.os.Parcelable

/**
 * An error that ends a process step, handed to the SDK's callers; each kind is Parcelable.
 */
abstract class ProcessError : Parcelable
