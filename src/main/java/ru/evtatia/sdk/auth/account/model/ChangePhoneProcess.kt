package ru.evtatia.sdk.auth.account.model

/**
 * A step of changing the account's phone; ChangePhoneProcessDeserializer picks the kind from the
 * body's "step".
 */
sealed class ChangePhoneProcess

/**
 * No kind carries fields; the class alone tells which step it is.
 */
class ChangePhoneConfirmPhone : ChangePhoneProcess()

class ChangePhoneSetPhone : ChangePhoneProcess()

class ChangePhoneSuccess : ChangePhoneProcess()

class ChangePhoneFailure : ChangePhoneProcess()
