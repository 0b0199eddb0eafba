/*
 * Walks the contact screens. From Choose_Bussiness_support, a radio button leads to the business,
 * support or feedback path, and each path ends in Enquiry_message and then SendAllDetails. The
 * tests check the details text there and, for business, the mail intent. Every step goes through
 * tap(), which asserts the class of the next activity and builds it from the intent actually sent,
 * so a wrong destination fails at the step that sent it.
 */
package com.mirebex.sadbrokenheartquotesfree.contactus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirebex.sadbrokenheartquotesfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    /**
     * Built fresh before each test; every path starts from this screen.
     */
    private Choose_Bussiness_support choose;

    @Before
    public void setUp() {
        choose = Robolectric.buildActivity(Choose_Bussiness_support.class).setup().get();
    }

    /**
     * Clicks the view, asserts that the oldest unread started intent targets next, and sets up
     * that activity from the same intent, so its extras reach it.
     */
    private <T extends Activity> T tap(Activity activity, int id, Class<T> next) {
        activity.findViewById(id).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /**
     * Fills the message field and presses IssuesNextLayout. Depending on the path, that press may
     * show a refusal or the order section, so callers check the outcome after this returns.
     */
    private static Enquiry_message write(Enquiry_message enquiry, String message) {
        ((EditText) enquiry.findViewById(R.id.ExtraTextEdit)).setText(message);
        enquiry.findViewById(R.id.IssuesNextLayout).performClick();
        return enquiry;
    }

    /**
     * The summary SendAllDetails shows, which the mail body must equal exactly.
     */
    private static String details(SendAllDetails send) {
        return ((TextView) send.findViewById(R.id.DetailsText)).getText().toString();
    }

    @Test
    public void businessEnquiryIsMailedWithItsDetails() {
        Business_Enquiry business = tap(choose, R.id.BusinessRadioButton, Business_Enquiry.class);
        Enquiry_message enquiry = write(tap(business, R.id.ResellerLayout, Enquiry_message.class), "Can I sell it?");
        SendAllDetails send = tap(enquiry, R.id.IssuesNextLayout, SendAllDetails.class);

        String details = details(send);
        assertTrue(details.contains(send.getString(R.string.business)));
        assertTrue(details.contains(send.getString(R.string.reseller)));
        assertTrue(details.contains("Can I sell it?"));

        send.findViewById(R.id.SendButton).performClick();
        // Send wraps a SENDTO mail intent in a chooser, so the inner intent comes from
        // EXTRA_INTENT. It must name one recipient and carry the shown details as its text.
        Intent mail = shadowOf(send).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[]{"support@messaging-tools.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(details, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void purchaseSupportAsksForOrderIdAndOtherSupportDoesNot() {
        Support_Enquiry support = tap(choose, R.id.SupportRadioButton, Support_Enquiry.class);
        Enquiry_message enquiry = write(tap(support, R.id.SupportLayout2, Enquiry_message.class), "Ads still show.");
        // SupportLayout2, the ads-after-purchase topic, shows OrderLayout, and the order ID typed
        // there must reach the details through OrderNextLayout.
        assertEquals(View.VISIBLE, enquiry.findViewById(R.id.OrderLayout).getVisibility());
        ((EditText) enquiry.findViewById(R.id.OrderExtraTextEdit)).setText("GPA.1234");
        String details = details(tap(enquiry, R.id.OrderNextLayout, SendAllDetails.class));
        assertTrue(details.contains(support.getString(R.string.support_ads_after_purchase)));
        assertTrue(details.contains("Ads still show."));
        assertTrue(details.contains("GPA.1234"));

        // support is reused: SupportLayout1 opens a new Enquiry_message that takes the plain
        // IssuesNextLayout path, and no order ID label appears in its details.
        enquiry = write(tap(support, R.id.SupportLayout1, Enquiry_message.class), "It closes.");
        details = details(tap(enquiry, R.id.IssuesNextLayout, SendAllDetails.class));
        assertTrue(details.contains(support.getString(R.string.support_not_working)));
        assertFalse(details.contains(support.getString(R.string.order_id)));
    }

    @Test
    public void feedbackIsMailedWithItsMessage() {
        Enquiry_message enquiry = write(tap(choose, R.id.FeedBackRadioButton, Enquiry_message.class), "Lovely app.");
        String details = details(tap(enquiry, R.id.IssuesNextLayout, SendAllDetails.class));
        assertTrue(details.contains(enquiry.getString(R.string.feedback)));
        assertTrue(details.contains("Lovely app."));
    }

    @Test
    public void emptyMessageAndEmptyOrderIdAreRefused() {
        Support_Enquiry support = tap(choose, R.id.SupportRadioButton, Support_Enquiry.class);
        Enquiry_message enquiry = write(tap(support, R.id.SupportLayout4, Enquiry_message.class), "");
        // An empty message is refused with a dialog, and OrderLayout stays hidden for
        // SupportLayout4.
        assertEquals("Please enter your message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, enquiry.findViewById(R.id.OrderLayout).getVisibility());

        write(enquiry, "Refund please.");
        // With a message but no order ID, OrderNextLayout is refused with its own message. The
        // null check shows that none of the presses on this screen started an activity.
        enquiry.findViewById(R.id.OrderNextLayout).performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter your Order ID", shadowOf(refused).getMessage().toString());
        assertNull(shadowOf(enquiry).getNextStartedActivity());
    }
}
