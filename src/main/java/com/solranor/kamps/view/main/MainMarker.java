/*
 * Empty interface that declares the MainMarker type and nothing else.
 */
package com.solranor.kamps.view.main;

public interface MainMarker {}
