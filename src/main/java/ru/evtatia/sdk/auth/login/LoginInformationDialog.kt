/*
 * A bottom sheet dialog that shows the login information layout, sets its peek height to the
 * laid-out content height, and closes when its primary button is tapped. Callers open it through
 * the companion show function, which adds the fragment under the class's simple name as its tag.
 */
package ru.evtatia.sdk.auth.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ui.PrimaryButtonView
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBaseBottomSheetDialogFragment
import ru.evtatia.sdk.gui.widgetV2.dialog.getBehavior

class LoginInformationDialog : YmBaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.auth_login_information, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Show the whole content once the sheet has been laid out
        attachListener {
            getBehavior(this).setPeekHeight(view.measuredHeight)
        }
        view.findViewById<PrimaryButtonView>(R.id.button).setOnClickListener(::onCloseButtonClick)
    }

    /**
     * Takes the clicked view only to fit the click listener signature, so any tap closes the
     * sheet.
     */
    private fun onCloseButtonClick(view: View) {
        dismiss()
    }

    companion object {

        /**
         * Passed as the fragment tag, so the manager can later find this dialog by that name.
         */
        private val TAG = LoginInformationDialog::class.java.simpleName

        fun show(manager: FragmentManager) {
            LoginInformationDialog().show(manager, TAG)
        }
    }
}
