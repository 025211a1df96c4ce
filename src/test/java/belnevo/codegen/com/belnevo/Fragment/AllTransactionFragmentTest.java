/*
 * Signs in, opens the main navigation screen, switches to the transactions entry through its
 * drawer menu, and checks that tapping the first transaction row starts
 * TransactionDetailsActivity, which is then built from that intent.
 */
package belnevo.codegen.com.belnevo.Fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import belnevo.codegen.com.belnevo.Activity.NavigationActivity;
import belnevo.codegen.com.belnevo.Activity.TransactionDetailsActivity;
import belnevo.codegen.com.belnevo.R;
import belnevo.codegen.com.belnevo.StandInTest;

/** Job 12: the transactions screen opens a transaction's details. */
public class AllTransactionFragmentTest extends StandInTest {

    @Test
    public void transactionOpensDetails() throws Exception {
        signIn();
        NavigationActivity main = openMain(null);
        shadowOf(main).clickMenuItem(R.id.nav_transaction);
        // The transaction rows load from the server, so the test waits until a row view exists.
        waitUntil(() -> main.findViewById(R.id.relativ1) != null);
        assertEquals("All Transaction", main.getTitle().toString());

        main.findViewById(R.id.relativ1).performClick();
        Intent details = nextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        // setup runs without assertions, checking that the details screen starts from that intent
        // without throwing.
        Robolectric.buildActivity(TransactionDetailsActivity.class, details).setup();
    }
}
