/*
 * Opens the app's SQLite database at startup, creates the yuesao and coupon tables if they are
 * absent, and exposes the handle as App.db.
 */
package com.valrelix.sh

import android.app.Application
import android.database.sqlite.SQLiteDatabase

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        db = openOrCreateDatabase("sh.db", 0, null)
        db.execSQL("CREATE TABLE IF NOT EXISTS yuesao (id INTEGER, role INTEGER, name TEXT, price INTEGER, favorite INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS coupon (name TEXT, amount INTEGER, used INTEGER)")
    }

    companion object {
        lateinit var db: SQLiteDatabase
    }

}
