/*
 * Shows a three-page swipeable intro with a row of dot indicators, then sends the user onward.
 * onCreate applies any saved language before inflating the layout, logs a first-time or repeat
 * view, marks the intro as shown, and wires up the pager, buttons and back handling. The inner
 * ViewPagerAdapter inflates one page per entry of layouts, and the page-change listener redraws
 * the dots through setUpindicator, so layouts must be filled before the adapter is attached or the
 * dots are drawn. The continue button records policy acceptance and opens PermissionActivity,
 * while skip picks its destination from the isLastActivity extra.
 */
package photography.blackgallery.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Locale;

import photography.blackgallery.android.R;
import photography.blackgallery.android.SlidingDrawer;
import photography.blackgallery.android.Utill.AppTrackingManager;
import photography.blackgallery.android.Utill.ClickShrinkEffect;
import photography.blackgallery.android.Utill.ConnectionDetector;
import photography.blackgallery.android.Utill.LoginPreferenceManager;
import photography.blackgallery.android.Utill.Utills;

public class IntroActivity extends AppCompatActivity {

    ViewPager viewPager;
    LinearLayout layoutDots;
    /**
     * Page layout resource ids in swipe order; its length sets both the adapter's page count and
     * the number of dots.
     */
    private int[] layouts;
    private TextView skip;
    private CardView next;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Dot views rebuilt on every page change; dot i corresponds to page i.
     */
    private ArrayList<TextView> dotes = new ArrayList<>();
    TextView txtPrivacy, tvTerms;
    AppTrackingManager trackingManager;

    /**
     * Opens the policy page in an external viewer only when the connection check passes; otherwise
     * it shows a no-network toast and stays on screen. Both the privacy link and the terms link
     * call this.
     */
    private void openPrivacy() {

        ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
        if (cd.isConnectingToInternet()) {
            Uri uri = Uri.parse("https://gallery-privacy.example/");
            Intent web = new Intent(Intent.ACTION_VIEW);
            web.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            web.setData(uri);
            startActivity(web);

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.no_network), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the old dots, creates one grey dot per page, then colours the dot at pos with the
     * theme colour, so pos must lie in 0..layouts.length-1. For example, with three pages and pos
     * 2, the third dot is highlighted and the first two stay grey.
     */
    private void setUpindicator(int pos) {
        layoutDots.removeAllViews();
        dotes.clear();
        for (int i = 0; i < layouts.length; i++) {
            TextView textView = new TextView(IntroActivity.this);
            textView.setText(Html.fromHtml("&#8226"));
            textView.setTextSize(42);
            textView.setTextColor(getResources().getColor(R.color.gray_2));
            dotes.add(textView);
            layoutDots.addView(dotes.get(i));
        }
        dotes.get(pos).setTextColor(getResources().getColor(R.color.themeColor1));
    }

    /**
     * Makes a non-empty stored language_code the default locale and resource configuration; a null
     * or empty code leaves the current locale as it is. onCreate calls this before setContentView
     * so the layout inflates with that language's strings and layout direction.
     */
    private void updateLanguage() {

        //updating language
        String setLanguageCode = LoginPreferenceManager.GetStringData(this, "language_code");
        Configuration config = getResources().getConfiguration();


        if (!TextUtils.isEmpty(setLanguageCode)) {
            Locale myLocale = new Locale(setLanguageCode);
            Locale.setDefault(myLocale);
            Configuration conf = getResources().getConfiguration();
            conf.setLocale(myLocale);
            config.setLayoutDirection(myLocale);

            getResources().updateConfiguration(conf,
                    getApplicationContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Registers a back callback that logs the event and closes the intro without opening any other
     * screen.
     */
    public void manageBackPress() {
        getOnBackPressedDispatcher().addCallback(IntroActivity.this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                trackingManager.logEventOnce("back_press_from_intro_screen", "");
                finish();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLanguage();
        setContentView(R.layout.activity_intro);


        trackingManager = new AppTrackingManager(IntroActivity.this);
        // The first visit logs the new-view event and marks the intro as visited, so every later
        // launch takes the repeat branch.
        if (trackingManager.isFirstTimeIntroActivity()) {

            trackingManager.logEventOnce("view_intro_screen_new", "");

            trackingManager.setIntroActivityAsVisited();
        } else {
            trackingManager.logEventOnce("view_intro_screen_repeat", "");

        }


        // Offers a restart once per downloaded update: the shared flag is cleared after the bar is
        // shown, so another screen that checks it will not show the bar again.
        if (Utills.IS_UPDATE_DOWNLOAD && Utills.appUpdateManager != null) {
            Snackbar snackbar =
                    Snackbar.make(
                            findViewById(R.id.intro_root),
                            "An update has just been downloaded.",
                            Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RESTART", view -> Utills.appUpdateManager.completeUpdate());
            snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
            snackbar.show();
            Utills.IS_UPDATE_DOWNLOAD = false;
        }
        // Saved each time this screen is created, not only when the user finishes the intro.
        LoginPreferenceManager.SavebooleanData(IntroActivity.this, "isintroshown", true);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        next = (CardView) findViewById(R.id.next);
        new ClickShrinkEffect(next);

        skip = (TextView) findViewById(R.id.skip);
        txtPrivacy = (TextView) findViewById(R.id.txtPrivacy);
        tvTerms = (TextView) findViewById(R.id.tvTerms);
        layoutDots = (LinearLayout) findViewById(R.id.layoutDots);

        // Must be assigned before setAdapter and setUpindicator, because both read it.
        layouts = new int[]{R.layout.intro_two,
                R.layout.intro_three,
                R.layout.intro_one};


        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);

        // The page-change listener is registered only after this call, so the first page's dot is
        // highlighted here.
        setUpindicator(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setUpindicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores is_policy_checked and opens PermissionActivity flagged as the last
                // activity; this screen does not finish here, so it stays on the back stack.
                trackingManager.logEventOnce("click_on_agree_&_continue", "");

                LoginPreferenceManager.SavebooleanData(IntroActivity.this, "is_policy_checked", true);
                startActivity(new Intent(IntroActivity.this, PermissionActivity.class).putExtra("isLastActivity", true));
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackingManager.logEventOnce("intro_click_skip", "");

                // If the caller passed isLastActivity true, skip goes to language selection and
                // forwards the same flag; otherwise it goes straight to SlidingDrawer. In both
                // cases the intro then finishes.
                if (getIntent().getBooleanExtra("isLastActivity", false)) {
                    startActivity(new Intent(IntroActivity.this, LanguageSelectActivity.class).putExtra("isLastActivity", true));
                } else {
                    startActivity(new Intent(IntroActivity.this, SlidingDrawer.class));
                }
                finish();

            }
        });

        txtPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacy();
            }
        });
        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacy();
            }
        });

        manageBackPress();
    }

    /**
     * Keeps no page state: each page is inflated fresh from layouts[position] and removed on
     * destroy. isViewFromObject can compare directly because instantiateItem returns the view
     * itself as the page key.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
