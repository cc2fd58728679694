/*
 * Lists sign-up methods, each with the string value used to match it.
 */
package com.evnetra.hellobot.user.model

enum class SignUpType(val value: String) {
  SignUp("signup"),
  //이메일
  Email("email"),
  //페북
  Facebook("facebook"),
  //카카오
  Kakao("kakao"),
  //트위터
  Twitter("twitter"),
  //라인
  Line("line"),
  ;

  companion object {
    /**
     * Checks every entry in order; a null or unmatched value returns null.
     */
    fun getValue(value: String?): SignUpType? {
      for (type in values()) {
        if (type.value == value) {
          return type
        }
      }
      return null
    }
  }
}
