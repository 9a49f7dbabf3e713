/*
 * Marker class with no state; only its type carries meaning.
 */
package com.solranor.kamps.ui.events;

public class EmptyStateEvent {}
