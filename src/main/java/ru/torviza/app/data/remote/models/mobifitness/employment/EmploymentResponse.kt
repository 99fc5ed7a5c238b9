package ru.torviza.app.data.remote.models.mobifitness.employment

/**
 * Модель API для записи на занятие (MobiFitness).
 * Используется для маппинга ответа от API.
 */
data class EmploymentResponse(
    val activeSince: String,
    val activeTo: Any,
    val activity: Activity,
    val age: Any,
    val availableSlots: Any,
    val beginDate: Any,
    val bookingOpened: Boolean,
    val bookingStatus: String,
    val change: Change?,
    val clubId: Int,
    val commercial: Boolean,
    val cost: Any,
    val datetime: String,
    val endDate: String,
    val firstFree: Boolean,
    val group: Group,
    val id: Long,
    val length: Int,
    val level: Any,
    val localClubTime: String,
    val new: Boolean,
    val online: Boolean,
    val popular: Boolean,
    val preEntry: Boolean,
    val relations: List<Any>,
    val reserved: Boolean,
    val room: Room,
    val subscriptionId: Any,
    val temporarilyReserved: Boolean,
    val totalSlots: Any,
    val trainers: List<Trainer>,
    val type: String,
    val waitingList: WaitingList
)
