/*
 * Contract for wiping stored data; each implementation decides which stores it empties.
 */
package com.solranor.kamps.database

interface DatabaseCleaner {

    fun clear()
}
