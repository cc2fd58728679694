/*
 * Marker interface with no members that groups banner item types.
 */
package com.evnetra.hellobot.home_section.model.model_interface

interface SkillBannerItem
