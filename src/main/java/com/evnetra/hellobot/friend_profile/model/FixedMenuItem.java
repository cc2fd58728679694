/*
 * A model type that declares no fields, methods or supertype.
 */
package com.evnetra.hellobot.friend_profile.model;

public class FixedMenuItem {
}
