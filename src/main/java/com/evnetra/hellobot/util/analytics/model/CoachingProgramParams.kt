/*
 * Snapshot of a coaching program's progress plus the chatbot's identity, built from a
 * CoachingProgram and passed between Android components as a Parcelable. The secondary constructor
 * copies fields from an optional program. The parcel constructor and writeToParcel must agree on
 * the order of fields.
 */
package com.evnetra.hellobot.util.analytics.model

import android.os.Parcel
import android.os.Parcelable
import com.evnetra.hellobot.skill.model.CoachingProgram
import com.evnetra.hellobot.skill.model.PremiumSubSkill

class CoachingProgramParams() : CoachingProgram, Parcelable {
  override var isPaid = false
  override var isInProgress: Boolean = false
  override var continueButtonEnabled: Boolean = false
  override var isDone: Boolean = false
  override var currentProcedure = -1
  override var subSkills = arrayListOf<PremiumSubSkill>()

  /**
   * -1 and "unknown" are the defaults kept when no chatbot is given.
   */
  var chatbotSeq = -1
  var chatbotName = "unknown"

  constructor(chatbotSeq: Int, chatbotName: String?, cp: CoachingProgram?) : this() {
    this.chatbotSeq = chatbotSeq
    this.chatbotName = chatbotName ?: this.chatbotName
    // When cp is null, every program field keeps its default, such as currentProcedure -1.
    cp?.let {
      this.isPaid = it.isPaid
      this.isInProgress = it.isInProgress
      this.continueButtonEnabled = it.continueButtonEnabled
      this.isDone = it.isDone
      this.subSkills = it.subSkills
      this.currentProcedure = it.currentProcedure
    }
  }

  constructor(parcel: Parcel) : this() {
    // Reads must mirror writeToParcel exactly: three bytes, two ints, then one string. Reordering
    // either side misaligns every later value.
    isPaid = parcel.readByte() != 0.toByte()
    isInProgress = parcel.readByte() != 0.toByte()
    isDone = parcel.readByte() != 0.toByte()
    currentProcedure = parcel.readInt()
    chatbotSeq = parcel.readInt()
    // A null string falls back to "unknown".
    chatbotName = parcel.readString() ?: "unknown"
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Each boolean is written as a single byte, 1 for true and 0 for false.
    parcel.writeByte(if (isPaid) 1 else 0)
    parcel.writeByte(if (isInProgress) 1 else 0)
    parcel.writeByte(if (isDone) 1 else 0)
    parcel.writeInt(currentProcedure)
    parcel.writeInt(chatbotSeq)
    parcel.writeString(chatbotName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CoachingProgramParams> {
    override fun createFromParcel(parcel: Parcel): CoachingProgramParams {
      return CoachingProgramParams(parcel)
    }

    override fun newArray(size: Int): Array<CoachingProgramParams?> {
      return arrayOfNulls(size)
    }
  }
}
