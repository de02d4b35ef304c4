/*
 * Stand-in for the laser date tool (outside code no registry serves).
 */
package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static int getYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar.get(Calendar.YEAR);
	}

	public static String getDateString(Date date, String pattern) {
		return null == date ? null : new SimpleDateFormat(pattern).format(date);
	}
}
