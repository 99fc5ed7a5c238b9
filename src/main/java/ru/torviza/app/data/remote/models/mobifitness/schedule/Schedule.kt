/*
 * Holds one schedule entry: its activity, group, room and trainers, plus timing given by datetime,
 * endDate and length.
 */
package ru.torviza.app.data.remote.models.mobifitness.schedule

/**
 * Several fields are typed Any, so their values have no compile-time type; change is the only
 * nullable field.
 */
data class Schedule(
    val activity: Activity,
    val age: Any,
    val beginDate: Any,
    val change: Change?,
    val cost: Any,
    val datetime: String,
    val endDate: String,
    val group: Group,
    val id: Long,
    val length: Int,
    val level: Any,
    val relations: List<Any>,
    val room: Room,
    val subscriptionId: Any,
    val totalSlots: Any,
    val trainers: List<Trainer>,
    val type: String
)
