/*
 * Fieldless marker class; its type alone identifies the event.
 */
package com.solranor.kamps.ui.events;

public class SelectionEvent {}
