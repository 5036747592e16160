/*
 * Walks the donation path from donate through payment_info to razropaydonate and reads the options
 * each screen hands to Razorpay's CheckoutActivity. It then covers the razropay gate in front of
 * firstyear, the security_1 code screen and the firstyear tiles. checkout() parses the JSON in the
 * checkout intent's OPTIONS extra, so its assertions check exactly what a payment screen sends.
 */
package com.telrevel.library;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Donations through Razorpay's checkout, and the paid first-year section.
 */
public class PaymentTest extends AppTestSupport {

    /** The options that the screen opened Razorpay's checkout with. */
    private static JSONObject checkout(Activity screen) throws Exception {
        Intent checkout = next(screen, com.razorpay.CheckoutActivity.class);
        // The OPTIONS extra holds the checkout options as one JSON string.
        return new JSONObject(checkout.getStringExtra("OPTIONS"));
    }

    @Test
    public void aDonationOpensCheckoutWithTheAmountInPaise() throws Exception {
        donate start = start(donate.class);
        start.findViewById(R.id.donate_pay).performClick();
        payment_info info = start(payment_info.class, next(start, payment_info.class));
        ((EditText) info.findViewById(R.id.amount_paymentinfo)).setText("50");
        ((EditText) info.findViewById(R.id.description_paymentinfo)).setText("Books");
        info.findViewById(R.id.loginbtn_loginactivity).performClick();

        JSONObject options = checkout(start(razropaydonate.class, next(info, razropaydonate.class)));
        // Amounts go to checkout in paise, so the entered 50 becomes 50 × 100 = 5000.
        assertEquals(5000, options.getInt("amount"));
        assertEquals("INR", options.getString("currency"));
        // The description ends with a newline followed by the text typed on payment_info.
        assertTrue(options.getString("description").endsWith("\nBooks"));
    }

    @Test
    public void aDonationNeedsAnAmount() {
        payment_info info = start(payment_info.class);
        // With the amount left empty, the screen shows a toast and starts nothing.
        info.findViewById(R.id.loginbtn_loginactivity).performClick();
        assertEquals("Enter valid Amount", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void firstYearStaysLockedUntilAPaymentSucceeds() throws Exception {
        // The gate's document has allow1 set to false, so razropay stays on its own screen instead
        // of forwarding.
        documents("{'Notebook': {'MainPage': {'allow1': false}}}");
        razropay pay = start(razropay.class);
        assertNull(shadowOf(pay).getNextStartedActivity());

        pay.findViewById(R.id.make_payment).performClick();
        // By the paise rule above, the first-year price of 100 is one rupee.
        assertEquals(100, checkout(pay).getInt("amount"));
        // A failed payment only warns, and firstyear stays closed.
        pay.onPaymentError(0, "cancelled");
        assertEquals("Payment Failed...Please Try Again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        pay.onPaymentSuccess("pay_1");
        next(pay, firstyear.class);
        // A fresh razropay now forwards straight to firstyear, so the successful payment is
        // remembered across screens.
        next(start(razropay.class), firstyear.class);
    }

    @Test
    public void securityShowsTheDeviceIdAndAWrongCodeOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("490154203237518");
        security_1 lock = start(security_1.class);
        // The screen shows the first six digits of the 15-digit device id.
        assertEquals("490154", ((TextView) lock.findViewById(R.id.security_1_textview)).getText().toString());

        ((EditText) lock.findViewById(R.id.security_1_edittext)).setText("111111");
        // A code that does not match starts no screen.
        lock.findViewById(R.id.security_button_1).performClick();
        assertNull(shadowOf(lock).getNextStartedActivity());
    }

    @Test
    public void firstYearTilesOpenTheirListsAndBackReturnsToNotes() {
        signIn();
        firstyear year = start(firstyear.class);
        RecyclerView tiles = year.findViewById(R.id.recycler_view_branchs);
        tap(tiles, 0);
        next(year, mathsfirstyear.class);
        tap(tiles, 1);
        // The second tile opens Main4Activity with no PATH extra.
        assertNull(next(year, Main4Activity.class).getStringExtra("PATH"));
        tap(tiles, 2);
        next(year, Main5Activity.class);

        year.onBackPressed();
        // Back from firstyear goes to notes_branchs with CLEAR_TOP, so the screens above notes are
        // cleared from the stack.
        assertTrue((next(year, notes_branchs.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
