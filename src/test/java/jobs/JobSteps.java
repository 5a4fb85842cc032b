package jobs;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.io.IOException;

import stubphone.Phone;

/** Steps the job tests share: the password login from the launcher, the home search to a chance, what a screen shows. */
public final class JobSteps {

    private JobSteps() {
    }

    /** A fresh phone (and stand-in server), logged in as user from the launcher. */
    public static Phone login(String user) throws IOException {
        return login(new Phone(), user);
    }

    static Phone login(Phone p, String user) {
        return p.launch().waitIdle().type("et_username", user).type("et_password", "123456").click("btn_login").waitIdle();
    }

    /** From the home search box (keyboard search key) to the chance details of the customer. */
    static Phone chance(Phone p, String customer) {
        return p.click("edit_search_client").waitIdle().type("edit_search_flow", customer).enter("edit_search_flow").waitIdle()
                .pick("lv_chance", 0).waitIdle();
    }

    static String text(Phone p, int id) {
        return ((TextView) p.current().findViewById(id)).getText().toString();
    }

    static void see(Phone p, String... texts) {
        String s = p.show();
        for (String t : texts) {
            assertTrue("\"" + t + "\" not on\n" + s, s.contains(t));
        }
    }
}
