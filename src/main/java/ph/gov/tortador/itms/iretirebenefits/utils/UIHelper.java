/*
 * Static helpers for the screens. They read and write TextView, EditText and CheckBox contents of
 * an Activity by view id, and format amounts and percentages with half-up rounding. They also turn
 * day, month and year into text and back: displayDate writes the day with its ordinal suffix, the
 * month name and a four-digit year, and getDate reads that layout. The suffix lists are filled
 * lazily on the first getSuffix call.
 */
package ph.gov.tortador.itms.iretirebenefits.utils;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class UIHelper {
	/**
	 * Days taking "st", "nd" and "rd"; every other day, including 11, 12 and 13, gets "th".
	 */
	static ArrayList<Integer> arrayList_st = new ArrayList<>();
	static int[] array_st = { 1, 21, 31 };
	
	static ArrayList<Integer> arrayList_nd = new ArrayList<>();
	static int[] array_nd = { 2, 22 };
	
	static ArrayList<Integer> arrayList_rd = new ArrayList<>();
	static int[] array_rd = { 3, 23 };
	
	/**
	 * Month names by 0-based index, used both to write and to parse months.
	 */
	static String[] monthsArray = { "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" };
		
	
	/**
	 * The view with this id must be a TextView, or the cast fails.
	 */
	public static void displayText(Activity activity, @IdRes int id, String text) {
		
		TextView textView = (TextView) activity.findViewById(id);
		textView.setText(text);
	}

	public static String getText(Activity activity, int id) {
		EditText editText = (EditText) activity.findViewById(id);
		String text = editText.getText().toString();
		return text;
	}
	public static boolean getCBChecked(Activity activity, int id) {
		CheckBox checkBox = (CheckBox) activity.findViewById(id);
		return checkBox.isChecked();
	}
	public static void setCBChecked(Activity activity, int id, boolean value) {
		CheckBox checkBox = (CheckBox) activity.findViewById(id);
		checkBox.setChecked(value);
	}
	/**
	 * Prefixes "Php " and groups thousands with two decimals, rounding half up; e.g. 1234.5 gives
	 * "Php 1,234.50".
	 */
	public static String pesoFormat(double value) {
		DecimalFormat df = new DecimalFormat("'Php '0,000.00");
		df.setRoundingMode(RoundingMode.HALF_UP);
		return df.format(value);
	}

	public static String currencyFormat(double value) {
		DecimalFormat df = new DecimalFormat("0,000.00");
		df.setRoundingMode(RoundingMode.HALF_UP);
		return df.format(value);
	}

	/**
	 * Takes a fraction and divides it by 0.01 to get the percent, shown with at most one decimal;
	 * e.g. 0.8 gives "80%".
	 */
	public static String percentFormat(double percentAlloc) {
		DecimalFormat df = new DecimalFormat("#.#'%'");
		df.setRoundingMode(RoundingMode.HALF_UP);
		return df.format(percentAlloc / 0.01);
	}

	/**
	 * At most one decimal, rounded half up, and a leading zero before the point is dropped: 0.25
	 * gives ".3", and 12.0 gives "12".
	 */
	public static String numberFormat(double value) {
		DecimalFormat df = new DecimalFormat("#.#");
		df.setRoundingMode(RoundingMode.HALF_UP);
		String text = df.format(value);
		if(text.startsWith("0.")){
		    text = text.substring(1);
		}
		
		return text;
	}
	
	private static void initSuffixArray(){		
		
		for (int i = 0; i < array_st.length; i++) {
			arrayList_st.add(array_st[i]);
		}
		for (int i = 0; i < array_nd.length; i++) {
			arrayList_nd.add(array_nd[i]);
		}
		for (int i = 0; i < array_rd.length; i++) {
			arrayList_rd.add(array_rd[i]);
		}
	}
	
	/**
	 * Example: 22 gives "nd", 12 gives "th".
	 */
	public static String getSuffix(int day) {
		if (arrayList_st.isEmpty()) initSuffixArray();
		String suffix = "";
		
		if(arrayList_st.contains(day)) {
			suffix = "st";
		} else if(arrayList_nd.contains(day)) {
			suffix = "nd";
		} else if(arrayList_rd.contains(day)) {
			suffix = "rd";
		} else {
			suffix = "th";
		}
		return suffix;
	}
	
	/**
	 * The month m is a 0-based index into monthsArray.
	 */
	public static String displayDate(int y, int m, int d) {
		String suffix = getSuffix(d);
		return String.valueOf(d) + suffix + " " + monthsArray[m] + " " + String.valueOf(y);
	}
	
	/**
	 * The day is the text before the first space minus its two-letter suffix, the year is the last
	 * four characters, and the month name lies between. MONTH is the 0-based index, or -1 if the
	 * name is unknown.
	 */
	public static Bundle getDate(String date) {
		
		Bundle b = new Bundle();
		
		int day = Integer.valueOf(date.substring(0, date.indexOf(" ")-2));
		int year = Integer.valueOf(date.substring(date.length() - 4, date.length()));
		
		String tmpStr = date.substring(date.indexOf(" "), date.length() - 4).trim();	
		int month = getIndex(monthsArray, tmpStr);		
		
		b.putInt("YEAR", year);
		b.putInt("MONTH", month);
		b.putInt("DAY", day);
		
		return b;
	}
	
	/**
	 * Case-insensitive lookup that skips null entries.
	 */
	private static int getIndex(String[] list, String month) {
		int index = 0;
        for(String st: list) {
            if(st!=null && st.equalsIgnoreCase(month)){
                return index;
            }
            index++;
        }
        return -1;
    }
	
	/**
	 * Parses s as an integer; only values above 1 take the plural, so "0" gives " 0 year " and "2"
	 * gives " 2 years ".
	 */
	public static String getSingularity(String s, String singular) {
		int n = Integer.parseInt(s);
		if(n > 1) {
			return " " + s + " " + singular + "s ";
		} else {
			return " " + s + " " + singular + " ";
		}
	}
	/**
	 * The placeholders count as 0; e.g. "2", "Months", "1" gives " 2 years  -  0 month  -  1 day
	 * ".
	 */
	public static String getYMD_Format(String y, String m, String d) {
		
		if(y.equalsIgnoreCase("Years")) 
			y = "0";
		if(m.equalsIgnoreCase("Months")) 
			m = "0";
		if(d.equalsIgnoreCase("Days")) 
			d = "0";
		
		String mess = getSingularity(y, "year") + " - " +  getSingularity(m, "month") + " - " + getSingularity(d, "day");
		return mess;
	}
	
	/**
	 * Gives the same text as getYMD_Format.
	 */
	public static String getYMD_Format1(String y, String m, String d) {
		
		if(y.equalsIgnoreCase("Years")) 
			y = "0";
		if(m.equalsIgnoreCase("Months")) 
			m = "0";
		if(d.equalsIgnoreCase("Days")) 
			d = "0";
		
		String mess = getSingularity(y, "year") + " - " +  getSingularity(m, "month") + " - " + getSingularity(d, "day");
		return mess;
	}
}
