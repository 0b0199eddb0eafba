package com.mirebex.sadbrokenheartquotesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.mirebex.sadbrokenheartquotesfree.contactus.Choose_Bussiness_support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutAndUnlockTest {

    @Test
    public void aboutLinksAndSupportScreens() {
        About_us about = Screens.open(About_us.class);
        about.findViewById(R.id.website).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.toolsite.example", web.getDataString());

        about.findViewById(R.id.mail).performClick();
        assertEquals(Intent.ACTION_SENDTO, Screens.sent(about).getAction());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.mail).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        about.findViewById(R.id.technic_support).performClick();
        assertEquals(TechnicianActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.Contact_support).performClick();
        assertEquals(Choose_Bussiness_support.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeAndWrongKeyUnlockNothing() {
        TechnicianActivity technician = Screens.open(TechnicianActivity.class);
        ((EditText) technician.findViewById(R.id.code)).setText("1234");
        technician.findViewById(R.id.validate).performClick();
        AlertDialog codeError = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(codeError).getTitle().toString());
        assertTrue(shadowOf(codeError).getMessage().toString().contains("unlock code"));
        assertEquals(View.GONE, technician.findViewById(R.id.ll).getVisibility());

        ((EditText) technician.findViewById(R.id.mail)).setText("not-a-key");
        technician.findViewById(R.id.submit).performClick();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("key that you entered"));
        assertTrue(technician.getSharedPreferences("payment", 0).getBoolean("check", true));
        assertEquals(0, technician.getSharedPreferences("payment_cat", 0).getInt("check_cat", 0));
        assertFalse(technician.isFinishing());
    }
}
