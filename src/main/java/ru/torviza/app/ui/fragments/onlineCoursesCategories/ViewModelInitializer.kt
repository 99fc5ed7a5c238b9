package ru.torviza.app.ui.fragments.onlineCoursesCategories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// Creates the view model and injects its fields through the component's inject method
class ViewModelInitializer(private val fragment: Fragment, private val component: Any?) : Function0<OnlineCoursesCategoriesViewModel> {

    override fun invoke(): OnlineCoursesCategoriesViewModel {
        // The provider returns the same instance for that fragment while it lives.
        val viewModelProvider = ViewModelProvider(fragment)
        val viewModel = viewModelProvider.get(OnlineCoursesCategoriesViewModel::class.java)
        // With a null component the view model is returned without field injection.
        component?.let {
            // Looks up inject by reflection on the runtime class; it throws if no such method
            // exists.
            val injectFieldMethod =
                it.javaClass.getMethod("inject", OnlineCoursesCategoriesViewModel::class.java)
            injectFieldMethod.invoke(it, viewModel)
        }
        return viewModel
    }

}
