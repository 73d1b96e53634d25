/*
 * Checks the app's text helpers under Robolectric: currency and distance formatting, phone and CPF
 * masks, the Validator's phone, CPF and full-name rules, and the parsing and formatting of API
 * dates. The date test swaps the JVM default time zone and restores it in finally, so other tests
 * keep their zone.
 */
package com.rendatix.driver.base.util

import com.rendatix.driver.base.Validator
import com.rendatix.driver.base.data.network.apollo.ApolloDateAdapter
import com.rendatix.driver.base.ui.CPF_MASK
import com.rendatix.driver.base.ui.PHONE_MASK
import com.rendatix.driver.base.ui.applyMask
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormattingTest {

    @Test
    fun moneyAndDistancesReadTheBrazilianWay() {
        // The formatter may put a no-break space after the symbol, so it is turned into a plain
        // space before comparing.
        assertEquals("R$ 1.234,50", "1234.5".formatToCurrency().replace('\u00A0', ' '))
        assertEquals("R$ 0,00", "".formatToCurrency().replace('\u00A0', ' '))
        // With a fallback argument, a zero amount is expected to give the fallback instead of R$
        // 0,00.
        assertEquals("-", "0.00".formatToCurrency("-"))
        assertEquals("1,5 km", 1500f.formatMetersToKm())
        // No distance reads as empty, so the screens hide the distance row.
        assertTrue(formatMetersToKm(0f).isEmptyOrZero())
        assertFalse(1500f.formatMetersToKm().isEmptyOrZero())
    }

    @Test
    fun phoneAndCpfAreMaskedAndCheckedAsTyped() {
        assertEquals("(11) 98765-4321", applyMask(PHONE_MASK, "11987654321"))
        // Text that is already partly masked must come back unchanged, so the mask can be applied
        // again as the user types.
        assertEquals("(11) 9", applyMask(PHONE_MASK, "(11) 9"))
        assertEquals("123.456.789-09", applyMask(CPF_MASK, "12345678909"))
        assertEquals("(11)98765-4321", "11 98765-4321".formatPhone())
        assertEquals("11987654321", "(11) 98765-4321".justNumbers())

        val validator = Validator()
        assertTrue(validator.isValidPhone("(11) 98765-4321".removeSpecialChars()))
        assertFalse(validator.isValidPhone("1198765432"))
        assertTrue(validator.isValidCpf("12345678909"))
        // A change to the last two digits must fail, and so must eleven equal digits.
        assertFalse(validator.isValidCpf("12345678900"))
        assertFalse(validator.isValidCpf("11111111111"))
        assertTrue(validator.isValidCompleteName("Maria da Silva"))
        assertFalse(validator.isValidCompleteName("Maria"))
    }

    @Test
    fun apiDatesAreReadInTheirZones() {
        val saved = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"))
            // 13:30 UTC is shown in the São Paulo zone, three hours behind, so it reads 10h30.
            assertEquals("10h30", formatHoursWithTimezone(parseDateISO8601UTC("2020-05-04T13:30:00Z")))
            // A string without a zone is read in the default zone, so its clock time survives:
            // 08:00 prints as 08h00.
            assertEquals("04/05", parseDateFromApi("2020-05-04T08:00:00").formatDateShort())
            assertEquals("08h00", "2020-05-04T08:00:00".parseDateFromApi().formatHours())
            // the GraphQL date scalar is written as it is read
            assertEquals("2020-05-04T08:00:00", ApolloDateAdapter().encode(parseDateFromApi("2020-05-04T08:00:00")).value)
            assertNull(parseDateIS8601BASICFromApi(null))
            assertEquals("04/05", parseDateIS8601BASICFromApi("2020-05-04")!!.formatDateShort())
        } finally {
            TimeZone.setDefault(saved)
        }
    }
}
