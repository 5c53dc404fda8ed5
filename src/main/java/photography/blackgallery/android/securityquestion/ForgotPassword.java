/*
 * Lets a user who forgot the PIN prove who they are with the stored security answer and then set a
 * new PIN. On create it shows the saved question in edtQuestion and wires the submit button. A
 * click compares the typed answer, ignoring case, with the "securityanswer" preference. On a match
 * it hands off to PinLockActivity in its new-PIN stage and closes itself; otherwise it vibrates
 * and shows an error.
 */
package photography.blackgallery.android.securityquestion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import photography.blackgallery.android.R;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.customview.CustomButton;

public class ForgotPassword extends AppCompatActivity {

   protected EditText edtQuestion;
   protected EditText edtAnswer;
   protected CustomButton btnSubmit;
    private Context mContext;

    private void ButtonClickEvents() {
        this.btnSubmit.setOnClickListener(view -> {
            // If no answer was ever saved, the preference value is null and equalsIgnoreCase
            // returns false, so the click falls through to the failure feedback.
            if (ForgotPassword.this.edtAnswer.getText().toString().equalsIgnoreCase(LoginPreferenceManager.GetStringData(ForgotPassword.this.mContext, "securityanswer"))) {
                Intent intent = new Intent(ForgotPassword.this.getApplicationContext(), PinLockActivity.class);
                // "forgotpassword" makes PinLockActivity start at PIN_STATUS 1, so the old PIN is
                // never asked for.
                intent.putExtra("type", "forgotpassword");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ForgotPassword.this.startActivity(intent);
                // Finishing takes this screen off the back stack, so Back from the PIN screen does
                // not return to the question.
                ForgotPassword.this.finish();
                return;
            }
            ((Vibrator) ForgotPassword.this.getSystemService("vibrator")).vibrate(200);
            Toast.makeText(ForgotPassword.this.getApplicationContext(), ForgotPassword.this.getString(R.string.enter_correct_answer), Toast.LENGTH_LONG).show();
        });
    }

    private void initView() {
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.font_light));
        this.edtQuestion = (EditText) findViewById(R.id.edt_question);
        this.edtQuestion.setTypeface(custom_font);
        this.edtQuestion.setText(LoginPreferenceManager.GetStringData(getApplicationContext(), "securityquestion"));
        this.edtAnswer = (EditText) findViewById(R.id.edt_answer);
        this.edtAnswer.setTypeface(custom_font);
        this.btnSubmit = (CustomButton) findViewById(R.id.btn_submit);
        // Installs the listener that checks the answer
        ButtonClickEvents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_forgot_password);
        // mContext is read only when the listener fires, so it just has to be set before any
        // click.
        this.mContext = this;
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
