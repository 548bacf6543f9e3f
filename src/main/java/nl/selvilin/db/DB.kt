/*
 * Wraps one open SQLiteDatabase. Each dao call returns a new DAO instance over that same database.
 */
package nl.selvilin.db

import android.database.sqlite.SQLiteDatabase
import nl.selvilin.db.dao.AppointmentDao
import nl.selvilin.db.dao.IdentificationDao
import nl.selvilin.db.dao.MessageDao
import nl.selvilin.db.dao.ProfileDao

class DB(val database: SQLiteDatabase) {
    fun messageDao() = MessageDao(database)
    fun profileDao() = ProfileDao(database)
    fun identificationDao() = IdentificationDao(database)
    fun appointmentDao() = AppointmentDao(database)
}
