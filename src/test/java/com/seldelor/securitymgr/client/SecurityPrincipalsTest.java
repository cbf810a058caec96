/*
 * Exercises User and AdminGroup from the security client and GroupPrincipal from the authorization
 * package. For User it covers attributes from Properties, password checks, expiry, failed-login
 * counts, printed output and serialization. For groups it covers membership by name across
 * principal types. print() captures either principal's print output into a string, with ">" as the
 * line prefix, so tests can search the text.
 */
package com.seldelor.securitymgr.client;

import static org.junit.Assert.*;

import com.seldelor.authorizationmgr.auth.GroupPrincipal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Properties;

import org.junit.Test;

public class SecurityPrincipalsTest {

    /**
     * Anything that is not a User is cast to AdminGroup, so only these two types may be passed.
     */
    private static String print(Object principal) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream printer = new PrintStream(out, true);
        if (principal instanceof User) {
            ((User) principal).print(printer, ">");
        } else {
            ((AdminGroup) principal).print(printer, ">");
        }
        return out.toString();
    }

    @Test
    public void userAccount() {
        Properties attrs = new Properties();
        // sessionTimeout is read from the properties as a number; without it, as for ann below,
        // getSessionTimeout gives -1.
        attrs.setProperty("sessionTimeout", "30");
        attrs.setProperty("email", "bob@localhost");
        User user = new User("bob", "secret", attrs);
        assertEquals(30, user.getSessionTimeout());
        assertTrue(user.comparePassword("secret"));
        assertFalse(user.comparePassword("other"));
        // A null candidate compares false rather than throwing.
        assertFalse(user.comparePassword(null));
        assertFalse(user.isPasswordExpired());
        user.incrementNumberInvalidLoginAttempts();
        user.incrementNumberInvalidLoginAttempts();
        assertEquals(2, user.getNumberInvalidLoginAttempts());

        // Calendar months are zero-based, so MARCH is 2, yet getPasswordExpiryString shows 3
        // without padding; an expiry in the past makes isPasswordExpired true.
        GregorianCalendar expiry = new GregorianCalendar(2020, GregorianCalendar.MARCH, 4);
        user.setPasswordExpiry(expiry);
        assertTrue(user.isPasswordExpired());
        assertEquals("2020/3/4", user.getPasswordExpiryString());
        String text = print(user);
        // Each detail line is the prefix plus a tab. The password shows as asterisks and its real
        // text must appear nowhere.
        assertTrue(text, text.startsWith(">User: bob" + System.lineSeparator()));
        assertTrue(text, text.contains(">\tInvalid login attempts: 2"));
        assertTrue(text, text.contains(">\tPassword: ********, expires 2020/3/4"));
        assertTrue(text, text.contains("email=bob@localhost"));
        assertFalse(text, text.contains("secret"));

        // Setting a new password clears the expiry set above.
        user.setPassword("new");
        assertFalse(user.isPasswordExpired());
        // Equality goes by name: a User built with only the name bob equals the one with a
        // password and attributes.
        assertEquals(new User("bob"), user);
        assertEquals(-1, new User("ann", "pw").getSessionTimeout());
        assertFalse(new User("ann").isPasswordExpired());
    }

    @Test
    public void passwordIsNotKeptInPlainText() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(new User("bob", "secret"));
        out.close();
        // The bytes are read as ISO-8859-1 so that each byte maps to one character. They must not
        // contain the password text, yet the read-back user still matches it, case-sensitively.
        assertFalse(bytes.toString("ISO-8859-1").contains("secret"));
        User user = (User) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(user.comparePassword("secret"));
        assertFalse(user.comparePassword("Secret"));
    }

    @Test
    public void adminGroupAndGroupPrincipal() {
        AdminGroup group = new AdminGroup("operators");
        assertTrue(group.addMember(new User("bob")));
        // Membership goes by name across principal types. A GroupPrincipal named bob is refused
        // once the User bob is in. A User named admins counts as a member once GroupPrincipal
        // admins is added.
        assertFalse(group.addMember(new GroupPrincipal("bob")));
        assertTrue(group.addMember(new GroupPrincipal("admins")));
        assertTrue(group.isMember(new User("admins")));
        String text = print(group);
        assertTrue(text, text.startsWith(">Group: operators"));
        assertTrue(text, text.contains(">\tbob") && text.contains(">\tadmins"));
        // removeMember reports whether anything was removed, so the second call is false.
        assertTrue(group.removeMember(new User("bob")));
        assertFalse(group.removeMember(new User("bob")));
        assertEquals(1, group.membersAsSet().size());

        // Finding an equal new instance in a HashSet shows that GroupPrincipal's equals and
        // hashCode both follow the name.
        HashSet set = new HashSet();
        set.add(new GroupPrincipal("admins"));
        assertTrue(set.contains(new GroupPrincipal("admins")));
        assertFalse(new GroupPrincipal("admins").equals(null));
        assertEquals(GroupPrincipal.class.getName() + " : admins", new GroupPrincipal("admins").toString());
    }
}
