/*
 * Lock screen that collects a PIN from ten digit buttons and a back key and shows it masked with
 * asterisks. Once four characters are entered it checks them against the PIN stored under
 * "passwordpin". A match calls the saved FragmentChangeInterface with "HideList". A mismatch
 * vibrates, shows a toast, scrolls to the bottom and clears the entry 200 ms later.
 * SaveInterfaceObject must be called before a PIN can be completed, because SetPin calls the
 * interface directly.
 */
package photography.blackgallery.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.AsteriskPasswordTransformationMethod;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.classes.FragmentChangeInterface;
import photography.blackgallery.android.securityquestion.ForgotPassword;

public class PinLockFragment extends Fragment implements View.OnClickListener {
	TextView txt_forgotpassword;
	protected TextView tv_pin;
	protected LinearLayout btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btn0, btnBack;
	/**
	 * Digits typed so far, kept as decimal text. It starts empty and is reset after a wrong PIN
	 * and when forgot-password is opened.
	 */
	String pinNo = "";
	private Context mContext;
	FragmentChangeInterface fragmentChangeInterface;
	View PinlockView;
	/**
	 * Both colors are read in onCreateView before initView, which applies default_color to the
	 * forgot-password text.
	 */
	int default_color, fillup_color;
	NestedScrollView scrollview;

	private void initView(View rootView) {
		scrollview = (NestedScrollView) rootView.findViewById(R.id.scrollview);
		PinlockView = rootView.findViewById(R.id.include_pinlock);
		txt_forgotpassword = (TextView) rootView.findViewById(R.id.txt_forgotpassword);
		txt_forgotpassword.setOnClickListener(this);
		txt_forgotpassword.setTextColor(default_color);
		txt_forgotpassword.setVisibility(View.VISIBLE);

		tv_pin = (TextView) PinlockView.findViewById(R.id.tv_pin);
		btn1 = (LinearLayout) PinlockView.findViewById(R.id.btn_1);
		btn1.setOnClickListener(this);
		btn2 = (LinearLayout) PinlockView.findViewById(R.id.btn_2);
		btn2.setOnClickListener(this);
		btn3 = (LinearLayout) PinlockView.findViewById(R.id.btn_3);
		btn3.setOnClickListener(this);
		btn4 = (LinearLayout) PinlockView.findViewById(R.id.btn_4);
		btn4.setOnClickListener(this);
		btn5 = (LinearLayout) PinlockView.findViewById(R.id.btn_5);
		btn5.setOnClickListener(this);
		btn6 = (LinearLayout) PinlockView.findViewById(R.id.btn_6);
		btn6.setOnClickListener(this);
		btn7 = (LinearLayout) PinlockView.findViewById(R.id.btn_7);
		btn7.setOnClickListener(this);
		btn8 = (LinearLayout) PinlockView.findViewById(R.id.btn_8);
		btn8.setOnClickListener(this);
		btn9 = (LinearLayout) PinlockView.findViewById(R.id.btn_9);
		btn9.setOnClickListener(this);
		btn0 = (LinearLayout) PinlockView.findViewById(R.id.btn_0);
		btn0.setOnClickListener(this);
		btnBack = (LinearLayout) PinlockView.findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		tv_pin.setTransformationMethod(new AsteriskPasswordTransformationMethod());
	}

	/**
	 * Removes the last digit and redraws. With an empty entry nothing changes.
	 */
	public void OnBackpress() {
		if (pinNo.length() > 0) {
			pinNo = pinNo.substring(0, pinNo.length() - 1);
			setPinText();
		}
	}

	public void SaveInterfaceObject(FragmentChangeInterface fragmentChangeInterface) {
		this.fragmentChangeInterface = fragmentChangeInterface;
	}

	/**
	 * Appends one digit, redraws, then compares once the entry has four or more characters.
	 * Pressing 1, 2, 3, 4 builds "1234" on the fourth press, which is compared case-insensitively
	 * with the stored string. A wrong entry is cleared only after 200 ms, so a digit pressed
	 * inside that window is compared as a five-character entry.
	 */
	public void SetPin(int number) {
		pinNo = pinNo + number;
		setPinText();
		if (pinNo.length() > 3) {
			if (LoginPreferenceManager.GetStringData(mContext, "passwordpin").equalsIgnoreCase(pinNo)) {
				fragmentChangeInterface.FragmentChangeListner("HideList");
			} else {
				Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
				v.vibrate(200);
				Toast.makeText(mContext, getString(R.string.enter_correct_password), Toast.LENGTH_LONG).show();
				scrollview.setFillViewport(true);
				scrollview.fullScroll(View.FOCUS_DOWN);
				// Clearing waits 200 ms, the same length as the vibration, so the masked digits
				// stay visible briefly. SetPin runs from a click, so this Handler posts to the
				// main looper.
				new android.os.Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						pinNo = "";
						setPinText();
					}
				}, 200);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Each digit button's tag must be a String holding its digit, which is parsed to int. A
		// missing or non-numeric tag throws, and the catch below drops that click.
		try {
			if (v.getId() == R.id.btn_1) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_2) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_3) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_4) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_5) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_6) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_7) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_8) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_9) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_0) {
				SetPin(Integer.parseInt((String) v.getTag()));
			} else if (v.getId() == R.id.btn_back) {
				OnBackpress();
			} else if (v.getId() == R.id.txt_forgotpassword) {
				// Clears the entry before opening ForgotPassword so no typed digits remain when
				// the user returns.
				tv_pin.setText("");
				pinNo = "";
				Intent hiddenpasswordIntent = new Intent(mContext, ForgotPassword.class);
				hiddenpasswordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(hiddenpasswordIntent);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_pin_lock, container, false);
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		default_color = getResources().getColor(R.color.textColor1);
		fillup_color = getResources().getColor(R.color.paswword_fillup);
		// The host activity. SetPin and the forgot-password intent use it, so they work only after
		// onCreateView has run.
		mContext = getActivity();
		initView(rootView);
		return rootView;
	}

	public void setPinText() {
		tv_pin.setText(pinNo);
	}
}
