package ru.evtatia.sdk.auth.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The SDK's main action button.
 */
class PrimaryButtonView(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
