/*
 * Checks by reflection and regex that the values in Constants follow shared rules: no two strings
 * repeat, names carry the package prefix, ids and request codes sit in fixed ranges, and the terms
 * text keeps its heading layout. Fields are read with get(null), which works only on static
 * fields.
 */
package com.lanredor.gomarket.data.global

import android.appwidget.AppWidgetManager
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ConstantsTest {

    /** The static fields on Constants, as Java callers see them. */
    private val staticFields = Constants::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) }

    @Test
    fun everyStringConstantHasAValueOfItsOwn() {
        val strings = staticFields.filter { it.type == String::class.java }
        // The lower bound keeps a nearly empty filter from passing the test by default.
        assertTrue(strings.size > 100)
        // Groups fields by value, and any group of two or more is a clash, which the message lists
        // by field name.
        val shared = strings.groupBy { it.get(null) as String }.filterValues { it.size > 1 }
        assertTrue("shared values: ${shared.mapValues { (_, f) -> f.map { it.name } }}", shared.isEmpty())
    }

    @Test
    fun notificationNamesStartWithTheAppPackage() {
        val names = staticFields.filter { it.name.endsWith("_NOTIFICATION") }
        assertTrue(names.isNotEmpty())
        for (field in names) {
            assertTrue(field.name, (field.get(null) as String).startsWith("com.lanredor.gomarket."))
        }
    }

    @Test
    fun navigationIdsAreLongsFromOneToNineteen() {
        val ids = staticFields.filter { it.name.startsWith("NAV_ID_") }
        for (field in ids) {
            assertEquals(field.name, java.lang.Long.TYPE, field.type)
        }
        // Sorting and comparing to exactly 1..19 fails on a gap or on a repeat, such as two fields
        // set to 5.
        assertEquals((1L..19L).toList(), ids.map { it.getLong(null) }.sorted())
    }

    @Test
    fun requestCodesDifferAndFitInSixteenBits() {
        assertNotEquals(Constants.UPDATE_REQUEST_CODE, Constants.REQ_CODE_VERSION_UPDATE)
        for (code in listOf(Constants.UPDATE_REQUEST_CODE, Constants.REQ_CODE_VERSION_UPDATE)) {
            // Masking keeps only 0..65535 unchanged, so -1 becomes 65535 and fails.
            assertEquals(code, code and 0xFFFF)
        }
    }

    @Test
    fun widgetUpdateActionIsThePlatformAction() {
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, Constants.ACTION_WIDGET_UPDATE)
    }

    @Test
    fun agreementHeadingsShareOneIndentAndAmountsStayLiteral() {
        // Captures the leading spaces and the number of lines that end in an all-capitals title.
        val heading = Regex("""^( *)(\d+)\.? [A-Z][^a-z]*$""")
        val headings = Constants.termsText.lines().mapNotNull { heading.find(it) }
        assertEquals((1..15).toList(), headings.map { it.groupValues[2].toInt() })
        assertEquals(1, headings.map { it.groupValues[1] }.distinct().size)
        // The escaped dollar sign checks for a literal "$1000" rather than a template.
        assertTrue(Constants.termsText.contains("\$1000"))
    }
}
