/*
 * Pairs each status with a label; getValue returns the exact label match or null, so UNKNOWN's
 * null label is never matched.
 */
package com.evnetra.hellobot.aiprofile.model

enum class AiProfileImageStatus(val value: String?) {
    Expired("만료"), ImageGenerating("이미지생성중"), WaitingConfirm("검수대기"), CheckConfirm("검수중"), TransferComplete("전송완료"),
    UNKNOWN(null);

    companion object {
        fun getValue(value: String): AiProfileImageStatus? {
            return values().find { it.value == value }
        }
    }
}
