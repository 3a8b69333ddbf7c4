/*
 * Static helpers built on Joda-Time that format the current or a given moment with fixed or
 * caller-supplied patterns. Others parse pattern-matched strings into java.util.Date, and some
 * shift a moment back by days, hours or minutes. Each method creates its own DateTime, so no state
 * is shared between calls. Parsing methods throw IllegalArgumentException when the text does not
 * match the pattern.
 */
package cn.com.dorrario.BangSunBrain.util;

import java.sql.Timestamp;
import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtil {
    /**
     * Uses the default time zone and gives 14 digits, from the four-digit year down to seconds.
     */
    public static String getYYYYMMDDHHMMSS(){
        DateTime dt = new DateTime();
        String format = "yyyyMMddHHmmss";
        return dt.toString(format);
    }
    public static String getHHMMSS(){
        DateTime dt = new DateTime();
        String format = "HHmmss";
        return dt.toString(format);
    }
    public static String getYYYYMMDDByDt(DateTime dt){
        String format = "yyyyMMdd";
        return dt.toString(format);
    }
    public static String getYYYYMMDD(){
        DateTime dt = new DateTime();
        return getYYYYMMDDByDt(dt);
    }
    /**
     * The Date is converted through its epoch milliseconds, so the day shown depends on the
     * default time zone.
     */
    public static  String getYYYYMMDD(Date date){
        DateTime dt = new DateTime(date.getTime());
        return getYYYYMMDDByDt(dt);
    }
    public static String getDateString(Date date,String format){
        DateTime dt = new DateTime(date.getTime());
        return dt.toString(format);
    }
    public static String getYYYYMMDDHHMMSSMS(){
        String format = "yyyyMMddHHmmssSSS";
        DateTime dt = new DateTime();
        return dt.toString(format);
    }

    public static Date getCurrentDate(){
        return new Date();
    }
    public static Date getYYYYMMDDHHMM(String date){
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
        DateTime dt = fmt.parseDateTime(date);
        return dt.toDate();
    }
    public static Date getDate(String date,String format){
        DateTimeFormatter fmt = DateTimeFormat.forPattern(format);
        DateTime dt = fmt.parseDateTime(date);
        return dt.toDate();
    }

    public static Date getYYYYMMDD(String date){
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dt = fmt.parseDateTime(date);
        return dt.toDate();
    }
    /**
     * Formats the current moment with the pattern and parses it back, so any field missing from
     * the pattern is dropped; with "yyyy-MM-dd" the result is today at midnight.
     */
    public static Date getNowDateByFormat(String format){
        DateTimeFormatter fmt = DateTimeFormat.forPattern(format);
        String date = DateUtil.getDateTime(format);
        DateTime dt = fmt.parseDateTime(date);
        return dt.toDate();
    }
    public static Timestamp getCurrentTimeStamp(){
        return new Timestamp(new Date().getTime());
    }
    public static String getDateTime(String format){
        DateTime dt = new DateTime();
        return dt.toString(format);
    }

    /**
     * Moves back bday days from now; a negative bday moves forward.
     */
    public static String getDateTime(String format,int bday){
        DateTime dt = new DateTime();
        dt = dt.minusDays(bday);
        return dt.toString(format);
    }
    public static Date getDateYYYYMMDD(String date,int bday){
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dt = fmt.parseDateTime(date);
        dt = dt.minusDays(bday);
        return dt.toDate();
    }
    public static Date getDateByMin(Date date,int mins){
        DateTime dt = new DateTime(date.getTime());
        dt = dt.minusMinutes(mins);
        return dt.toDate();
    }
    public static Date getDateByHour(Date date,int hour){
        DateTime dt = new DateTime(date.getTime());
        dt = dt.minusHours(hour);
        return dt.toDate();
    }
    /**
     * Sets second-of-day to its maximum, 86399, which gives 23:59:59 on the parsed day;
     * milliseconds stay 0 from the parse.
     */
    public static Date getDateOfMax(String date){
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dt = fmt.parseDateTime(date);
        return dt.secondOfDay().withMaximumValue().toDate();
    }
    /**
     * Gives start minus end in whole days, positive when start is later; integer division
     * truncates, so a 36-hour gap gives 1 and a gap under 24 hours gives 0.
     */
    public static long timeDiff(Date start,Date end){
        return (start.getTime()-end.getTime())/(60 * 60 * 24 * 1000);
    }
}
