/*
 * Checks the retirement calculator's rules against fixed expected values: the rank a member
 * retires at, long pay bands, the service percentage, lump sum and gratuity, leave credits, and
 * length of service and age between dates. Each benefit check builds a computation object, passes
 * it the inputs, runs the computation, and only then reads the results from it. The 2019 class is
 * checked for the unrounded fraction that the older class reports only as rounded text.
 */
package ph.gov.tortador.itms.iretirebenefits;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ph.gov.tortador.itms.iretirebenefits.db.Datas;
import ph.gov.tortador.itms.iretirebenefits.utils.AgeCalculation;
import ph.gov.tortador.itms.iretirebenefits.utils.RetirementBenefitsComputation;
import ph.gov.tortador.itms.iretirebenefits.utils.RetirementBenefitsComputation2019;

/**
 * The rules the calculator rests on: rank for retirement purposes, long pay, service percentage,
 * leave credits and the length of service between two dates.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Calls the three steps in the order the computation needs: data first, then compute, then
     * read the details Bundle. The leave credits argument is left empty because pension details do
     * not use it.
     */
    private static Bundle pension(String rank, String status, String mode, String yr, String mn, String dy, String longPay) {
        RetirementBenefitsComputation comp = new RetirementBenefitsComputation();
        comp.getRetirementData(rank, status, mode, yr, mn, dy, longPay, "", Datas.PENSION_BENEFITS);
        comp.computeRetirementBenefits();
        return comp.getMonthlyPensionDetails();
    }

    @Test
    public void onlyPermanentOneYearUpRetiresOneRankHigher() {
        // The month and day fields carry label text rather than numbers, so only the 20 years
        // count toward service.
        Bundle up = pension("SPO1", "Permanent 1 year Up", "Compulsory", "20", "Months", "Days", "No Long Pay");
        assertEquals("SPO2", up.getString("NextRank"));
        assertEquals("34,079.00", up.getString("BasePay"));

        Bundle temp = pension("SPO1", "Temporary", "Compulsory", "20", "Months", "Days", "No Long Pay");
        assertEquals("SPO1", temp.getString("NextRank"));
        assertEquals("33,411.00", temp.getString("BasePay"));

        // PDG has no rank above it, so a promotion on retirement leaves it unchanged.
        Bundle top = pension("PDG", "Permanent 1 year Up", "Compulsory", "20", "Months", "Days", "No Long Pay");
        assertEquals("PDG", top.getString("NextRank"));
        assertEquals("121,143.00", top.getString("BasePay"));

        RetirementBenefitsComputation dismissed = new RetirementBenefitsComputation();
        // A dismissal keeps the member's own rank even when the status is Permanent 1 year Up. Its
        // leave credits amount is based on the SPO1 base pay, 33,411.
        dismissed.getRetirementData("SPO1", "Permanent 1 year Up", "Dismissed/AWOL/DFR", "", "", "", "No Long Pay", "100",
                Datas.CAL_BENEFITS);
        dismissed.computeRetirementBenefits();
        assertEquals("SPO1", dismissed.getCALDetails().getString("NextRank"));
        assertEquals(33411 * 100 * 0.0481927, dismissed.getResLeaveCreditsAmount(), 1e-6);
    }

    @Test
    public void longPayGrowsTenPercentEveryFiveYearsUpToHalf() {
        String[] bands = {"No Long Pay", "1st Long Pay", "2nd Long Pay", "3rd Long Pay", "4th Long Pay", "5th Long Pay"};
        int[][] years = {{0, 4}, {5, 9}, {10, 14}, {15, 19}, {20, 24}, {25, 40}};
        // Each amount is 29,668 times the compound gain over base pay, capped at half of it. For
        // example, 1.1² − 1 = 0.21 gives 6,230.28, and the fifth band gives 14,834.00, not 17,110.
        String[] amounts = {"0,000.00", "2,966.80", "6,230.28", "9,820.11", "13,768.92", "14,834.00"};
        for (int band = 0; band < bands.length; band++) {
            // Checks only the two ends of each band's year range.
            for (int y : years[band]) {
                assertEquals(bands[band], Datas.LongPayType.toString(y));
            }
            assertEquals(band, Datas.LongPayType.toOrd(bands[band]).ordinal());
            Bundle details = pension("PO1", "Temporary", "Compulsory", "20", "0", "0", bands[band]);
            assertEquals(amounts[band], details.getString("LongPayAmt"));
        }
    }

    @Test
    public void servicePercentageByModeAndLength() {
        // The shown percentage is rounded to one decimal. Long service reaches the 90% cap under
        // both Optional and Compulsory modes, and TPPD Separated gives 80% after only 5 years.
        String[][] cases = {
                {"Compulsory", "20", "6", "10", "51.3%"},
                {"Optional", "35", "11", "29", "90%"},
                {"Compulsory", "36", "0", "0", "90%"},
                {"Compulsory", "40", "11", "29", "90%"},
                {"TPPD Separated", "5", "0", "0", "80%"},
        };
        for (String[] c : cases) {
            assertEquals(c[4], pension("PO1", "Temporary", c[0], c[1], c[2], c[3], "No Long Pay").getString("percentAllocToSvc"));
        }

        RetirementBenefitsComputation2019 comp = new RetirementBenefitsComputation2019();
        comp.getRetirementData("PO1", "Temporary", "Compulsory", "20", "6", "15", "No Long Pay", "", Datas.PENSION_BENEFITS);
        comp.computeRetirementBenefits();
        assertEquals(0.51338, comp.getResPercentAllocSvc(), 1e-9);
        // The monthly pension is the PO1 base pay times the unrounded fraction.
        assertEquals(29668 * 0.51338, comp.getResMonthlyPensionAmount(), 1e-6);
    }

    @Test
    public void lumpSumIsThreeYearsOfPensionAndGratuityOneYearOfPay() {
        RetirementBenefitsComputation lump = new RetirementBenefitsComputation();
        lump.getRetirementData("PO1", "Temporary", "Optional", "20", "0", "0", "No Long Pay", "", Datas.LUMPSUM_GRATUITY_BENEFITS);
        lump.computeRetirementBenefits();
        // Thirty-six months of half pay, the pension rate for 20 years. An Optional retirement
        // leaves the gratuity as NaN.
        assertEquals(29668 * 0.5 * 36, lump.getResLumpSumAmount(), 1e-6);
        assertEquals(Double.NaN, lump.getResGratuityAmount(), 0);

        RetirementBenefitsComputation gratuity = new RetirementBenefitsComputation();
        gratuity.getRetirementData("PO1", "Temporary", "TPPD Retired", "20", "0", "0", "1st Long Pay", "", Datas.LUMPSUM_GRATUITY_BENEFITS);
        gratuity.computeRetirementBenefits();
        // Twelve months of base pay raised 10% by the 1st long pay. This mode leaves the lump sum
        // as NaN.
        assertEquals(29668 * 1.1 * 12, gratuity.getResGratuityAmount(), 1e-6);
        assertEquals(Double.NaN, gratuity.getResLumpSumAmount(), 0);
    }

    @Test
    public void leaveCreditsAccrueByYearMonthAndDay() {
        Datas datas = new Datas();
        assertEquals("616.2", datas.getLeaveCredits("20", "6", "15"));
        // Text that is not a number counts as zero, so six months alone give 15 credits.
        assertEquals("15", datas.getLeaveCredits("Years", "6", "Days"));
        assertEquals("1229.9", datas.getLeaveCredits("40", "11", "30"));
    }

    @Test
    public void lengthOfServiceBorrowsMonthsAndThirtyDayMonths() {
        AgeCalculation age = new AgeCalculation();
        age.setEnteredSvcDate(2000, 5, 15);
        age.setRetirementDate(2020, 2, 5);
        age.calculateAge();
        // The days 5 − 15 borrow a 30-day month to give 20. The months 1 − 5 then borrow a year to
        // give 8.
        assertEquals("19:8:20", age.getResultYears() + ":" + age.getResultMonths() + ":" + age.getResultDays());

        age.setEnteredSvcDate(2000, 5, 15);
        age.setRetirementDate(2020, 5, 10);
        age.calculateAge();
        assertEquals("19:11:25", age.getResultYears() + ":" + age.getResultMonths() + ":" + age.getResultDays());

        // The month argument counts from zero: 5 is June, so the age goes up on the 15th.
        assertEquals(55, age.getAgeInYrs("15th June 1970", 2026, 5, 14));
        assertEquals(56, age.getAgeInYrs("15th June 1970", 2026, 5, 15));
    }
}
