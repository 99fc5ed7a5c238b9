/*
 * Checks that models turn their raw string fields into enum constants, and that a string no
 * constant matches gives the fallback: DEFAULT for error codes, and UNKNOWN for billing status,
 * team role and text track type.
 */
package com.valrebex.networking2

import com.valrebex.networking2.enums.BillingStatusType
import com.valrebex.networking2.enums.ErrorCodeType
import com.valrebex.networking2.enums.TeamRoleType
import com.valrebex.networking2.enums.TextTrackType
import org.junit.Assert.assertEquals
import org.junit.Test

class UtilsTest {

    @Test
    fun rawValuesMapToTheirConstantAndUnknownOnesToTheFallback() {
        assertEquals(ErrorCodeType.INVALID_INPUT, ApiError(errorCode = ErrorCodeType.INVALID_INPUT.value).errorCodeType)
        assertEquals(ErrorCodeType.DEFAULT, ApiError(errorCode = "no such code").errorCodeType)
        assertEquals(BillingStatusType.UNKNOWN, Billing(status = "no such status").statusType)
        assertEquals(TeamRoleType.UNKNOWN, TeamMembership(role = "no such role").roleType)
        assertEquals(TextTrackType.UNKNOWN, TextTrack(rawType = "no such type").type)
    }
}
