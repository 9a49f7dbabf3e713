/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solranor.kamps.view.matchDetail.lance;

class LancePlaceholder {
}
