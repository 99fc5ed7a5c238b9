/*
 * Shows each spinner choice as a row that reads the choice's text and price. Items arrive as raw
 * Gson maps. For every position, both the closed view and the dropdown row are built by
 * getCustomDropDownView, which copies the map into a JsonObject, parses it into a Choice and
 * inflates a new row from resId.
 */
package ru.torviza.app.ui.dialoges

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap

import ru.torviza.app.R
import ru.torviza.app.data.remote.models.registerEvent.Choice

class CustomSpinnerAdapter(private val contextMy: Context, private val resId: Int, private val choices: List<Any?>) : ArrayAdapter<Any?>(contextMy, resId, choices) {

    override fun getItem(position: Int): Any? {
        return choices[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomDropDownView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        return getCustomDropDownView(position, parent)
    }

    override fun getCount(): Int {
        return choices.size
    }


    /**
     * convertView is not passed in, so every call inflates a fresh row. For example, a map with
     * text "Adult" and price "500" becomes the row "Adult 500".
     */
    private fun getCustomDropDownView(position: Int, parent: ViewGroup?): View {
        val jsonObject = JsonObject()

        // Rebuild the raw Gson map as a JsonObject so it can be parsed into a Choice
        val t = choices[position] as LinkedTreeMap<String, *>
        // Only Boolean and String values are copied, so numbers, nulls and nested objects are
        // skipped and the matching Choice fields are left unset. A null or non-map item makes the
        // cast above throw.
        t.keys.forEach {
            if (t[it] is Boolean) {
                jsonObject.addProperty(it, t[it] as Boolean)
            }
            else if (t[it] is String) {
                jsonObject.addProperty(it, t[it] as String)
            }
        }

        val gson = Gson()
        val item = gson.fromJson<Choice>(jsonObject, Choice::class.java)


        // A null text or price appears as the word null in the row.
        val itemString = item.text + " " + item.price


        val layoutInflator = LayoutInflater.from(context)
        val mView: View = layoutInflator.inflate(resId, parent, false)
        // The layout behind resId must have a TextView with id text; otherwise this throws.
        val mTextView = mView.findViewById<TextView>(R.id.text)
        mTextView.text = itemString
        return mView
    }

}
