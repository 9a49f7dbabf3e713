/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.solranor.kamps.component;

class ComponentHolder {
}
