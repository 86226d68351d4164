/*
 * Computes the years, months and days between a start date and an end date by subtracting field by
 * field and borrowing. The DOB, entered-service and from setters all write the same start fields,
 * and the to, retirement and current-date setters all write the end fields, with months always
 * stored 1-based. Month-name overloads add 1 to the array index, and int overloads add 1 to a
 * 0-based Calendar-style month. calculateAge must run after both dates are set, and its results
 * are read through the getResult methods. Each instance keeps one pair of dates, so every call
 * overwrites the previous state.
 */
package ph.gov.tortador.itms.iretirebenefits.utils;

import java.util.Calendar;

public class AgeCalculation {

    private int startYear;
    private int endYear;
    private int startMonth;
    private int endMonth;
    private int startDay;
    private int endDay;
    private int resYear;
    private int resMonth;
    private int resDay;
    private Calendar start;
    private Calendar end;
    /**
     * Index 0 is January; setMonthNameToInt returns this 0-based index.
     */
    String[] monthsArray = new String[]{"January", "February", "March", "April", "May",
            "June", "July", "August", "September", "October", "November", "December"};

    /**
     * AgeCalculation constructor
     */
    public AgeCalculation() {
    }

    /**
     * Give current date
     *
     * @return string with the length for currrent date days:month:year
     */
    public String getCurrentDate() {
        // Also fills the end fields and the end Calendar, so this call counts as setting the end
        // date to today.
        end = Calendar.getInstance();
        endYear = end.get(Calendar.YEAR);
        endMonth = end.get(Calendar.MONTH);
        endMonth++;
        endDay = end.get(Calendar.DATE);

        return endDay + ":" + endMonth + ":" + endYear;
    }

    /**
     * Give current date
     *
     * @return string with the current date as DDsuffix Month Year
     */
    public String getCurrentDateWithSuffix() {
        end = Calendar.getInstance();
        endYear = end.get(Calendar.YEAR);
        // 1-based like the other setters leave it, so monthsArray takes it less one.
        endMonth = end.get(Calendar.MONTH) + 1;
        endDay = end.get(Calendar.DATE);

        return endDay + UIHelper.getSuffix(endDay) + " " +
                monthsArray[endMonth - 1] + " " + endYear;
    }

    /**
     * The end Calendar set here is the one getSeconde reads.
     */
    public void setCurrentDate() {
        end = Calendar.getInstance();
        endYear = end.get(Calendar.YEAR);
        endMonth = end.get(Calendar.MONTH);
        endMonth++;
        endDay = end.get(Calendar.DATE);
    }

    /**
     * Get the month name (as text) from the array, return month no. (as number)
     * if not found, return 0
     */
    public int setMonthNameToInt(String monthname) {
        // Because an unmatched name also yields 0 and every caller adds 1, an unknown name ends up
        // as month 1. A null name throws NullPointerException at trim.
        int month = 0;
        // trim off any trailing spaces
        monthname = monthname.trim();

        for (int n = 0; n < monthsArray.length; n++) {
            String mon = monthsArray[n];
            if (mon.equalsIgnoreCase(monthname)) {
                month = n;
                break;
            }
        }

        return month;
    }

    // set month value to Int
    public void setDateOfBirth(int startYear, String startMonth, int startDay) {
        this.startYear = startYear;

        this.startMonth = setMonthNameToInt(startMonth);
        this.startMonth++;

        this.startDay = startDay;
    }

    /**
     * Expects a 0-based month as Calendar.MONTH gives it, so passing 4 stores 5.
     */
    public void setDateOfBirth(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startMonth++;
        this.startDay = startDay;
    }

    /**
     * Writes the same start fields as setDateOfBirth and setFromDate, so whichever of them runs
     * last wins.
     */
    public void setEnteredSvcDate(int startYear, String startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = setMonthNameToInt(startMonth);
        this.startMonth++;
        this.startDay = startDay;
    }

    public void setEnteredSvcDate(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startMonth++;
        this.startDay = startDay;
    }

    @SuppressWarnings("deprecation")
    public String setToDate(int endYear, String endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = setMonthNameToInt(endMonth);
        this.endMonth++;
        this.endDay = endDay;

        return this.endDay + ":" + this.endMonth + ":" + this.endYear;
    }

    public String setToDate(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endMonth++;
        this.endDay = endDay;

        return this.endDay + ":" + this.endMonth + ":" + this.endYear;
    }

    /**
     * Behaves exactly like setToDate: it writes the end fields and returns day:month:year with the
     * month 1-based.
     */
    public String setRetirementDate(int endYear, String endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = setMonthNameToInt(endMonth);
        this.endMonth++;
        this.endDay = endDay;

        return this.endDay + ":" + this.endMonth + ":" + this.endYear;
    }

    public String setRetirementDate(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endMonth++;
        this.endDay = endDay;

        return this.endDay + ":" + this.endMonth + ":" + this.endYear;
    }

    /***** set the value to defined class variables *****/
    public void setFromDate(int startYear, String startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = setMonthNameToInt(startMonth);
        this.startMonth++;
        this.startDay = startDay;
    }

    public void setFromDate(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startMonth++;
        this.startDay = startDay;
    }

    /**
     * calculate the year
     */
    public void calculateYear() {
        // Takes the raw year difference, and the month and day steps then lower it when they
        // borrow, so it must run first.
        resYear = endYear - startYear;
    }

    /**
     * set the month
     */
    public void calculateMonth() {
        // Borrows a year when the end month comes earlier in the year: a start month of 10 and an
        // end month of 3 give 3-10+12 = 5 months and one year fewer.
        if (endMonth >= startMonth) {
            resMonth = endMonth - startMonth;
        } else {
            resMonth = endMonth - startMonth;
            resMonth = resMonth + 12;
            resYear--;
        }
    }

    /**
     * set the day
     */
    public void calculateDay() {
        // Borrows a flat 30 days whatever the month's length: a start day of 25 and an end day of
        // 10 give 15 days and one month fewer. If months are already 0, they wrap to 11 and a year
        // is taken instead.
        if (endDay >= startDay) {
            resDay = endDay - startDay;
        } else {
            resDay = endDay - startDay;
            resDay = resDay + 30;
            if (resMonth == 0) {
                resMonth = 11;
                resYear--;
            } else {
                resMonth--;
            }
        }
    }

    /**
     * calculate the age
     */
    public void calculateAge() {
        // The order matters because each later step adjusts the results of the earlier ones. For
        // example, start 25/10 and end 10/3 with a 50-year gap give 50 years, then 5 months and 49
        // years, then 15 days and 4 months, so the result is 15:4:49.
        calculateYear();
        calculateMonth();
        calculateDay();
    }

    /**
     * Scratch values written by setSelectedDate and used at once by setFromDate or setToDate.
     */
    private int sDay;
    private String sMonth;
    private int sYear;

    // parses a date like "5th May 2019" into day, month name and year
    private void setSelectedDate(String dt) {

        if (dt.trim().length() > 0) {
            // Expects the "day suffix, month name, four-digit year" text that
            // getCurrentDateWithSuffix produces. The day is the text before the first space minus
            // its two suffix letters, the year is the last four characters, and the month is
            // whatever lies between them.
            sDay = Integer.valueOf(dt.substring(0, dt.indexOf(" ") - 2));

            sYear = Integer
                    .valueOf(dt.substring(dt.length() - 4, dt.length()));

            sMonth = dt.substring(dt.indexOf(" "), dt.length() - 4);
        } else {
            // Blank input gives zeros and month "0", which matches no month name and so becomes
            // month 1.
            sDay = 0;
            sYear = 0;
            sMonth = "0";
        }

        // trim off spaces
        sMonth = sMonth.trim();
    }

    /**
     * Parses both texts, runs the full calculation and returns only the whole years after
     * borrowing.
     */
    public int getAgeInYrs(String dob, String retdt) {
        setSelectedDate(dob);
        setFromDate(sYear, sMonth, sDay);
        setSelectedDate(retdt);
        setToDate(sYear, sMonth, sDay);
        calculateAge();

        return Integer.parseInt(getResultYears());
    }

    /**
     * The int month is 0-based, as in setFromDate.
     */
    public int getAgeInYrs(int year, int month, int day, String retDt) {
        setFromDate(year, month, day);

        setSelectedDate(retDt);
        setToDate(sYear, sMonth, sDay);
        calculateAge();
        return Integer.parseInt(getResultYears());
    }

    /**
     * Here the end date comes in as ints with a 0-based monthNo, and the start date is parsed from
     * text.
     */
    public int getAgeInYrs(String dob, int year, int monthNo, int day) {
        setToDate(year, monthNo, day);

        setSelectedDate(dob);
        setFromDate(sYear, sMonth, sDay);
        calculateAge();
        return Integer.parseInt(getResultYears());
    }

    public String getResult() {
        // The order is days, then months, then years, the reverse of how the dates themselves are
        // printed.
        return resDay + ":" + resMonth + ":" + resYear;
    }

    public String getResultYears() {
        return String.valueOf(resYear);
    }

    public String getResultMonths() {
        return String.valueOf(resMonth);
    }

    public String getResultDays() {
        return String.valueOf(resDay);
    }

    /**
     * Calculate the number of seconds between two date
     *
     * @return total amount of the number of seconds
     */
    public long getSeconde() {
        // Reads end, which only getCurrentDate, getCurrentDateWithSuffix and setCurrentDate
        // assign, so one of them must run first or end is null. The result is start minus end, so
        // a start date in the past gives a negative count, and the division truncates toward zero.
        start = Calendar.getInstance();
        start.set(Calendar.YEAR, startYear);
        // startMonth is stored 1-based, Calendar months are 0-based
        start.set(Calendar.MONTH, startMonth - 1);
        start.set(Calendar.DATE, startDay);
        start.set(Calendar.HOUR, 12);
        start.set(Calendar.MINUTE, 30);
        start.set(Calendar.SECOND, 30);
        start.set(Calendar.MILLISECOND, 30);

        long today = end.getTimeInMillis();
        long dob = start.getTimeInMillis();

        return (dob - today) / 1000;
    }

}
