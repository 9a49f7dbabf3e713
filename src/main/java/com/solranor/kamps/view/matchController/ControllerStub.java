/*
 * Empty package-private class with no members and no behavior.
 */
package com.solranor.kamps.view.matchController;

class ControllerStub {
}
