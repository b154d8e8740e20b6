/*
 * Holds a daily time window as two HH:mm strings and answers whether the current time of day lies
 * inside it, or inside or past it. Both public checks parse now and the bounds onto one base date,
 * then compare Calendars, moving the end one day forward when the window crosses midnight. A null
 * or unparsable bound counts as a match, so both checks then return true.
 */
package com.garvato.business.config;

import com.yy.mobile.util.DontProguardClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@DontProguardClass
public class TimeQuantumInfo {

	/**
	 * Read as HH:mm; a null or unparsable value makes both public checks return true.
	 */
	public String startTime;
	public String endTime;


	/**
	 * True only when sourceTime is strictly later than the window's end; a time equal to the end
	 * is not after it.
	 */
	private  boolean afterCalendar(Date sourceTime,Date startTime,Date endTime){
		Calendar date = Calendar.getInstance();
		date.setTime(sourceTime);

		Calendar begin = Calendar.getInstance();
		begin.setTime(startTime);

		Calendar end = Calendar.getInstance();
		end.setTime(endTime);


		// end earlier than begin: the range ends on the next day
		if (end.before(begin)) {
			end.add(Calendar.DAY_OF_MONTH,1);
		}

		// For a window that crosses midnight, end now lies on the next day while date was not
		// moved, so for 22:00-02:00 this returns false at every time of day.
		if (date.after(end)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Both bounds are exclusive: in a 09:00-18:00 window, 09:00 and 18:00 give false and 09:01
	 * gives true.
	 */
	private  boolean belongCalendar(Date sourceTime,Date startTime,Date endTime) {
		Calendar date = Calendar.getInstance();
		date.setTime(sourceTime);

		Calendar begin = Calendar.getInstance();
		begin.setTime(startTime);

		Calendar end = Calendar.getInstance();
		end.setTime(endTime);


		// end earlier than begin: the range ends on the next day
		if (end.before(begin)) {
			// A time earlier than the end belongs to the part after midnight, so it moves to the
			// next day along with end; a time like 12:00 stays put and falls before begin.
			if (date.before(end)) {
				date.add(Calendar.DAY_OF_MONTH,1);
			}
			end.add(Calendar.DAY_OF_MONTH,1);
		}

		if (date.after(begin) && date.before(end)) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Throws ParseException for a null bound itself, so null and unparsable strings reach the same
	 * catch in isBelongThisTimes.
	 */
	private Boolean isBelong(String begin, String end) throws ParseException {
		if (begin == null || end == null) {
			throw new ParseException("time is null", 0);
		}
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		// Round-trips now through "HH:mm" so it shares the 1970 base date with the parsed bounds;
		// compare 01:00 to a 22:00-02:00 window and it is moved to the next day, so it is inside.
		String _nowTime = df.format(new Date());
		// Seconds are dropped by the round-trip, so at 09:00:30 now is compared as 09:00 and sits
		// on the excluded start bound.
		Date nowDate = df.parse(_nowTime);
		Date beginDate = df.parse(begin);
		Date endDate = df.parse(end);

		return belongCalendar(nowDate,beginDate,endDate);
	}


	private Boolean isBelongOrAfter(String begin, String end) throws ParseException {
		if (begin == null || end == null) {
			throw new ParseException("time is null", 0);
		}
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		String _nowTime = df.format(new Date());
		Date nowDate = df.parse(_nowTime);
		Date beginDate = df.parse(begin);
		Date endDate = df.parse(end);

		// For 09:00-18:00 this is false before 09:01 and at exactly 18:00, and true from 09:01 to
		// 17:59 and from 18:01 to the end of the day.
		return belongCalendar(nowDate,beginDate,endDate) || afterCalendar(nowDate,beginDate,endDate);
	}

	public boolean isBelongOrAfterThisTimes(){
		Boolean isBelongOrAfter;
		try {
			isBelongOrAfter = isBelongOrAfter(startTime, endTime);
		} catch (ParseException e1) {
			// A failed parse is treated as a match rather than as outside the window.
			isBelongOrAfter = true;
		}
		return isBelongOrAfter;
	}

	public boolean isBelongThisTimes(){
		Boolean isBelong;
		try {
			isBelong = isBelong(startTime, endTime);
		} catch (ParseException e) {
			// Same fallback as isBelongOrAfterThisTimes: a null or malformed bound yields true.
			isBelong = true;
		}
		return isBelong;
	}




	@Override
	public String toString() {
		// Prints the raw bounds, such as 09:00-18:00, or null-null when unset.
		return startTime+"-"+endTime;
	}
}
