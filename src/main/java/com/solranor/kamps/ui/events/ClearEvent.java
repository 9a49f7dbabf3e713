/*
 * Marker type with no fields or methods; its class alone is the message.
 */
package com.solranor.kamps.ui.events;

public class ClearEvent {}
