package ru.evtatia.sdk.gui.widgetV2.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet whose subclasses only make their content view.
 */
abstract class YmBaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Subclasses build their view here and never receive savedInstanceState.
     */
    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    /**
     * Final, so a subclass cannot override this form and bypass the two-argument one.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    /** Runs [block] once, after the content view has been laid out. */
    fun attachListener(block: () -> Unit) {
        // requireView throws if it is called before the view exists or after it is destroyed.
        val view = requireView()
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before running block, so block runs once even if it
                // causes another layout.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                block()
            }
        })
    }
}

/** The behaviour of the sheet that [fragment] shows. */
fun getBehavior(fragment: YmBaseBottomSheetDialogFragment): BottomSheetBehavior<*> =
    (fragment.requireDialog() as BottomSheetDialog).behavior
