/*
 * Maps between the server's birthday records and BirthDay values. A server record has a separate
 * year, a 1-based month, a day and an optional hour and minute; a BirthDay holds one Date and an
 * unknown-time flag. No scheduler is set here, so requests run where the caller subscribes, and
 * writes drop the response through ignoreElement.
 */
package repository

import app.common.util.MapBodyConverter
import com.evnetra.hellobot.profile.model.BirthDay
import com.evnetra.hellobot.profile.model.response.BirthDayRelation
import com.evnetra.hellobot.profile.model.response.BirthDayResponse
import io.reactivex.Completable
import io.reactivex.Single
import network.ServiceRepository
import java.util.Calendar

/** The birthdays the user keeps (`api/birthday`) and the relations they can have. */
class BirthDayRepository(private val serviceRepository: ServiceRepository) {

    fun getBirthDayList(): Single<List<BirthDay>> =
        serviceRepository.service.getBirthDayList().map { wrap -> wrap.data.birthdays.map { it.toBirthDay() } }

    fun getRelationList(): Single<List<BirthDayRelation>> =
        serviceRepository.service.getRelationList().map { it.data.relations }

    fun addBirthDay(birthDay: BirthDay): Completable =
        serviceRepository.service.createBirthDay(MapBodyConverter.convert(birthDay.toFields())).ignoreElement()

    fun updateBirthDay(birthDay: BirthDay): Completable =
        serviceRepository.service.editBirthDay(birthDay.seq ?: 0, MapBodyConverter.convert(birthDay.toFields())).ignoreElement()

    fun removeBirthDay(seq: Int): Completable =
        serviceRepository.service.removeBirthDay(seq).ignoreElement()

    private fun BirthDayResponse.toBirthDay(): BirthDay {
        val calendar = Calendar.getInstance().apply {
            // clear() zeroes every field first, so seconds and milliseconds are 0. The server's
            // 1-based month becomes Calendar's zero-based month, so 3 becomes 2. A null hour or
            // minute becomes 0, and a null hour also sets the unknown-time flag.
            clear()
            set(year, month - 1, day, hour ?: 0, minute ?: 0)
        }
        return BirthDay(seq, name, calendar.time, isMale, relation, isOwner, hour == null)
    }

    private fun BirthDay.toFields(): Map<String, Any?> {
        // A null birthDay leaves the calendar at the current time, so today's date is sent; a
        // Calendar.MONTH of 2 goes out as 3.
        val calendar = Calendar.getInstance().apply { birthDay?.let { time = it } }
        return mapOf(
            "name" to name,
            "year" to calendar.get(Calendar.YEAR),
            "month" to calendar.get(Calendar.MONTH) + 1,
            "day" to calendar.get(Calendar.DAY_OF_MONTH),
            "hour" to if (unKnownTime) null else calendar.get(Calendar.HOUR_OF_DAY),
            "minute" to if (unKnownTime) null else calendar.get(Calendar.MINUTE),
            "isMale" to isMale,
            "relation" to relationShip?.value
        )
    }
}
