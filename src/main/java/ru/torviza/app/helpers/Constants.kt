/*
 * Shared constants: the preferences file name, key names for stored user fields, and integer codes
 * for the storage and contacts permissions.
 */
package ru.torviza.app.helpers

internal const val PREFS_KEY: String = "Prefs"
/**
 * Changing a key value leaves data saved under the old key unreadable.
 */
internal const val APP_PREFERENCES_ID: String = "nd72mvsgg2"
internal const val APP_PREFERENCES_TOKEN: String = "hd288snxwq"
internal const val APP_PREFERENCES_EMAIL: String = "dhv73nss4s"
internal const val APP_PREFERENCES_FIRST_NAME: String = "jvbsn7bsv3"
internal const val APP_PREFERENCES_LAST_NAME: String = "jvbss7bsv3"
internal const val APP_PREFERENCES_PHONE: String = "jvbse7bsv3"
internal const val PERMISSION_READ_STORAGE: Int = 1
internal const val PERMISSION_READ_CONTACTS: Int = 5
