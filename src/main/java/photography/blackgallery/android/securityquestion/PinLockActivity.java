/*
 * Runs a four-digit PIN keypad as a small state machine driven by PIN_STATUS: 0 checks the old
 * PIN, 1 takes a new PIN, and 2 or more confirms it. onCreate picks the starting stage from the
 * "type" extra, and initView wires the keypad. Each key press goes through onClick to SetPin,
 * which appends the digit and acts once four are entered. IntializePinLock sets the title for the
 * current stage and, in the confirm stage, clears the entry. A matching confirmation saves the PIN
 * under the "passwordpin" preference, returns RESULT_OK and finishes.
 */
package photography.blackgallery.android.securityquestion;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.AsteriskPasswordTransformationMethod;
import photography.blackgallery.android.Utill.LoginPreferenceManager;

public class PinLockActivity extends AppCompatActivity implements View.OnClickListener {

    protected LinearLayout btn0;
    protected LinearLayout btn1;
    protected LinearLayout btn2;
    protected LinearLayout btn3;
    protected LinearLayout btn4;
    protected LinearLayout btn5;
    protected LinearLayout btn6;
    protected LinearLayout btn7;
    protected LinearLayout btn8;
    protected LinearLayout btn9;
    protected LinearLayout btnBack;
    protected TextView tv_pin;
    View PinlockView;
    /**
     * Stage of the flow; it defaults to 1, so a type extra outside the three known values still
     * starts at new-PIN entry.
     */
    public int PIN_STATUS = 1;
    TextView txt_forgotpassword;
    /**
     * Holds the PIN entered at stage 1, or the old PIN typed at stage 0, until the confirm stage
     * compares against it.
     */
    public String PASSWORD = null;
    int default_color;
    int fillup_color;

    /**
     * Digits typed so far in the current stage; SetPin resets it after the fourth, so it holds at
     * most four.
     */
    String pinNo = "";
    private TextView txt_title;
    private Context mContext;

    private void initView() {

        PinlockView = findViewById(R.id.include_pinlock);
        txt_title = findViewById(R.id.txt_title);
        txt_forgotpassword=findViewById(R.id.txt_forgotpassword);
        txt_forgotpassword.setOnClickListener(this);
        // default_color is loaded in onCreate before initView runs; if it were loaded after, this
        // would apply a color of 0.
        txt_forgotpassword.setTextColor(default_color);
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
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        tv_pin.setTransformationMethod(new AsteriskPasswordTransformationMethod());
    }

    public void IntializePinLock() {


        // Only the confirm stage clears pinNo here; SetPin clears or replaces the entry itself for
        // stages 0 and 1.
        if (this.PIN_STATUS == 0) {
            txt_title.setText(getString(R.string.enter_ur_old_pin));
        } else if (this.PIN_STATUS == 1) {
            txt_title.setText(getString(R.string.enter_new_pin));

        } else {
            txt_title.setText(getString(R.string.confirm_ur_pin));
            pinNo = "";
            setPinText();
        }
    }

    public void OnBackpress() {
        // Deleting on an empty entry does nothing, so repeated Back presses cannot throw.
        if (pinNo.length() > 0) {
            pinNo = pinNo.substring(0, pinNo.length() - 1);
            setPinText();
        }
    }

    public void SetPin(final int pin) {

        // The int is appended as its decimal text, so a leading zero is kept: "" followed by 0
        // gives "0".
        pinNo = pinNo + pin;

        if (pinNo.length() > 0) {

            setPinText();

            // Acts on the fourth digit, since the length goes 1, 2, 3, 4 and the branches below
            // reset the entry before a fifth can be added.
            if (pinNo.length() > 3) {


                if (this.PIN_STATUS >= 2) {

                    // Example: stage 1 took "1234". Typing "1234" here saves it and finishes with
                    // RESULT_OK. Typing "1235" vibrates, shows the error and clears the entry,
                    // while PASSWORD stays "1234" for the next try.
                    if (this.PASSWORD.equalsIgnoreCase(this.pinNo)) {
                        LoginPreferenceManager.SaveStringData(mContext, "passwordpin", this.PASSWORD);
                        Toast.makeText(getApplicationContext(), getString(R.string.password_set_successfully), Toast.LENGTH_LONG).show();
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        ((Vibrator) this.mContext.getSystemService("vibrator")).vibrate(200);
                        Toast.makeText(this.mContext, getString(R.string.enter_correct_password), Toast.LENGTH_LONG).show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                PinLockActivity.this.pinNo = "";
                                PinLockActivity.this.setPinText();
                            }
                        }, 200);
                        Toast.makeText(getApplicationContext(), getString(R.string.enter_correct_password), Toast.LENGTH_LONG).show();
                    }
                    // Either way the stage moves past 2, and IntializePinLock, still in its
                    // confirm branch, clears pinNo at once for the next attempt.
                    this.PIN_STATUS++;
                    IntializePinLock();
                } else if (this.PIN_STATUS == 1) {

                    // Keeps the first entry for the confirm stage; moving to stage 2 makes
                    // IntializePinLock show the confirm title and clear pinNo.
                    this.PASSWORD = this.pinNo;
                    this.PIN_STATUS++;
                    IntializePinLock();
                } else if (this.PIN_STATUS == 0) {

                    // The stored PIN is compared with the typed digits; on a match the stage
                    // becomes 1, so the user then picks a new PIN.
                    String storedPass = LoginPreferenceManager.GetStringData(this.mContext, "passwordpin");
                    this.PASSWORD = this.pinNo;
                    if (!this.PASSWORD.equalsIgnoreCase(storedPass)) {
                        ((Vibrator) this.mContext.getSystemService("vibrator")).vibrate(200);
                        new Handler().postDelayed(() -> {

                            PinLockActivity.this.pinNo = "";
                            PinLockActivity.this.setPinText();
                        }, 200);
                        Toast.makeText(this.mContext, getString(R.string.enter_correct_password), Toast.LENGTH_SHORT).show();
                    } else {
                        this.PIN_STATUS++;
                        IntializePinLock();
                    }
                    // Cleared after both outcomes, so the next stage or retry starts from an empty
                    // entry; the delayed clear above repeats this 200 ms later.
                    this.pinNo = "";
                    setPinText();
                }
            }
        } else {
            pinNo = pinNo + pin;
            setPinText();
        }
    }

    public void onClick(View v) {
        // Each key's tag must be a digit string, which parseInt turns into the value passed to
        // SetPin.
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
        } else {
            v.getId();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock);
        default_color = getResources().getColor(R.color.textColor1);
        fillup_color = getResources().getColor(R.color.paswword_fillup);
        this.mContext = this;
        // Only "changepassword" starts at stage 0 to verify the old PIN; "newpassword" and
        // "forgotpassword" both go straight to new-PIN entry.
        if (getIntent() != null) {
            String type = getIntent().getStringExtra("type");
            switch (type) {
                case "newpassword":
                case "forgotpassword":
                    this.PIN_STATUS = 1;
                    break;
                case "changepassword":
                    this.PIN_STATUS = 0;
                    break;
                default:
                    break;
            }
        }

        // initView must run before IntializePinLock, which writes to the txt_title view that
        // initView looks up.
        initView();
        IntializePinLock();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen without saving, so no RESULT_OK is set.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Every change to pinNo is followed by a call here, which keeps tv_pin in step with the entry.
     */
    public void setPinText() {
        tv_pin.setText(this.pinNo);
    }
}
