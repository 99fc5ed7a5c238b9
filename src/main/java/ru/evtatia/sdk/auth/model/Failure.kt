package ru.evtatia.sdk.auth.model

import android.os.Parcelable

/**
 * Why a call failed, handed to the SDK's callers; each kind is Parcelable.
 */
abstract class Failure : Parcelable
