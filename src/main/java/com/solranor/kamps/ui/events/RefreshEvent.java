/*
 * Marker type without fields or methods; the class itself is the signal.
 */
package com.solranor.kamps.ui.events;

public class RefreshEvent {}
