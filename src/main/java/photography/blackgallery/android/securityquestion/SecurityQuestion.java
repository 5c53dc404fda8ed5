/*
 * Walks a first-time user through choosing a security question and answer, then hands off to PIN
 * setup. onCreate first routes returning users: with both the question flag and a saved PIN it
 * opens SlidingDrawer, and with only the flag it asks PinLockActivity for a new PIN. The spinner
 * listener writes the chosen question to preferences as soon as it changes. The submit button runs
 * SetSecurity, which checks the answer, saves it, sets the flag and opens PIN setup.
 */
package photography.blackgallery.android.securityquestion;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;

public class SecurityQuestion extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    EditText edtAnswer;
    Button btn_submit;
    public Toolbar toolbar;
    Spinner spinner;
    ProgressDialog progress;
    TextView txt_security_title;
    /**
     * Last item picked in the spinner; SetSecurity reads the saved preference rather than this
     * field.
     */
    String SelectedQuestion;

    private void ButtonClickEvents() {

        btn_submit.setOnClickListener(view -> SecurityQuestion.this.SetSecurity());
    }

    private void initview() {

        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/" + getResources().getString(R.string.font_light));

        progress = new ProgressDialog(this);

        spinner = (Spinner) findViewById(R.id.spinner1);
        spinner.setOnItemSelectedListener(this);
        txt_security_title = (TextView) findViewById(R.id.txt_security_title);
        edtAnswer = (EditText) findViewById(R.id.edt_answer);
        edtAnswer.setTypeface(custom_font);
        edtAnswer.setHint(getString(R.string.enter_ur_answer));
        btn_submit = (Button) findViewById(R.id.btn_submit);

    }

    public void SetAdapter() {

        // If this array includes the spinner_hint text, choosing that entry clears the saved
        // question in onItemSelected.
        String[] questions = getResources().getStringArray(R.array.array_question);

        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(this, R.layout.spinner_textview, questions);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdowntextview);
        spinner.setAdapter(spinnerArrayAdapter);
    }

    public void SetSecurity() {
        try {

            // A null question means the hint was chosen or nothing was selected yet, since
            // onItemSelected stores null for the hint.
            if (LoginPreferenceManager.GetStringData(getApplicationContext(), "securityquestion") == null) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.select_question_msg), Toast.LENGTH_LONG).show();
            } else {

                String securityanswer = edtAnswer.getText().toString();
                if (!TextUtils.isEmpty(securityanswer)) {

                    // substring(0, 1) is safe because the empty case was rejected above; the class
                    // matches any first character that is not a letter, digit or space.
                    Matcher matcher = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE).matcher(securityanswer.substring(0, 1));

                    // Spaces pass the pattern, so a leading space needs this separate test first.
                    // Examples: " cat" fails here, "cat " fails the end check, "#cat" fails the
                    // pattern, and "Cat" passes.
                    if (securityanswer.startsWith(" ")) {
                        Toast.makeText(this, getString(R.string.first_char_space_error), Toast.LENGTH_SHORT).show();
                    } else if (securityanswer.endsWith(" ")) {
                        Toast.makeText(this, getString(R.string.last_char_space_error), Toast.LENGTH_SHORT).show();
                    } else if (matcher.find()) {
                        Toast.makeText(this, getString(R.string.first_char_special_error), Toast.LENGTH_SHORT).show();
                    } else {

                        LoginPreferenceManager.SaveStringData(getApplicationContext(), "securityanswer", edtAnswer.getText().toString());
                        Toast.makeText(getApplicationContext(), getString(R.string.sec_question_set_successfully), Toast.LENGTH_LONG).show();
                        // With the flag set, onCreate skips this screen on later launches and goes
                        // to PIN setup or SlidingDrawer.
                        LoginPreferenceManager.SavebooleanData(getApplicationContext(), Utills.ISSECURITYQUESTTIONSET, true);
                        Intent intent = new Intent(getApplicationContext(), PinLockActivity.class);
                        intent.putExtra("type", "newpassword");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.enter_answer_msg), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the request code used in onCreate; RESULT_OK from PinLockActivity is passed on,
        // and this screen closes after any result.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_question);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        boolean securityQstPrefr = LoginPreferenceManager.GetbooleanData(getApplicationContext(), Utills.ISSECURITYQUESTTIONSET);
        String pin = LoginPreferenceManager.GetStringData(getApplicationContext(), "passwordpin");
        // When both are set, setup is done, so the user goes straight to SlidingDrawer; the rest
        // of onCreate still runs before the activity finishes.
        if (securityQstPrefr && pin != null) {

            Intent in = new Intent(getApplicationContext(), SlidingDrawer.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
            finish();
        } else if (securityQstPrefr && pin == null) {

            Intent in = new Intent(getApplicationContext(), PinLockActivity.class);
            in.putExtra("type", "newpassword");
            startActivityForResult(in, 1111);
        }
        // The views are built in every case, so the listener and adapter exist even while another
        // activity is starting.
        initview();


        SetAdapter();
        ButtonClickEvents();


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

        this.SelectedQuestion = (String) adapterView.getItemAtPosition(position);
        // Choosing the hint text stores null, which SetSecurity treats as no question selected.
        if (SelectedQuestion.equalsIgnoreCase(getResources().getString(R.string.spinner_hint))) {
            LoginPreferenceManager.SaveStringData(getApplicationContext(), "securityquestion", null);
        } else {
            LoginPreferenceManager.SaveStringData(getApplicationContext(), "securityquestion", this.SelectedQuestion);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
