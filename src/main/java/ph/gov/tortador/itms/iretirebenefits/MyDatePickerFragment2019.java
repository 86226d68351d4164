package ph.gov.tortador.itms.iretirebenefits;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

/**
 * Same date picker as MyDatePickerFragment, but reporting to a SecondFormActivity2019 listener.
 * Its static date fields are separate from that class, so the two pickers do not overwrite each
 * other.
 */
public class MyDatePickerFragment2019 extends DialogFragment{
	public static String TAG = "DateDialogFragment";
	Context mContext;
	SecondFormActivity2019.DateDialogFragmentListener mListener;
	static int mYear;
	static int mMonth;
	static int mDay;

	public static MyDatePickerFragment2019 newInstance(Context context,
															SecondFormActivity2019.DateDialogFragmentListener listener, Bundle bundle){
		MyDatePickerFragment2019 fragment = new MyDatePickerFragment2019();
		fragment.mContext = context;

		fragment.mListener = listener;
		// Needs "YEAR", "MONTH" and "DAY" in the bundle. Missing keys read as 0. MONTH is zero
		// based, so 11 means December.
		mYear = bundle.getInt("YEAR");
		mMonth = bundle.getInt("MONTH");
		mDay = bundle.getInt("DAY");

		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState){
		// A picker that the framework rebuilds, after a rotation or a restored process, has no context
		// or listener: it closes, and the button opens a new one.
		if (mListener == null) {
			dismiss();
			return super.onCreateDialog(savedInstanceState);
		}
		return new DatePickerDialog(mContext, mDateSetListener, mYear, mMonth, mDay);
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// The new date is kept before the listener runs, so the next dialog from this class
			// opens on it.
			mYear = year;
			mMonth = month;
			mDay = day;
			mListener.updateChangedDate(year, month, day);
		}
	};
	@Override
	public void setArguments(Bundle args) {
		super.setArguments(args);

		mYear = args.getInt("YEAR");
		mMonth = args.getInt("MONTH");
		mDay = args.getInt("DAY");
	}
}
