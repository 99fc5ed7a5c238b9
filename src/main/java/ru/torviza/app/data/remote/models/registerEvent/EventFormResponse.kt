/*
 * Groups a form's title, its single Button and its ordered list of Field entries.
 */
package ru.torviza.app.data.remote.models.registerEvent

data class EventFormResponse(
    val button: Button,
    val fields: List<Field>,
    val title: String
)
