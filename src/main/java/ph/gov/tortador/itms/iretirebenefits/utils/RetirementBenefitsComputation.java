/*
 * Computes retirement benefit amounts from a member's rank, rank status, retirement mode, length
 * of service, longevity pay selection and leave credits: a monthly pension, a lump sum, a
 * gratuity, or a commutation of accrued leave. Callers store the raw UI selections through
 * getRetirementData, then call computeRetirementBenefits, then read the results through the Bundle
 * builders as formatted strings. The result fields start as NaN, and base pay and long pay are
 * computed only while still NaN. A single instance therefore keeps the pay figures from its first
 * computation. The rank lookups depend on the rank table that the constructor initializes in
 * Datas.
 */
package ph.gov.tortador.itms.iretirebenefits.utils;

import android.os.Bundle;
import android.text.TextUtils;

import ph.gov.tortador.itms.iretirebenefits.db.Datas;

public class RetirementBenefitsComputation {

    /**
     * Selections are kept as the strings received from the UI; the numeric ones are parsed with
     * Double.parseDouble each time their getters are called.
     */
    private String selRank, selRankStatus, selRetMode, selLongPay, selLeaveCredits;
    private String selYrInSvc, selMonthInSvc, selDayInSvc;

    /**
     * Mode category derived in setSelRetMode from the mode string; it stays null until a
     * recognized mode string has been set.
     */
    private Datas.RetMode isRetMode;
    /**
     * When true, base pay uses the next rank's salary and the detail bundles show the rank one
     * index above; computeRetirementBenefits overwrites it whenever a retirement mode is present.
     */
    private boolean isOneRankHigher = true;
    /**
     * NaN means not yet computed; computeBasePayAmount and computeLongPayAmount skip their work
     * once these hold a number.
     */
    private double resBasePayAmount = Double.NaN;
    private double resLongPayAmount = Double.NaN;
    private double resLeaveCreditsAmount = Double.NaN;

    private double resPercentAllocSvc = Double.NaN;
    private double resMonthlyPensionAmount = Double.NaN;
    private double resLumpSumAmount = Double.NaN;
    private double resGratuityAmount = Double.NaN;

    /**
     * Holds one of Datas.PENSION_BENEFITS, LUMPSUM_GRATUITY_BENEFITS or CAL_BENEFITS, and selects
     * both the computation and the result message.
     */
    private int selRetBenefits;

    /**
     * Datas.getIndexByRank and Datas.rankList are used by every computation and detail bundle, so
     * the rank table is initialized here first.
     */
    public RetirementBenefitsComputation() {
        Datas.initializeRank();
    }

    /**
     * The leave-credit path stores leave credits but no service length, and the other paths store
     * service length but no leave credits, so only the matching computation can parse those
     * fields.
     */
    public void getRetirementData(String rank, String rankStatus, String retMode, String year, String month,
                                  String day, String longPay, String leaveCredits, int retType) {

        setSelRetBenefits(retType);

        if (retType == Datas.CAL_BENEFITS) {
            setSelRank(rank);
            setSelRankStatus(rankStatus);
            setSelRetMode(retMode);
            setSelLongPay(longPay);
            setSelLeaveCredits(leaveCredits);
        } else {
            setSelRank(rank);
            setSelRankStatus(rankStatus);
            setSelRetMode(retMode);
            setSelYrInSvc(year);
            setSelMonthInSvc(month);
            setSelDayInSvc(day);
            setSelLongPay(longPay);
        }
    }

    public void computeRetirementBenefits() {
        // Modes at RetirementMode[6] and [7], which setSelRetMode maps to Dismissed and Resigned,
        // never use the higher rank; otherwise only the "Permanent 1 year Up" status does. A blank
        // status is stored as that string, so it counts as permanent. With no mode, the flag keeps
        // its previous value.
        if (!TextUtils.isEmpty(getSelRetMode()) && getSelRetMode() != null) {

            if ((getSelRetMode().equalsIgnoreCase(Datas.RetirementMode[6])) | getSelRetMode().equalsIgnoreCase(Datas.RetirementMode[7])) {
                setOneRankHigher(false);
            } else if ((getSelRankStatus().equalsIgnoreCase("Permanent 1 year Up"))) {
                setOneRankHigher(true);
            } else {
                setOneRankHigher(false);
            }
        }

        switch (getSelRetBenefits()) {
            case Datas.PENSION_BENEFITS:
                // Dismissed or resigned members get no computation, so the result fields stay NaN
                // and getRetBenefitsResults shows the not-entitled message instead.
                if (isRetMode == Datas.RetMode.Dismissed | isRetMode == Datas.RetMode.Resigned) {
                    return;
                }
                computeMonthlyPensionAmount();
                break;
            case Datas.LUMPSUM_GRATUITY_BENEFITS:
                if (isRetMode == Datas.RetMode.Dismissed | isRetMode == Datas.RetMode.Resigned) {
                    return;
                }
                // Modes that are neither regular nor CDD compute nothing here.
                if (isRetMode == Datas.RetMode.RetireeRegular) {
                    computeLumpSumAmount();
                } else if (isRetMode == Datas.RetMode.CDD) {
                    computeGratuityAmount();
                }
                break;
            case Datas.CAL_BENEFITS:
                // Leave commutation is computed for every mode, including dismissed and resigned.
                computeLeaveCreditAmount();
                break;
            default:
                break;
        }
    }

    /**
     * Lower rankList indexes hold higher ranks, so stepping the index down by one gives the next
     * rank; index 0 is kept as is. For example, a rank at index 5 shows rankList[4]. The lumpSum
     * entry is filled only after computeLumpSumAmount has run and otherwise holds NaN.
     */
    public Bundle getMonthlyPensionDetails() {

        int currentRankIndex = Datas.getIndexByRank(getSelRank());
        String mNextRank;

        Bundle b = new Bundle();
        if (isOneRankHigher) {
            if (currentRankIndex > 0) {
                currentRankIndex -= 1;
            }
            mNextRank = Datas.rankList[currentRankIndex].getRank();
        } else {
            mNextRank = getSelRank();
        }

        b.putString("NextRank", mNextRank);
        b.putString("BasePay", UIHelper.currencyFormat(getResBasePayAmount()));
        b.putString("LongPayAmt", UIHelper.currencyFormat(getResLongPayAmount()));
        b.putString("sumBasePayLongPay", UIHelper.currencyFormat(getResBasePayAmount() + getResLongPayAmount()));
        b.putString("percentAllocToSvc", UIHelper.percentFormat(getResPercentAllocSvc()));
        b.putString("monthlyPension", UIHelper.pesoFormat(getResMonthlyPensionAmount()));
        b.putString("lumpSum", UIHelper.pesoFormat(getResLumpSumAmount()));

        return b;
    }

    /**
     * Uses the same next-rank rule as the pension details and reports the gratuity instead of the
     * pension and percentage.
     */
    public Bundle getGrauityDetails() {
        int currentRankIndex = Datas.getIndexByRank(getSelRank());
        String mNextRank;
        Bundle b = new Bundle();
        if (isOneRankHigher) {
            if (currentRankIndex > 0) {
                currentRankIndex -= 1;
            }
            mNextRank = Datas.rankList[currentRankIndex].getRank();
        } else {
            mNextRank = getSelRank();
        }

        b.putString("NextRank", mNextRank);
        b.putString("BasePay", UIHelper.currencyFormat(getResBasePayAmount()));
        b.putString("LongPayAmt", UIHelper.currencyFormat(getResLongPayAmount()));
        b.putString("sumBasePayLongPay", UIHelper.currencyFormat(getResBasePayAmount() + getResLongPayAmount()));
        b.putString("gratuityAmount", UIHelper.pesoFormat(getResGratuityAmount()));

        return b;
    }

    /**
     * Uses the same next-rank rule and reports the leave commutation amount.
     */
    public Bundle getCALDetails() {

        int currentRankIndex = Datas.getIndexByRank(getSelRank());
        String mNextRank;

        Bundle b = new Bundle();
        if (isOneRankHigher) {
            if (currentRankIndex > 0) {
                currentRankIndex -= 1;
            }
            mNextRank = Datas.rankList[currentRankIndex].getRank();
        } else {
            mNextRank = getSelRank();
        }

        b.putString("NextRank", mNextRank);
        b.putString("BasePay", UIHelper.currencyFormat(getResBasePayAmount()));
        b.putString("LongPayAmt", UIHelper.currencyFormat(getResLongPayAmount()));
        b.putString("sumBasePayLongPay", UIHelper.currencyFormat(getResBasePayAmount() + getResLongPayAmount()));
        b.putString("CALAmt", UIHelper.pesoFormat(getResLeaveCreditsAmount()));

        return b;
    }

    /**
     * Builds three display lines for the selected benefit. An unknown benefit type leaves all
     * three lines empty, and a lump-sum request for a mode that is neither CDD nor regular leaves
     * the second and third lines empty.
     */
    public Bundle getRetBenefitsResults() {
        String fst = "", snd = "", trd = "";

        Bundle b = new Bundle();
        switch (getSelRetBenefits()) {
            case Datas.PENSION_BENEFITS:
                if (isRetMode == Datas.RetMode.Dismissed | isRetMode == Datas.RetMode.Resigned) {
                    fst = "YOU ARE NOT ENTITLED";
                    snd = "TO RECEIVE";
                    trd = "MONTHLY PENSION";
                } else {
                    fst = "you will receive a";
                    snd = "Monthly Pension of";
                    trd = UIHelper.pesoFormat(getResMonthlyPensionAmount());
                }
                break;
            case Datas.LUMPSUM_GRATUITY_BENEFITS:
                if (isRetMode == Datas.RetMode.Dismissed | isRetMode == Datas.RetMode.Resigned) {
                    fst = "YOU ARE NOT ENTITLED";
                    snd = "TO RECEIVE";
                    trd = "LUMP SUM/GRATUITY";
                } else {
                    fst = "you will receive a";
                    if (isRetMode == Datas.RetMode.CDD) {
                        snd = "One Year Gratuity of";
                        trd = UIHelper.pesoFormat(getResGratuityAmount());
                    } else if (isRetMode == Datas.RetMode.RetireeRegular) {
                        snd = "Three(3) Years Lump Sum of";
                        trd = UIHelper.pesoFormat(getResLumpSumAmount());
                    }
                }
                break;
            case Datas.CAL_BENEFITS:
                fst = "you will receive a";
                snd = "Commutation of Accrued Leave of";
                trd = UIHelper.pesoFormat(getResLeaveCreditsAmount());
                break;
            default:
                break;
        }

        b.putString("1stLineMsg", fst);
        b.putString("2ndLineMsg", snd);
        b.putString("3rdLineMsg", trd);

        return b;
    }

    /**
     * Both salaries are read from the entry of the member's own rank. Its next-rank salary is used
     * when the flag is set, and its own salary otherwise.
     */
    private void computeBasePayAmount() {
        if (Double.isNaN(getResBasePayAmount())) {
            int currentRankIndex = Datas.getIndexByRank(getSelRank());
            if (getIsOneRankHigher()) {
                setResBasePayAmount(Datas.rankList[currentRankIndex].getNextRankSalary());
            } else {
                setResBasePayAmount(Datas.rankList[currentRankIndex].getSalary());
            }
        }
    }

    private void computeLongPayAmount() {
        if (Double.isNaN(getResLongPayAmount())) {

            Datas.LongPayType ord = Datas.LongPayType.toOrd(getSelLongPay());

            setResLongPayAmount(getResBasePayAmount() * ord.toDouble());
        }
    }

    public void computeLeaveCreditAmount() {
        computeBasePayAmount();
        computeLongPayAmount();

        // Leave commutation is (base + long pay) × leave credits × Datas.CONSTANT_FACTOR. Zero
        // credits give zero, because an empty selection is stored as "0.0".
        setResLeaveCreditsAmount(((getResBasePayAmount() + getResLongPayAmount())) * getSelLeaveCredits() * Datas.CONSTANT_FACTOR);
    }

    public void computeMonthlyPensionAmount() {
        computeBasePayAmount();
        computeLongPayAmount();
        computePercentAllocToService();
        // The pension is the monthly pay times the service fraction. With a base of 30,000, long
        // pay of 3,000 and a fraction of 0.9, it is 33,000 × 0.9 = 29,700.
        setResMonthlyPensionAmount((getResBasePayAmount() + getResLongPayAmount()) * getResPercentAllocSvc());
    }

    public void computeLumpSumAmount() {
        computeMonthlyPensionAmount();
        // The pension is recomputed first, so the lump sum is always Datas.LUMPSUM_MONTHS times
        // the current pension.
        setResLumpSumAmount(getResMonthlyPensionAmount() * Datas.LUMPSUM_MONTHS);
    }

    public void computeGratuityAmount() {
        computeBasePayAmount();
        computeLongPayAmount();
        // The gratuity applies no service percentage; it is the monthly pay times
        // Datas.GRATUITY_MONTHS.
        setResGratuityAmount((getResBasePayAmount() + getResLongPayAmount()) * Datas.GRATUITY_MONTHS);
    }

    /**
     * Regular retirees earn year, month and day rates, capped at 90 from 36 years up. CDD is fixed
     * at 80, and dismissed or resigned members get 0. Any other mode leaves NaN, which carries
     * through to the pension.
     */
    private void computePercentAllocToService() {
        double percentage = Double.NaN;
        if (isRetMode == Datas.RetMode.RetireeRegular) {
            // The getters parse the stored strings, so a non-numeric value throws
            // NumberFormatException here.
            if (getSelYrInSvc() >= 36) {
                percentage = 90;
            } else {
                percentage = (Datas.YR_PERCENT_TOSVC * getSelYrInSvc()) + (Datas.MN_PERCENT_TOSVC * getSelMonthInSvc()) + (Datas.DY_PERCENT_TOSVC * getSelDayInSvc());
            }
        } else if (isRetMode == Datas.RetMode.CDD) {
            percentage = 80;
        } else if (isRetMode == Datas.RetMode.Dismissed | isRetMode == Datas.RetMode.Resigned) {
            percentage = 0;
        }

        // Converts the percentage into a fraction, so 90 becomes 0.9.
        setResPercentAllocSvc(percentage * .01);
    }

    public String getSelRank() {
        return selRank;
    }

    public void setSelRank(String selRank) {
        this.selRank = selRank;
    }

    public String getSelRankStatus() {
        return selRankStatus;
    }

    public void setSelRankStatus(String rankStatus) {
        // An empty status defaults to the permanent status, which is the one status that enables
        // the next-rank salary.
        if (TextUtils.isEmpty(rankStatus)) {
            this.selRankStatus = "Permanent 1 year Up";
        } else {
            this.selRankStatus = rankStatus;
        }
    }

    public String getSelRetMode() {
        return selRetMode;
    }

    public void setSelRetMode(String retMode) {

        // RetirementMode indexes 0 and 1 map to RetireeRegular; 2 to 5 and 8 map to CDD. A string
        // that matches none still gets stored, but isRetMode keeps its previous value.
        if (retMode.equalsIgnoreCase(Datas.RetirementMode[0]) | retMode.equalsIgnoreCase(Datas.RetirementMode[1])) {
            isRetMode = Datas.RetMode.RetireeRegular;
        } else if (retMode.equalsIgnoreCase(Datas.RetirementMode[2]) | retMode.equalsIgnoreCase(Datas.RetirementMode[3]) | retMode.equalsIgnoreCase(Datas.RetirementMode[4]) | retMode.equalsIgnoreCase(Datas.RetirementMode[5]) | retMode.equalsIgnoreCase(Datas.RetirementMode[8])) {
            isRetMode = Datas.RetMode.CDD;
        } else if (retMode.equalsIgnoreCase(Datas.RetirementMode[6])) {
            isRetMode = Datas.RetMode.Dismissed;
        } else if (retMode.equalsIgnoreCase(Datas.RetirementMode[7])) {
            isRetMode = Datas.RetMode.Resigned;
        }
        this.selRetMode = retMode;
    }

    public double getSelYrInSvc() {
        // Parsed on every call; the setter turns a blank value or the label "Years" into "0".
        return Double.parseDouble(selYrInSvc);
    }

    public void setSelYrInSvc(String selYrInSvc) {
        // The non-short-circuit | evaluates both tests, and the label text counts as no selection.
        if (TextUtils.isEmpty(selYrInSvc.trim()) | selYrInSvc.equalsIgnoreCase("Years")) {
            this.selYrInSvc = "0";
        } else {
            this.selYrInSvc = selYrInSvc;
        }
    }

    public double getSelMonthInSvc() {
        return Double.parseDouble(selMonthInSvc);
    }

    public void setSelMonthInSvc(String selMonthInSvc) {
        if (TextUtils.isEmpty(selMonthInSvc.trim()) | selMonthInSvc.equalsIgnoreCase("Months")) {
            this.selMonthInSvc = "0";
        } else {
            this.selMonthInSvc = selMonthInSvc;
        }
    }

    public double getSelDayInSvc() {
        return Double.parseDouble(selDayInSvc);
    }

    public void setSelDayInSvc(String selDayInSvc) {
        if (TextUtils.isEmpty(selDayInSvc.trim()) | selDayInSvc.equalsIgnoreCase("Days")) {
            this.selDayInSvc = "0";
        } else {
            this.selDayInSvc = selDayInSvc;
        }
    }

    public String getSelLongPay() {
        return selLongPay;
    }

    public void setSelLongPay(String selLongPay) {
        this.selLongPay = selLongPay;
    }

    public double getSelLeaveCredits() {
        // Parsed on every call; an empty selection was stored as "0.0".
        return Double.parseDouble(selLeaveCredits);
    }

    public void setSelLeaveCredits(String leaveCredits) {
        this.selLeaveCredits = (TextUtils.isEmpty(leaveCredits) ? "0.0" : leaveCredits);
    }

    public double getResBasePayAmount() {
        return resBasePayAmount;
    }

    private void setResBasePayAmount(double resBasePayAmount) {
        this.resBasePayAmount = resBasePayAmount;
    }

    public double getResLongPayAmount() {
        return resLongPayAmount;
    }

    private void setResLongPayAmount(double resLongPayAmount) {
        this.resLongPayAmount = resLongPayAmount;
    }

    public double getResLeaveCreditsAmount() {
        return resLeaveCreditsAmount;
    }

    /**
     * Uses numberFormat, unlike the pension, which uses pesoFormat.
     */
    public String getResLeaveCreditsAmountFormatted() {
        return UIHelper.numberFormat(resLeaveCreditsAmount);
    }

    private void setResLeaveCreditsAmount(double resLeaveCreditsAmount) {
        this.resLeaveCreditsAmount = resLeaveCreditsAmount;
    }

    private boolean getIsOneRankHigher() {
        return isOneRankHigher;
    }

    /**
     * An override set here lasts only until computeRetirementBenefits runs with a non-empty mode
     * and resets it.
     */
    public void setOneRankHigher(boolean oneRankHigher) {
        isOneRankHigher = oneRankHigher;
    }

    public double getResPercentAllocSvc() {
        return resPercentAllocSvc;
    }

    private void setResPercentAllocSvc(double resPercentAllocSvc) {
        this.resPercentAllocSvc = resPercentAllocSvc;
    }

    public double getResMonthlyPensionAmount() {
        return resMonthlyPensionAmount;
    }

    public String getResMonthlyPensionAmountFormatted() {
        return UIHelper.pesoFormat(resMonthlyPensionAmount);
    }

    private void setResMonthlyPensionAmount(double resMonthlyPensionAmount) {
        this.resMonthlyPensionAmount = resMonthlyPensionAmount;
    }

    public double getResLumpSumAmount() {
        return resLumpSumAmount;
    }

    private void setResLumpSumAmount(double resLumpSumAmount) {
        this.resLumpSumAmount = resLumpSumAmount;
    }

    public double getResGratuityAmount() {
        return resGratuityAmount;
    }

    /**
     * Unlike the other result setters, this one is public and overwrites the computed gratuity
     * directly.
     */
    public void setResGratuityAmount(double resGratuityAmount) {
        this.resGratuityAmount = resGratuityAmount;
    }

    public int getSelRetBenefits() {
        return selRetBenefits;
    }


    public void setSelRetBenefits(int selRetBenefits) {
        this.selRetBenefits = selRetBenefits;
    }
}
