/*
 * Empty marker type; it carries no data and no behaviour.
 */
package com.solranor.kamps.ui.events;

public class EmptyEvent {}
