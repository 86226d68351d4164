/*
 * Holds one benefit calculation for one set of user selections. getRetirementData stores the
 * selections and normalises empty ones, and setSelRetMode maps the mode text to a RetMode
 * category. computeRetirementBenefits then sets the rank-higher flag and runs the computation for
 * the chosen benefit kind, and the Bundle getters format the stored results for display. Results
 * start as NaN, and base pay and long pay are worked out only once per instance, so a new instance
 * is needed for new input. The calls must run in that order: data, compute, then results.
 */
package ph.gov.tortador.itms.iretirebenefits.utils;

import android.os.Bundle;
import android.text.TextUtils;

import ph.gov.tortador.itms.iretirebenefits.db.Datas2019;
import ph.gov.tortador.itms.iretirebenefits.db.Datas2019.RetMode;

public class RetirementBenefitsComputation2019 {

	/**
	 * Raw selections from the input screen, kept as text; the numeric ones are parsed on every
	 * read by their getters, so they must hold decimal text.
	 */
	private String selRank;
	private String selRankStatus;
	private String selRetMode;
	private String selYrInSvc;
	private String selMonthInSvc;
	private String selDayInSvc;
	private String selLongPay;
	private String selLeaveCredits;
	/**
	 * Datas2019.PENSION_BENEFITS, LUMPSUM_GRATUITY_BENEFITS or CAL_BENEFITS; it picks both the
	 * computation and the result texts.
	 */
	private int selRetBenefits;

	// true if personnel's rank status is permanent for over 1 (one) year upon
	// retirement
	// false if otherwise
	private boolean isOneRankHigher = true;

	/**
	 * NaN means not yet computed; base pay and long pay are tested for it so each is set once, and
	 * results of a benefit that was not computed stay NaN.
	 */
	private double resBasePayAmount = Double.NaN;
	private double resLongPayAmount = Double.NaN;
	private double resLeaveCreditsAmount = Double.NaN;
	private double resPercentAllocSvc = Double.NaN;
	private double resMonthlyPensionAmount = Double.NaN;
	private double resLumpSumAmount = Double.NaN;
	private double resGratuityAmount = Double.NaN;

	/**
	 * Category derived from selRetMode by setSelRetMode; null until a mode text matches one of the
	 * known RetirementMode entries.
	 */
	private RetMode isRetMode;

	/**
	 * Loads the static rank table that getIndexByRank and rankList read in every computation.
	 */
	public RetirementBenefitsComputation2019() {

		Datas2019.initializeRank();
	}

	/**
	 * Only the CAL branch stores leave credits, and only the other branch stores years, months and
	 * days of service, matching what each computation reads. setSelRetMode also sets isRetMode,
	 * which computeRetirementBenefits needs.
	 */
	public void getRetirementData(String selRank, String selRankStatus, String selRetMode, String selYrInSvc,
			String selMonthInSvc, String selDayInSvc, String selLongPay, String selLeaveCredits, int selRetBenefits) {
		setSelRetBenefits(selRetBenefits);
		if (selRetBenefits == Datas2019.CAL_BENEFITS) {
			setSelRank(selRank);
			setSelRankStatus(selRankStatus);
			setSelRetMode(selRetMode);
			setSelLongPay(selLongPay);
			setSelLeaveCredits(selLeaveCredits);
		} else {
			setSelRank(selRank);
			setSelRankStatus(selRankStatus);
			setSelRetMode(selRetMode);
			setSelYrInSvc(selYrInSvc);
			setSelMonthInSvc(selMonthInSvc);
			setSelDayInSvc(selDayInSvc);
			setSelLongPay(selLongPay);
		}
	}

	/**
	 * Sets the rank-higher flag first because computeBasePayAmount reads it, then runs the
	 * computation for the selected benefit kind.
	 */
	public void computeRetirementBenefits() {
		if (!(TextUtils.isEmpty(getSelRetMode()) | getSelRetMode() == null)) {
			// RetirementMode[6] and [7] are the texts setSelRetMode maps to Dismissed and
			// Resigned; those modes never use the higher rank's salary.
			if ((getSelRetMode().equalsIgnoreCase(Datas2019.RetirementMode[6]))
					| (getSelRetMode().equalsIgnoreCase(Datas2019.RetirementMode[7]))) {
				setOneRankHigher(false);
			} else {
				// Other modes use the next rank's salary only for this status, which is also the
				// default setSelRankStatus stores for an empty status.
				if (getSelRankStatus().equalsIgnoreCase("Permanent 1 year Up")) {
					setOneRankHigher(true);
				} else {
					setOneRankHigher(false);
				}
			}
		}

		// The benefits match the texts in getRetBenefitsResults. Dismissed and Resigned get nothing
		// computed for a pension, lump sum or gratuity, so those results stay NaN.
		switch (getSelRetBenefits()) {
		case Datas2019.PENSION_BENEFITS:
			if ((isRetMode == RetMode.Dismissed) | (isRetMode == RetMode.Resigned)) {
				break;
			} else {
				computeMonthlyPensionAmount();
			}
			break;
		// Regular retirees get a lump sum and CDD modes a gratuity; a mode that matched no
		// category leaves both NaN.
		case Datas2019.LUMPSUM_GRATUITY_BENEFITS:
			if ((isRetMode == RetMode.Dismissed) | (isRetMode == RetMode.Resigned)) {
				break;
			} else {
				if (isRetMode == RetMode.RetireeRegular) {
					computeLumpSumAmount();
				} else if (isRetMode == RetMode.CDD) {
					computeGratuityAmount();
				} else {
					break;
				}
			}
			break;
		case Datas2019.CAL_BENEFITS:
			computeLeaveCreditAmount();
			break;
		}
	}

	/**
	 * When the rank-higher flag is set, the rank shown is the entry one position before the
	 * selected one in rankList, matching the next-rank salary used as base pay; at index 0 the
	 * selected entry is kept.
	 */
	public Bundle getMonthlyPensionDetails() {
		int rankIndex = Datas2019.getIndexByRank(getSelRank());
		Bundle b = new Bundle();

		String rank = "";

		if (isOneRankHigher) {
			if (rankIndex > 0)
				rankIndex--;
			rank = Datas2019.rankList[rankIndex].getRank();
		} else {
			rank = getSelRank();
		}

		b.putString("NextRank", rank);
		b.putString("BasePay", UIHelper.currencyFormat(getResBasePayAmount()));
		b.putString("LongPayAmt", UIHelper.currencyFormat(getResLongPayAmount()));
		b.putString("sumBasePayLongPay",
				UIHelper.currencyFormat(getResBasePayAmount() + getResLongPayAmount()));
		b.putString("percentAllocToSvc",
				UIHelper.percentFormat(getResPercentAllocSvc()));
		b.putString("monthlyPension", UIHelper.pesoFormat(getResMonthlyPensionAmount()));
		// Set only by computeLumpSumAmount; in a pension-only run this keeps its NaN value.
		b.putString("lumpSum", UIHelper.pesoFormat(getResLumpSumAmount()));
		return b;
	}

	/**
	 * Same rank and pay entries as getMonthlyPensionDetails, with the gratuity amount in place of
	 * the pension figures.
	 */
	public Bundle getGrauityDetails() {
		int rankIndex = Datas2019.getIndexByRank(getSelRank());
		Bundle b = new Bundle();

		String rank = "";

		if (isOneRankHigher) {
			if (rankIndex > 0)
				rankIndex--;
			rank = Datas2019.rankList[rankIndex].getRank();
		} else {
			rank = getSelRank();
		}

		b.putString("NextRank", rank);
		b.putString("BasePay", UIHelper.currencyFormat(getResBasePayAmount()));
		b.putString("LongPayAmt", UIHelper.currencyFormat(getResLongPayAmount()));
		b.putString("sumBasePayLongPay",
				UIHelper.currencyFormat(getResBasePayAmount() + getResLongPayAmount()));
		b.putString("gratuityAmount",
				UIHelper.pesoFormat(getResGratuityAmount()));
		return b;
	}

	/**
	 * Same rank and pay entries, with the commutation of accrued leave amount.
	 */
	public Bundle getCALDetails() {
		int rankIndex = Datas2019.getIndexByRank(getSelRank());
		Bundle b = new Bundle();

		String rank = "";

		if (isOneRankHigher) {
			if (rankIndex > 0)
				rankIndex--;
			rank = Datas2019.rankList[rankIndex].getRank();
		} else {
			rank = getSelRank();
		}

		b.putString("NextRank", rank);
		b.putString("BasePay", UIHelper.currencyFormat(getResBasePayAmount()));
		b.putString("LongPayAmt", UIHelper.currencyFormat(getResLongPayAmount()));
		b.putString("sumBasePayLongPay",
				UIHelper.currencyFormat(getResBasePayAmount() + getResLongPayAmount()));
		b.putString("CALAmt", UIHelper.pesoFormat(getResLeaveCreditsAmount()));
		return b;
	}

	/**
	 * Mirrors the switch in computeRetirementBenefits. An unmatched mode in the lump-sum case sets
	 * only the first line, and an unknown benefit kind leaves all three lines empty.
	 */
	public Bundle getRetBenefitsResults() {
		String firstLineMsg = "";
		String secondLineMsg = "";
		String thirdLineMsg = "";
		Bundle b = new Bundle();
		switch (getSelRetBenefits()) {
		case Datas2019.PENSION_BENEFITS:
			if ((isRetMode == RetMode.Dismissed) | (isRetMode == RetMode.Resigned)) {
				firstLineMsg = "YOU ARE NOT ENTITLED";
				secondLineMsg = "TO RECEIVE";
				thirdLineMsg = "MONTHLY PENSION";
			} else {
				firstLineMsg = "you will receive a";
				secondLineMsg = "Monthly Pension of";
				thirdLineMsg = UIHelper.pesoFormat(getResMonthlyPensionAmount());
			}
			break;
		case Datas2019.LUMPSUM_GRATUITY_BENEFITS:
			if ((isRetMode == RetMode.Dismissed) | (isRetMode == RetMode.Resigned)) {
				firstLineMsg = "YOU ARE NOT ENTITLED";
				secondLineMsg = "TO RECEIVE";
				thirdLineMsg = "LUMP SUM/GRATUITY";
			} else {
				firstLineMsg = "you will receive a";
				if (isRetMode == RetMode.CDD) {
					secondLineMsg = "One Year Gratuity of";
					thirdLineMsg = UIHelper.pesoFormat(getResGratuityAmount());
				} else if (isRetMode == RetMode.RetireeRegular) {
					secondLineMsg = "Three(3) Years Lump Sum of";
					thirdLineMsg = UIHelper.pesoFormat(getResLumpSumAmount());
				} else {
					break;
				}
			}
			break;
		case Datas2019.CAL_BENEFITS:
			firstLineMsg = "you will receive a";
			secondLineMsg = "Commutation of Accrued Leave of";
			thirdLineMsg = UIHelper.pesoFormat(getResLeaveCreditsAmount());
			break;
		}
		b.putString("1stLineMsg", firstLineMsg);
		b.putString("2ndLineMsg", secondLineMsg);
		b.putString("3rdLineMsg", thirdLineMsg);
		return b;
	}

	/**
	 * Takes the next rank's salary from the selected rank's row when the rank-higher flag is set,
	 * otherwise the rank's own salary; skipped once a value is stored.
	 */
	private void computeBasePayAmount() {
		if (Double.isNaN(getResBasePayAmount())) {
			int rankIndex = Datas2019.getIndexByRank(getSelRank());

			if (getIsOneRankHigher()) {
				setResBasePayAmount(Datas2019.rankList[rankIndex]
						.getNextRankSalary());
			} else {
				setResBasePayAmount(Datas2019.rankList[rankIndex].getSalary());
			}
		}
	}

	/**
	 * Long pay is base pay times the factor of the selected LongPayType, so base pay must be
	 * computed first; for example, a factor of 0.1 on 30,000 gives 3,000.
	 */
	private void computeLongPayAmount() {
		if (Double.isNaN(getResLongPayAmount())) {
			Datas2019.LongPayType ord = Datas2019.LongPayType
					.toOrd(getSelLongPay());

			setResLongPayAmount(getResBasePayAmount() * ord.toDouble());
		}
	}

	/**
	 * (base + long pay) × leave credits × CONSTANT_FACTOR; empty leave credits become 0.0, giving
	 * 0.
	 */
	public void computeLeaveCreditAmount() {
		computeBasePayAmount();
		computeLongPayAmount();
		setResLeaveCreditsAmount((getResBasePayAmount() + getResLongPayAmount()) * getSelLeaveCredits() * Datas2019.CONSTANT_FACTOR);
	}

	/**
	 * (base + long pay) × the service fraction; e.g. a CDD mode with 30,000 combined pay gives
	 * 30,000 × 0.8 = 24,000.
	 */
	public void computeMonthlyPensionAmount() {
		computeBasePayAmount();
		computeLongPayAmount();
		computePercentAllocToService();
		setResMonthlyPensionAmount((getResBasePayAmount() + getResLongPayAmount()) * getResPercentAllocSvc());
	}

	/**
	 * Runs the pension computation first, so both the monthly pension and the lump sum are filled;
	 * the lump sum is the pension times LUMPSUM_MONTHS.
	 */
	public void computeLumpSumAmount() {
		computeMonthlyPensionAmount();
		setResLumpSumAmount(getResMonthlyPensionAmount() * Datas2019.LUMPSUM_MONTHS);
	}

	/**
	 * (base + long pay) × GRATUITY_MONTHS; no service fraction is applied.
	 */
	public void computeGratuityAmount() {
		computeBasePayAmount();
		computeLongPayAmount();
		setResGratuityAmount((getResBasePayAmount() + getResLongPayAmount()) * Datas2019.GRATUITY_MONTHS);
	}

	/**
	 * For regular retirees, 36 or more years caps at 90%; otherwise years, months and days each
	 * add their Datas2019 rate. CDD is a flat 80%, Dismissed and Resigned 0%, and an unmatched
	 * mode stays NaN. The result is stored as a fraction, e.g. 90 × 0.01 = 0.9.
	 */
	private void computePercentAllocToService() {

		double percentAlloc = Double.NaN;
		if (isRetMode == RetMode.RetireeRegular) {
			percentAlloc = getSelYrInSvc() >= 36 ? 90.0 : ((getSelYrInSvc() * Datas2019.YR_PERCENT_TOSVC) + (getSelMonthInSvc() * Datas2019.MN_PERCENT_TOSVC) + (getSelDayInSvc() * Datas2019.DY_PERCENT_TOSVC));
		} else if (isRetMode == RetMode.CDD) {
			percentAlloc = 80.0d;
		} else if ((isRetMode == RetMode.Dismissed)
				| (isRetMode == RetMode.Resigned)) {
			percentAlloc = 0.0d;
		}

		setResPercentAllocSvc(percentAlloc * 0.01);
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

	/**
	 * An empty status becomes the one status that turns the rank-higher flag on.
	 */
	public void setSelRankStatus(String selRankStatus) {
		if (TextUtils.isEmpty(selRankStatus)) {
			this.selRankStatus = "Permanent 1 year Up";
		} else {
			this.selRankStatus = selRankStatus;
		}
	}

	public String getSelRetMode() {
		return selRetMode;
	}

	/**
	 * Maps the text, ignoring case: entries 0 and 1 are regular retirement, 2 to 5 and 8 are CDD,
	 * 6 is Dismissed and 7 is Resigned. Text matching none keeps the previous category. The text
	 * must be non-null.
	 */
	public void setSelRetMode(String selRetMode) {
		if ((selRetMode.equalsIgnoreCase(Datas2019.RetirementMode[0]))
				| selRetMode.equalsIgnoreCase(Datas2019.RetirementMode[1])) {
			this.isRetMode = RetMode.RetireeRegular;
		} else if (selRetMode.equalsIgnoreCase(Datas2019.RetirementMode[2])
				| selRetMode.equalsIgnoreCase(Datas2019.RetirementMode[3])
				| selRetMode.equalsIgnoreCase(Datas2019.RetirementMode[4])
				| selRetMode.equalsIgnoreCase(Datas2019.RetirementMode[5])
				| selRetMode.equalsIgnoreCase(Datas2019.RetirementMode[8])) {
			this.isRetMode = RetMode.CDD;
		} else if (selRetMode.equalsIgnoreCase(Datas2019.RetirementMode[6])) {
			this.isRetMode = RetMode.Dismissed;
		} else if (selRetMode.equalsIgnoreCase(Datas2019.RetirementMode[7])) {
			this.isRetMode = RetMode.Resigned;
		}
		this.selRetMode = selRetMode;
	}

	/**
	 * The setter ensures blank input reads as 0, but other non-numeric text throws
	 * NumberFormatException here.
	 */
	public double getSelYrInSvc() {
		return Double.parseDouble(selYrInSvc);
	}

	/**
	 * Blank text or the placeholder "Years" becomes "0"; the argument must be non-null because
	 * trim runs first.
	 */
	public void setSelYrInSvc(String selYrInSvc) {
		if (TextUtils.isEmpty(selYrInSvc.trim())
				| selYrInSvc.equalsIgnoreCase("Years")) {
			this.selYrInSvc = "0";
		} else {
			this.selYrInSvc = selYrInSvc;
		}
	}

	public double getSelMonthInSvc() {
		return Double.parseDouble(selMonthInSvc);
	}

	/**
	 * Same rule, with the placeholder "Months".
	 */
	public void setSelMonthInSvc(String selMonthInSvc) {
		if (TextUtils.isEmpty(selMonthInSvc.trim())
				| selMonthInSvc.equalsIgnoreCase("Months")) {
			this.selMonthInSvc = "0";
		} else {
			this.selMonthInSvc = selMonthInSvc;
		}
	}

	public double getSelDayInSvc() {
		return Double.parseDouble(selDayInSvc);
	}

	/**
	 * Same rule, with the placeholder "Days".
	 */
	public void setSelDayInSvc(String selDayInSvc) {
		if (TextUtils.isEmpty(selDayInSvc.trim())
				| selDayInSvc.equalsIgnoreCase("Days")) {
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

	/**
	 * Stored only on the CAL path of getRetirementData, the only benefit kind whose computation
	 * reads it.
	 */
	public double getSelLeaveCredits() {
		return Double.parseDouble(selLeaveCredits);
	}

	public void setSelLeaveCredits(String selLeaveCredits) {
		if (TextUtils.isEmpty(selLeaveCredits)) {
			this.selLeaveCredits = "0.0";
		} else {
			this.selLeaveCredits = selLeaveCredits;
		}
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
	 * Plain number with at most one decimal, unlike the peso format used for the other amounts.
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

	public void setOneRankHigher(boolean isOneRankHigher) {
		this.isOneRankHigher = isOneRankHigher;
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
