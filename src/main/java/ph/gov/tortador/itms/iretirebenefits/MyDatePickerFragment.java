package ph.gov.tortador.itms.iretirebenefits;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

/**
 * Dialog fragment around DatePickerDialog that reports the picked date to a listener. The context
 * and listener belong to each instance; the date fields are static, so the latest newInstance call
 * sets them.
 */
public class MyDatePickerFragment extends DialogFragment{
	public static String TAG = "DateDialogFragment";
	Context mContext;
	SecondFormActivity.DateDialogFragmentListener mListener;
	static int mYear;
	static int mMonth;
	static int mDay;

	public static MyDatePickerFragment newInstance(Context context, 
			SecondFormActivity.DateDialogFragmentListener listener, Bundle bundle){
		MyDatePickerFragment fragment = new MyDatePickerFragment();
		fragment.mContext = context;
		
		fragment.mListener = listener;
		// The bundle is expected to hold "YEAR", "MONTH" and "DAY". A missing key reads as 0.
		// MONTH follows DatePickerDialog, where 0 is January.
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
			// Stores the picked date before notifying, so reopening the dialog starts from it.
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
