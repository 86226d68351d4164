/*
 * Holds shared constants and lookup data for the benefit screens. These include default labels for
 * unchosen inputs, a list of retirement modes and a sixteen-entry rank salary table, both searched
 * by name. It also has a leave-credit calculation and the LongPayType enum, which maps years of
 * service to long-pay labels and labels back to rates. The rank table is static and filled by
 * initializeRank, which the constructor always runs and getIndexByRank runs only on first use.
 * LongPayType.toString and toOrd work as a pair, since the leading digit of each label is what
 * toOrd reads back.
 */
package ph.gov.tortador.itms.iretirebenefits.db;

import android.text.TextUtils;

import ph.gov.tortador.itms.iretirebenefits.model.Rank;
import ph.gov.tortador.itms.iretirebenefits.utils.UIHelper;

public class Datas {
    public static final int LUMPSUM_MONTHS = 36; // (3 Yrs)
    public static final int LUMPSUM_GRATUITY_BENEFITS = 1;
    public static final int PENSION_BENEFITS = 0;
    public static final double YR_PERCENT_TOSVC = 2.5;
    public static final double MN_PERCENT_TOSVC = 0.208;
    public static final double DY_PERCENT_TOSVC = 0.006;

    /**
     * 1.25 per month over 24 months gives 30 per year, and 30 / 12 = 2.5 per month.
     * getLeaveCredits works with these three rates.
     */
    public static final double YR_ALLOC_LVCR = 1.25 * 24;
    public static final double MN_ALLOC_LVCR = (YR_ALLOC_LVCR/12);
    public static final double DY_ALLOC_LVCR = 0.08;

    public static final int CAL_BENEFITS = 2;

    public static final String defaultValue = "not found!";
    /**
     * 0d/0d evaluates to Double.NaN, which compares unequal to everything including itself, so
     * checks must use Double.isNaN rather than ==.
     */
    public static final double NAN = 0d/0d;
    public static final int GRATUITY_MONTHS = 12;
    public static final String BLANK = "";



    /**
     * These labels double as "nothing chosen" values; getLeaveCredits turns Years, Months and Days
     * inputs equal to them into zero.
     */
    public static final String RANK_INITIAL_VALUE = "Present Rank";
    public static final String YRLOS_INITIAL_VALUE = "Years";
    public static final String MNLOS_INITIAL_VALUE = "Months";
    public static final String DYLOS_INITIAL_VALUE = "Days";
    public static final String LONGPAY_INITIAL_VALUE = "Longevity Pay";

    public static final String MODERET_INITIAL_VALUE = "Mode of Retirement";
    public static final String RANKSTATUS_INITIAL_VALUE = "Permanent 1 year Up";

    public static final double CONSTANT_FACTOR = 0.0481927;

    /**
     * Order matters, because getIndexByRetMode returns positions in this array, from 0 for
     * "Compulsory" to 8 for the last of the nine modes.
     */
    public static String[] RetirementMode = new String[]{ "Compulsory", "Optional", "TPPD Retired", "TPPD Separated", "Posthumously Retired", "Posthumously Separated", "Dismissed/AWOL/DFR", "Resigned", "Posthumously Separated (KIA)"};

    /**
     * Set only at the end of initializeRank, which lets getIndexByRank skip rebuilding the table
     * after the first fill.
     */
    private static boolean isInitRank = false;

    /**
     * Ordered from the highest salary at index 0 to the lowest at 15; the slots stay null until
     * initializeRank runs.
     */
    public static Rank[] rankList = new Rank[16];

    /**
     * Every new instance rebuilds the whole static table with new Rank objects, replacing the
     * entries previously stored in rankList.
     */
    public Datas() {
        initializeRank();
    }

    private static void setRankValues(int index, String rank, int salary, int nextRankSalary){
        Rank r = new Rank();
        r.setRank(rank);
        r.setSalary(salary);
        r.setNextRankSalary(nextRankSalary);
        rankList[index] = r;
    }

    /**
     * A case-insensitive linear scan; an unmatched mode falls back to 0, the same result as
     * "Compulsory", and a null argument throws NullPointerException because equalsIgnoreCase is
     * called on it.
     */
    public static int getIndexByRetMode(String retMode) {
        int arrIndex = 0;
        for (int i = 0; i < RetirementMode.length; i++) {
            if (retMode.equalsIgnoreCase(RetirementMode[i])) {
                arrIndex = i;
                break;
            }
        }
        return arrIndex;
    }
    /**
     * Each rank's nextRankSalary equals the salary of the entry one index lower; e.g. PO1 at 15
     * gets 30_867, PO2's salary, while PDG at index 0 has no higher entry and repeats its own
     * 121_143.
     */
    public static void initializeRank() {
        setRankValues( 0, "PDG", 121_143, 121_143);
        setRankValues( 1, "PDDG", 108_163, 121_143);
        setRankValues( 2, "PDIR", 86_227, 108_163);
        setRankValues( 3, "PCSUPT", 76_988, 86_227);
        setRankValues( 4, "PSSUPT", 68_740, 76_988);
        setRankValues( 5, "PSUPT", 61_375, 68_740);
        setRankValues( 6, "PCINSP", 54_799, 61_375);
        setRankValues( 7, "PSINSP", 49_801, 54_799);
        setRankValues( 8, "PINSP", 43_685, 49_801);
        setRankValues( 9, "SPO4", 35_456, 43_685);
        setRankValues( 10, "SPO3", 34_761, 35_456);
        setRankValues( 11, "SPO2", 34_079, 34_761);
        setRankValues( 12, "SPO1", 33_411, 34_079);
        setRankValues( 13, "PO3", 32_114, 33_411);
        setRankValues( 14, "PO2", 30_867, 32_114);
        setRankValues( 15, "PO1", 29_668, 30_867);
        isInitRank = true;
    }


    /**
     * Uses the same fallback as getIndexByRetMode: an unknown rank returns 0, which cannot be told
     * apart from a match on "PDG".
     */
    public static int getIndexByRank(String pRank) {
        if (!isInitRank) {
            initializeRank();
        }

        int arrIndex = 0;
        for (int i = 0; i < rankList.length; i++) {
            if (pRank.equalsIgnoreCase(rankList[i].getRank())) {
                arrIndex = i;
                break;
            }
        }
        return arrIndex;
    }
    public String getLeaveCredits(String years, String months, String days)
    {
        years = years.equalsIgnoreCase(YRLOS_INITIAL_VALUE) ? "0" : years;
        months = months.equalsIgnoreCase(MNLOS_INITIAL_VALUE) ? "0" : months;
        days = days.equalsIgnoreCase(DYLOS_INITIAL_VALUE) ? "0" : days;
        // Adds 30 per year, 2.5 per month and 0.08 per day; e.g. 20 years, 6 months and 10 days
        // give 600 + 15 + 0.8 = 615.8 before formatting, while non-numeric text other than the
        // labels makes Float.parseFloat throw NumberFormatException.
        double yr_tmp = Float.parseFloat(years) * YR_ALLOC_LVCR;
        double mn_tmp = Float.parseFloat(months) * MN_ALLOC_LVCR;
        double dy_tmp = Float.parseFloat(days) * DY_ALLOC_LVCR;
        float result = (float) (yr_tmp + mn_tmp + dy_tmp);
        return UIHelper.numberFormat(result);
    }

    public static final String SECOND_LINE_MSG = "2ndLineMsg";
    public static final String FIRST_LINE_MSG = "1stLineMsg";
    public static final String THIRD_LINE_MSG = "3rdLineMsg";

    public static final String PRBS_Website = "http://www.benefits-office.example";
    public static final String PRBS_FB = "https://www.facebook.com/benefits.office";
    public static final String PRBS_Twitter = "https://twitter.com/BenefitsOffice";
    public static enum RetMode
    {
        RetireeRegular,
        CDD,
        Resigned,
        Dismissed
    }
    public enum LongPayType {
        LP0, LP1, LP2, LP3, LP4, LP5;

        // Each long pay compounds 10% on the base pay, capped at 50%
        public double toDouble()
        {
            // Selects by ordinal, so reordering the constants changes their rates; LP0 matches no
            // case and keeps 0, LP3 is 1.1^3 − 1 = 0.331, and LP5 is held at 0.5 instead of
            // compounding further.
            double ret = 0;
            switch (ordinal()) {
                case 1:
                    ret = 0.1;
                    break;
                case 2:
                    ret = 0.21;
                    break;
                case 3:
                    ret = 0.331;
                    break;
                case 4:
                    ret = 0.4641;
                    break;
                case 5:
                    ret = 0.5;
                    break;

            }
            return ret;
        }
        public static LongPayType toOrd(String pNumber)
        {
            // Null or empty input stays LP0, since TextUtils.isEmpty returns true for both.
            LongPayType ret = LP0;
            if(!TextUtils.isEmpty(pNumber)){
                if(pNumber.equalsIgnoreCase("No Long Pay"))
                    ret = LP0;
                else{
                    // Only the first character is read; e.g. "3rd Long Pay" gives 3 and LP3, a
                    // leading 0 or 6 to 9 leaves LP0, and a non-digit first character makes
                    // parseInt throw NumberFormatException.
                    int chkNum = Integer.parseInt(pNumber.substring(0, 1));
                    if(chkNum == 1)
                        ret = LP1;
                    else if(chkNum == 2)
                        ret = LP2;
                    else if(chkNum == 3)
                        ret = LP3;
                    else if(chkNum == 4)
                        ret = LP4;
                    else if(chkNum == 5)
                        ret = LP5;
                }
            }
            return ret;
        }
        public static String toString(int number)
        {
            // A static overload taking years of service, not an override of Enum.toString(); it
            // works in five-year bands, so 12 gives "2nd Long Pay", which toOrd reads back as LP2.
            String ret = "";
            // This first check covers everything from 25 up; the later bands then only handle 0 to
            // 24, and negative numbers match none and return the empty string.
            if(number==25 || number > 25)
            {
                ret = "5th Long Pay";
            }
            else if(number >= 0 && number <= 4)
                ret = "No Long Pay";
            else if(number >= 5 && number <= 9)
                ret = "1st Long Pay";
            else if(number >= 10 && number <= 14)
                ret = "2nd Long Pay";
            else if(number >= 15 && number <= 19)
                ret = "3rd Long Pay";
            else if(number >= 20 && number <= 24)
                ret = "4th Long Pay";
            return ret;
        }
    }
}
