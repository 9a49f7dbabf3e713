/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solranor.kamps.database2;

class Placeholder {
}
