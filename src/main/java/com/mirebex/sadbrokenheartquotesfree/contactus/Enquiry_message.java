/*
 * Collects an enquiry message in up to two steps and hands it to SendAllDetails through
 * SharedPreferences. The message is saved under "IssueTextKEY" in "SHARED_PREFS1". When the stored
 * "Supportkey" is 2 or 4, the issue panel gives way to an order panel that asks whether the user
 * has purchased. That panel saves either the typed order ID or a fixed "not purchased" sentence
 * under "OrderTextKEY", and the yes/no choice under "yesNokey". backNo tracks which panel is
 * showing, so the back button steps from the order panel to the issue panel before closing the
 * screen.
 */
package com.mirebex.sadbrokenheartquotesfree.contactus;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.mirebex.sadbrokenheartquotesfree.AdMethod;
import com.mirebex.sadbrokenheartquotesfree.R;

    public class Enquiry_message extends Activity {

        RelativeLayout issuesNextLayout, orderNextLayout, orderLayout, issueLayout, orderEditLayout, issuesEditTextLayout, back, back1;
        EditText orderET, issueET;
        /**
         * backNo is 2 while the order panel is showing, 1 after stepping back from it, and 0 after
         * the issue step sent the user straight on; only 2 makes back stay on this screen.
         */
        int intentNo, backNo = 0, yesNo = 1;
        SharedPreferences supportEnquiry, yesPref, sharedPreferencesStopAd;
        LinearLayout linearads3;
        FrameLayout frameLayout;
        NestedScrollView nestedScrollView, nestedScrollVieworder;
        RadioButton yesRB, noRB;
        /**
         * Stored as the order ID whenever the user does not answer Yes.
         */
        String getIssueString, getOrderIdString, noOrderId = "No, I have not purchased yet.";
        SharedPreferences getIssueStringPref;
        boolean check;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_enquiry_message);
            supportEnquiry = getSharedPreferences("Support", MODE_PRIVATE);
            intentNo = supportEnquiry.getInt("Supportkey", 0);

            sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
            check = sharedPreferencesStopAd.getBoolean("check", true);

            findViewById(R.id.BackHomeImg).setOnClickListener(view -> {
                onBackPressed();
            });
            issueLayout = findViewById(R.id.IssueLayout);
            orderLayout = findViewById(R.id.OrderLayout);
            issuesNextLayout = findViewById(R.id.IssuesNextLayout);
            orderNextLayout = findViewById(R.id.OrderNextLayout);
            issueET = findViewById(R.id.ExtraTextEdit);

            orderET = findViewById(R.id.OrderExtraTextEdit);
            orderEditLayout = findViewById(R.id.OrderEditTextLayout);
            issuesEditTextLayout = findViewById(R.id.IssuesEditTextLayout);
            nestedScrollView = findViewById(R.id.NestedScroll);
            nestedScrollVieworder = findViewById(R.id.NestedScrollOrder);
            yesRB = findViewById(R.id.YesRB);
            noRB = findViewById(R.id.NoRB);
            back = findViewById(R.id.BackLayout);
            back1 = findViewById(R.id.BackLayout1);

            getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
            // Empty strings when nothing has been saved yet; these loaded values are not put back
            // into the text boxes.
            getIssueString = getIssueStringPref.getString("IssueTextKEY", "");
            getOrderIdString = getIssueStringPref.getString("OrderTextKEY", "");

            yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
            // Overwrites the initial 1 with the stored choice, or 0 if none was saved.
            yesNo = yesPref.getInt("yesNokey",0);

            // A touch-down anywhere on the scroll area focuses the message box and asks for the
            // soft keyboard; returning true consumes the down event, so the scroll view's own
            // touch handling does not receive it.
            nestedScrollView.setOnTouchListener((view, motionEvent) -> {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    issueET.requestFocus();
                    InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(issueET, InputMethodManager.SHOW_IMPLICIT);
                    return true;
                }
                return false;
            });
            // Same behaviour for the order ID box on the order panel.
            nestedScrollVieworder.setOnTouchListener((view, motionEvent) -> {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                {
                    orderET.requestFocus();
                    InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(orderET, InputMethodManager.SHOW_IMPLICIT);
                    return true;
                }
                return false;
            });

            back.setOnClickListener(view ->{
                onBackPressed();
            });

            // Clears the typed order ID and hides the keyboard before stepping back, so a later
            // return to the order panel starts empty.
            back1.setOnClickListener(view ->{
                orderET.setText("");
                orderET.requestFocus();
                InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(orderET.getWindowToken(), 0);
                onBackPressed();
            });

            // Hides the keyboard, then rejects an empty message with a prompt; whitespace-only
            // text counts as filled because it is not trimmed.
            issuesNextLayout.setOnClickListener(view -> {
                issueET.requestFocus();
                InputMethodManager imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(issueET.getWindowToken(), 0);
                if (issueET.getText().toString().equals(""))
                {
                    textDialog();
                }else {
                    getIssueString = issueET.getText().toString();
                    getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
                    SharedPreferences.Editor getIssueStringEditor = getIssueStringPref.edit();
                    getIssueStringEditor.putString( "IssueTextKEY", getIssueString);
                    getIssueStringEditor.apply();
                    // Enquiry types 2 and 4 also ask for an order ID
                    if (intentNo == 2 || intentNo == 4) {
                        issueLayout.setVisibility(View.GONE);
                        orderLayout.setVisibility(View.VISIBLE);
                        backNo = 2;
                    } else {
                        startActivity(new Intent(Enquiry_message.this, SendAllDetails.class));
                        backNo = 0;
                    }

                }
            });
            orderNextLayout.setOnClickListener(view ->
            {
                // An order ID is required only when Yes is checked; if neither button is checked,
                // the else branch below treats the answer as No.
                if(yesRB.isChecked() && orderET.getText().toString().equals(""))
                {
                    textDialog1();
                }
                else
                {
                    if(yesRB.isChecked())
                    {
                        yesNo = 1;
                        getOrderIdString=orderET.getText().toString();
                    }
                    else
                    {
                        // Answer No is stored as 2, with the fixed sentence as the order ID.
                        yesNo = 2;
                        getOrderIdString=noOrderId.toString();
                    }
                    yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = yesPref.edit();
                    editor1.putInt("yesNokey", yesNo);
                    editor1.apply();
                    // Keeps backNo at 2 so that, after coming back from SendAllDetails, the back
                    // button first returns to the issue panel.
                    backNo=2;
                    getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
                    SharedPreferences.Editor getOrderIdEditor = getIssueStringPref.edit();
                    getOrderIdEditor.putString( "OrderTextKEY", getOrderIdString);
                    getOrderIdEditor.apply();
                    startActivity(new Intent(Enquiry_message.this, SendAllDetails.class));
                }
            });
            // Initial visibility follows the checked state set by the layout; the click listeners
            // keep it in step afterwards.
            if(yesRB.isChecked())
            {
                orderEditLayout.setVisibility(View.VISIBLE);
                issuesNextLayout.setVisibility(View.VISIBLE);
            }else
            {
                orderEditLayout.setVisibility(View.GONE);
            }
            // A click sets this button checked and shows or hides the order ID box; this listener
            // does not uncheck the other button.
            yesRB.setOnClickListener(view -> {
                yesRB.setChecked(true);
                orderEditLayout.setVisibility(View.VISIBLE);
            });
            noRB.setOnClickListener(view -> {
                noRB.setChecked(true);
                orderEditLayout.setVisibility(View.GONE);
            });

            if (check) {
                linearads3 = findViewById(R.id.linearads3);
                linearads3.setVisibility(View.GONE);
                frameLayout = findViewById(R.id.fl_adplaceholder1);
                AdMethod.ShowAds(this, frameLayout, linearads3);
            }
        }
        /**
         * Prompt shown when Yes is checked but the order ID is empty; OK just closes it and leaves
         * the form as it was.
         */
        private void textDialog1() {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Enquiry_message.this);
            alertDialog.setTitle("Fill your Details");
            alertDialog.setMessage("Please enter your Order ID");
            alertDialog.setPositiveButton("OK", (dialog, which) -> {
                issueET.getText();
            });
            alertDialog.create().show();
        }
        /**
         * Prompt shown when the message box is empty on Next; OK closes it without changing the
         * form.
         */
        private void textDialog()
        {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Enquiry_message.this);
            alertDialog.setTitle("Fill your Details");
            alertDialog.setMessage("Please enter your message");
            alertDialog.setPositiveButton("OK", (dialog, which) -> {
                issueET.getText();
            });
            alertDialog.create().show();
        }
        @Override
        public void onBackPressed() {
            // Worked example: with the order panel showing and backNo 2, the first back shows the
            // issue panel and sets backNo to 1, and the next back finishes the screen.
            if (backNo == 2) {
                backNo = 1;
                issueLayout.setVisibility(View.VISIBLE);
                orderLayout.setVisibility(View.GONE);
            } else
                finish();
        }

        @Override
        protected void onStart() {
            sharedPreferencesStopAd = getSharedPreferences("payment", Context.MODE_PRIVATE);
            check = sharedPreferencesStopAd.getBoolean("check", true);
            getIssueStringPref = getSharedPreferences("SHARED_PREFS1", MODE_PRIVATE);
            getIssueString = getIssueStringPref.getString("IssueTextKEY", "");
            getOrderIdString = getIssueStringPref.getString("OrderTextKEY", "");

            yesPref = getSharedPreferences("yesNo", MODE_PRIVATE);
            yesNo = yesPref.getInt("yesNokey",0);
            super.onStart();
        }
    }
