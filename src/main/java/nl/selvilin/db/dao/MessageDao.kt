/*
 * Keeps the SQLiteDatabase handed to it in a private field.
 */
package nl.selvilin.db.dao

import android.database.sqlite.SQLiteDatabase

class MessageDao(
    private val database: SQLiteDatabase
)
