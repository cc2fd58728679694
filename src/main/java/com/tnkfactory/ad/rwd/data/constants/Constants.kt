package com.tnkfactory.ad.rwd.data.constants

/**
 * Shared flags and codes; the status codes are not contiguous: 5 to 7 are unused, 99 means
 * unknown.
 */
object Constants {

    // 솔루션 패키지명
    const val SDK_PACKAGE = "com.tnkfactory.ad"

    // ATTEND WEBVIEW URL SCHEME
    const val PLACE_HOLDER_ATTEND = "{attend}"
    const val PLACE_HOLDER_UNIT = "{unit}"

    /**
     * 접속 상태 코드 : 가입자
     */
    const val STAT_CD_YES = 1

    /**
     * 접속 상태 코드 : 테스트
     */
    const val STAT_CD_TEST = 2

    /**
     * 접속 상태 코드 : 확인
     */
    const val STAT_CD_CHK = 3

    /**
     * 접속 상태 코드 : 인증
     */
    const val STAT_CD_AUTH = 4

    /**
     * 접속 상태 코드 : 대기
     */
    const val STAT_CD_SUS = 8

    /**
     * 접속 상태 코드 : 에러
     */

    const val STAT_CD_ERR = 9

    /**
     * 접속 상태 코드 : 요소에러
     */

    const val STAT_CD_NO = 0

    const val STAT_CD_UNKNOWN = 99

    /**
     * Compile-time false, so any branch guarded by these flags is dropped from the build.
     */
    const val IS_DEV = false
    const val DEBUG = false

    /**
     * Thirty-two zeros, the same length as an ADID written as hex without dashes.
     */
    const val ADID_DEFAULT = "00000000000000000000000000000000"

    const val VERSION_NUMBER = "8.01.90"

}
