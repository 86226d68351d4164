/*
 * Holds static lookup data for a retirement benefits calculator: a table of 16 ranks with each
 * rank's salary and the next higher rank's salary, the list of retirement modes, and rate
 * constants. initializeRank fills the shared rankList; getIndexByRank fills it on first use, and
 * the constructor fills it again on every instance. getIndexByRank and getIndexByRetMode turn a
 * name into a table position, and getLeaveCredits turns years, months and days of service into
 * leave credits. LongPayType maps a service-year count to a long-pay label, the label back to a
 * level, and the level to a multiplier.
 */
package ph.gov.tortador.itms.iretirebenefits.db;

import android.text.TextUtils;

import ph.gov.tortador.itms.iretirebenefits.model.Rank2019;
import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

public class Datas2019 {
    public static final String BLANK = "";
    public static final String FIRST_LINE_MSG = "1stLineMsg";
    public static final String SECOND_LINE_MSG = "2ndLineMsg";
    public static final String THIRD_LINE_MSG = "3rdLineMsg";
    public static final String RANKSTATUS_INITIAL_VALUE = "Permanent 1 year Up";
    public static final String MODERET_INITIAL_VALUE = "Mode of Retirement";
    public static final String RANK_INITIAL_VALUE = "Present Rank";
    public static final String YRLOS_INITIAL_VALUE = "Years";
    public static final String MNLOS_INITIAL_VALUE = "Months";
    public static final String DYLOS_INITIAL_VALUE = "Days";
    public static final String LONGPAY_INITIAL_VALUE = "Longevity Pay";
    /**
     * Shared static state: every entry stays null until initializeRank runs, so code that reads it
     * directly must make sure the table was filled first.
     */
    public static Rank2019[] rankList = new Rank2019[16];
    /**
     * Set only at the end of initializeRank and checked only by getIndexByRank; the constructor
     * ignores it and refills the table anyway.
     */
    private static boolean isInitRank = false;
    /**
     * 0.0 / 0.0 evaluates to Double.NaN, which is unequal even to itself, so test it with
     * Double.isNaN and not with ==.
     */
    public static final double NAN = 0.0 / 0.0;

    // constants
    public static final double DY_PERCENT_TOSVC = 0.006;
    public static final double MN_PERCENT_TOSVC = 0.208;
    /**
     * The monthly rate is the yearly 2.5 divided by 12 (0.20833), cut to three decimals.
     */
    public static final double YR_PERCENT_TOSVC = 2.500;
    /**
     * getLeaveCredits works with these three rates.
     */
    public static final double DY_ALLOC_LVCR = 0.080;
    /**
     * The monthly allocation is the yearly 30 divided by 12.
     */
    public static final double MN_ALLOC_LVCR = 2.500;
    public static final double YR_ALLOC_LVCR = 30.000;
    public static final double CONSTANT_FACTOR = 0.0481927;

    public final static int PENSION_BENEFITS = 0;
    public final static int LUMPSUM_GRATUITY_BENEFITS = 1;
    public final static int CAL_BENEFITS = 2;
    public final static int LUMPSUM_MONTHS = 36;
    public final static int GRATUITY_MONTHS = 12;

    public final static String PRBS_Website = "http://www.pnp-prbs.org";
    public final static String PRBS_FB = "https://www.facebook.com/prbs.pnp?fref=ts";
    public final static String PRBS_Twitter = "https://twitter.com/PRBS_";

    /**
     * Always stores a new Rank2019, replacing whatever sat at that position; position must be 0 to
     * 15 or the array store throws ArrayIndexOutOfBoundsException.
     */
    private static final void setRankValues(int position, String rank, int rankSalary, int nextSalary) {
        Rank2019 r = new Rank2019();
        r.setRank(rank);
        r.setSalary(rankSalary);
        r.setNextRankSalary(nextSalary);
        rankList[position] = r;
    }

    /**
     * Case-insensitive linear search that returns the first match; an unmatched name also returns
     * 0, the index of "Compulsory", and a null retMode throws NullPointerException.
     */
    public static int getIndexByRetMode(String retMode) {
        int indx = 0;
        // find this short name in the list, return the position
        for (int n = 0; n < RetirementMode.length; n++) {
            String name = RetirementMode[n];
            if (retMode.equalsIgnoreCase(name)) {
                indx = n;
                break;
            }
        }
        return indx;
    }

    /**
     * Ranks run from highest at index 0 to lowest at 15, and each nextSalary equals the salary of
     * the entry one index lower (PDDG's 149785 is PDG's salary); PDG repeats its own salary
     * because nothing ranks above it.
     */
    public static void initializeRank() {
        setRankValues(0, "PDG", 149785, 149785);
        setRankValues(1, "PDDG", 125574, 149785);
        setRankValues(2, "PDIR", 102896, 125574);
        setRankValues(3, "PCSUPT", 91058, 102896);
        setRankValues(4, "PSSUPT", 80583, 91058);
        setRankValues(5, "PSUPT", 71313, 80583);
        setRankValues(6, "PCINSP", 62555, 71313);
        setRankValues(7, "PSINSP", 56582, 62555);
        setRankValues(8, "PINSP", 49528, 56582);
        setRankValues(9, "SPO4", 38366, 49528);
        setRankValues(10, "SPO3", 34761, 38366);
        setRankValues(11, "SPO2", 34079, 34761);
        setRankValues(12, "SPO1", 33411, 34079);
        setRankValues(13, "PO3", 32114, 33411);
        setRankValues(14, "PO2", 30867, 32114);
        setRankValues(15, "PO1", 29668, 30867);

        isInitRank = true;
    }

    public static int getIndexByRank(String rank) {
        int indx = 0;

        // Fills the table on first use so the loop below never reads a null entry.
        if (!isInitRank) {
            initializeRank();
        }
        // find this short name in the list, return the position
        for (int n = 0; n < rankList.length; n++) {
            String name = rankList[n].getRank();
            if (rank.equalsIgnoreCase(name)) {
                indx = n;
                break;
            }
        }
        return indx;
    }

    /**
     * The placeholder texts Years, Months and Days count as 0, and anything else must parse as a
     * number or Float.parseFloat throws NumberFormatException. For example, 10, 6 and 15 give
     * 10*30 + 6*2.5 + 15*0.08 = 316.2, which UIHelper.numberFormat then formats.
     */
    public String getLeaveCredits(String yr, String mn, String dy) {
        String result = null;
        if (yr.equalsIgnoreCase("Years")) {
            yr = "0";
        }
        if (mn.equalsIgnoreCase("Months")) {
            mn = "0";
        }
        if (dy.equalsIgnoreCase("Days")) {
            dy = "0";
        }

        float x = (float) (Float.parseFloat(yr) * YR_ALLOC_LVCR + Float.parseFloat(mn) * MN_ALLOC_LVCR
                + Float.parseFloat(dy) * DY_ALLOC_LVCR);
        result = UIHelper.numberFormat(x);

        return result;
    }

    /**
     * Six long-pay levels whose ordinals 0 to 5 match the digit at the start of the labels that
     * toString produces.
     */
    public enum LongPayType {
        LP0, LP1, LP2, LP3, LP4, LP5;

        /**
         * LP1 to LP4 each equal 1.1 raised to the level, minus 1 (1.21, 1.331 and 1.4641 less
         * one), so ten percent compounds per level, while LP5 is 0.5 rather than 0.61051.
         */
        public double toDouble() {
            double v = 0;
            if (ordinal() == 0) {
                v = 0;
            } else if (ordinal() == 1) {
                v = 0.100;
            } else if (ordinal() == 2) {
                v = 0.210;
            } else if (ordinal() == 3) {
                v = 0.331;
            } else if (ordinal() == 4) {
                v = 0.4641;
            } else if (ordinal() == 5) {
                v = 0.500;
            }

            return v;
        }

        /**
         * Reads only the first character of the label, so "3rd Long Pay" gives '3' and LP3. Null,
         * empty and "No Long Pay" give LP0, a digit outside 1 to 5 also leaves LP0, and a first
         * character that is not a digit makes Integer.parseInt throw NumberFormatException.
         */
        public static LongPayType toOrd(String val) {
            LongPayType v = LongPayType.LP0;

            int value = 0;

            if (!TextUtils.isEmpty(val)) {

                if (val.equalsIgnoreCase("No Long Pay")) {
                    v = LongPayType.LP0;
                } else {
                    String data = val.substring(0, 1);
                    value = Integer.parseInt(data);

                    if (value == 1) {
                        v = LongPayType.LP1;
                    } else if (value == 2) {
                        v = LongPayType.LP2;
                    } else if (value == 3) {
                        v = LongPayType.LP3;
                    } else if (value == 4) {
                        v = LongPayType.LP4;
                    } else if (value == 5) {
                        v = LongPayType.LP5;
                    }
                }
            }
            return v;
        }

        public static String toString(int cnt) {
            String out = "";

            if (cnt >= 25) {
                out = "5th Long Pay";
            } else if (cnt >= 0 && cnt <= 4) {
                out = "No Long Pay";
            } else if (cnt >= 5 && cnt <= 9) {
                out = "1st Long Pay";
            } else if (cnt >= 10 && cnt <= 14) {
                out = "2nd Long Pay";
            } else if (cnt >= 15 && cnt <= 19) {
                out = "3rd Long Pay";
            } else if (cnt >= 20 && cnt <= 24) {
                out = "4th Long Pay";
            }

            return out;
        }
    }

    public enum RetMode {
        RetireeRegular, CDD, Resigned, Dismissed
    }

    public static final String defaultValue = "not found!";

    /**
     * getIndexByRetMode returns positions in this array, so reordering or inserting entries
     * changes the index every caller receives.
     */
    public static String[] RetirementMode = {"Compulsory", "Optional", "TPPD Retired",
            "TPPD Separated", "Posthumously Retired", "Posthumously Separated",
            "Dismissed/AWOL/DFR", "Resigned", "Posthumously Separated (KIA)"};

    /**
     * Every new instance rebuilds all 16 entries of the shared static rankList.
     */
    public Datas2019() {
        initializeRank();
    }
}
