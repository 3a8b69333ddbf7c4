/*
 * Checks DateUtil's day parsing and formatting, its whole-day difference, and that text off the
 * expected pattern throws IllegalArgumentException.
 */
package cn.com.dorrario.BangSunBrain.util;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class DateUtilTest {
	@Test
	public void parsesDays() {
		String format = "yyyy-MM-dd HH:mm:ss.SSS";
		assertEquals("2026-12-16 00:00:00.000", DateUtil.getDateString(DateUtil.getYYYYMMDD("2026-12-16"), format));
		// The end of the day is second 59, with milliseconds left at zero.
		assertEquals("2026-12-16 23:59:59.000", DateUtil.getDateString(DateUtil.getDateOfMax("2026-12-16"), format));
		// The second argument steps back that many days, here 3.
		assertEquals("2026-12-13 00:00:00.000",
				DateUtil.getDateString(DateUtil.getDateYYYYMMDD("2026-12-16", 3), format));
	}

	@Test
	public void timeDiffCountsWholeDaysTowardZero() {
		Date end = DateUtil.getYYYYMMDDHHMM("2026-12-16 00:00");
		Date later = DateUtil.getDate("2026-12-17 12:00", "yyyy-MM-dd HH:mm");
		// The two dates are 36 hours apart, which gives 1, and reversed gives -1; truncation
		// toward zero, not flooring, which would give -2.
		assertEquals(1, DateUtil.timeDiff(later, end));
		assertEquals(-1, DateUtil.timeDiff(end, later));
	}

	@Test(expected = IllegalArgumentException.class)
	public void textOffThePatternThrows() {
		// Slashes and day-first order don't fit the yyyy-MM-dd pattern.
		DateUtil.getYYYYMMDD("16/12/2026");
	}
}
