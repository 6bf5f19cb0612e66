/*
 * Covers fee payment through the wallet. pay() walks from the fee summary into WalletActivity and
 * sends the mobile number, amount and PIN. When the server stored a payment, it also enters the
 * OTP and PIN to confirm. setWalletPaid decides whether the gateway confirms, so the tests expect
 * a Pending payment with no receipt, a Paid one with receipt W-1, or an amount refused before any
 * payment is stored.
 */
package dynamic.school.student.mvvm.view.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dynamic.school.AppRun;

/** Paying fees through the wallet: gateway list, init (amount and mobile), confirmation by the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /** From the fee summary to the wallet, eSewa chosen, the payment details entered and sent, the OTP confirmed. */
    private static AppRun pay(boolean paid, String amount) throws Exception {
        AppRun app = AppRun.start(null);
        // Set before login so the whole flow runs against the chosen gateway answer.
        app.server.setWalletPaid(paid);
        app.login("student", "aarav", "aarav123");
        // tap returns the AppRun, so the calls chain; make_payment is tapped on the fee details
        // screen.
        app.tap("Fee Details").tap("make_payment");
        assertEquals(WalletActivity.class, app.current().getClass());
        assertTrue(app.shows("Khalti"));
        app.tap("btn_pay");
        app.type("et_mobile_number", "9841000001").type("et_amount", amount).type("et_pin", "1234").tap("btn_next");
        // An amount the form refuses sends nothing and leaves payments empty, so the confirm step
        // is skipped and the caller checks the error text.
        if (app.server.store().getAsJsonArray("payments").size() > 0)
            app.type("et_otp", "123456").type("et_pin_confirm_payment", "1234").tap("btn_confirm_payment");
        // The app is returned still open; each caller closes it with try-with-resources.
        return app;
    }

    @Test
    public void unpaidConfirmationIsRefused() throws Exception {
        try (AppRun app = pay(false, "500")) {
            assertTrue(app.shows("The payment was not completed: the payment gateway did not confirm it."));
            JsonObject p = app.server.store().getAsJsonArray("payments").get(0).getAsJsonObject();
            assertEquals("Pending", p.get("Status").getAsString());
            // The stored gateway id is 1 for the gateway picked with btn_pay in pay().
            assertEquals(1, p.get("PaymentGateWay").getAsInt());
            // indexOf below 0 means no stored receipt mentions W-1, so an unconfirmed payment
            // produced no receipt.
            assertTrue(app.server.store().getAsJsonArray("receipts").toString().indexOf("W-1") < 0);
        }
    }

    @Test
    public void paidWhenTheGatewayConfirms() throws Exception {
        try (AppRun app = pay(true, "12.5")) {        // the amount box is a number box: it takes 125
            assertTrue(app.shows("Transaction Successful"));
            JsonObject p = app.server.store().getAsJsonArray("payments").get(0).getAsJsonObject();
            assertEquals("Paid", p.get("Status").getAsString());
            assertEquals(125, p.get("Amount").getAsInt());
            assertTrue(app.server.store().getAsJsonArray("receipts").toString().contains("\"ReceiptNo\":\"W-1\""));
        }
    }

    @Test
    public void amountOutOfRangeIsNotSent() throws Exception {
        try (AppRun app = pay(true, "20000")) {
            // 20000 is above the upper bound of 10000 in the message, so the form refuses it and
            // nothing reaches the server.
            assertTrue(app.shows("Amount must be between 10 and 10000"));
            assertEquals(0, app.server.store().getAsJsonArray("payments").size());
        }
    }

    @Test
    public void elevenDigitAmountShowsTheRangeError() throws Exception {
        // 99999999999 is too large for a Java int, so this checks that such input still ends in
        // the range message with no payment stored.
        try (AppRun app = pay(true, "99999999999")) {
            assertTrue(app.shows("Amount must be between 10 and 10000"));
            assertEquals(0, app.server.store().getAsJsonArray("payments").size());
        }
    }
}
