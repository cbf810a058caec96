/*
 * Represents a login account that keeps the password only as a salted PBKDF2 hash, together with
 * its expiry, a count of failed logins, a free-form attribute set and a session timeout.
 * setPassword and the constructors that take a password draw a fresh salt through hashPassword and
 * move the expiry to 90 days ahead. comparePassword later rehashes a candidate with the stored
 * salt and compares the two encodings. Identity rests on the user name alone, so equals and
 * hashCode agree, and two accounts with the same name but different passwords count as equal.
 */
package com.seldelor.securitymgr.client;

import com.seldelor.securitymgr.messages.SecuritymgrLocalizedMessages;

import java.io.PrintStream;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.Principal;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.GregorianCalendar;
import java.util.Properties;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * A user
 *
 */
public class User implements Principal, Serializable {
    private static final String COPYRIGHT =
    
    "\n\nLicensed Materials - Property of Example\n5724-N55\n"
    +
    "(C)Copyright Example Corporation 2006, 2007.\n"
    +
    "All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication \n"
    +
    "or disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    
    /**
     * Nothing in this class reads this array, so any check against these names happens in callers.
     */
    public static String[] protectedUsers_ = {
        "administrator",
        "_topomgr",
        "_discmgr",
        "_pfm",
    };
    
    /**
     * This class does not consult this array either; it is exposed for callers.
     */
    public static String[] nonEditableUsers_ = {
        "administrator",
    };
    
    /**
     * Used for every hash. comparePassword rehashes with the current value rather than one saved
     * alongside the hash, so changing it stops stored hashes from verifying.
     */
    private static final int PASSWORD_HASH_ITERATIONS = 600000;

    String username_;
    GregorianCalendar passwordExpiry_;
    /** The salted PBKDF2 hash of the password, Base64 encoded; the password itself is not kept. */
    String password_;
    /**
     * Must stay paired with password_. hashPassword replaces both together, and comparePassword
     * needs this same salt to reproduce the hash.
     */
    byte[] passwordSalt_;
    /**
     * This class only increments and resets the count; any lockout threshold is up to callers.
     */
    int numberInvalidLoginAttempts_;
    Properties userAttributes_;
    /**
     * Set to -1 whenever no sessionTimeout attribute is supplied.
     */
    int sessionTimeout_;
    
    public User(String username, String password, Properties attr) {
        if (username == null) {
            throw new IllegalArgumentException();
        }
        username_ = username;
        if (password != null) {
            // The salt is set as part of hashing. A null password leaves hash, salt and expiry all
            // null, so comparePassword returns false and isPasswordExpired reports not expired.
            password_ = hashPassword(password);
            passwordExpiry_ = new GregorianCalendar();
            //  Set password expiry to 90 days
            passwordExpiry_.add(GregorianCalendar.DATE, 90);
        }
        numberInvalidLoginAttempts_ = 0;
        userAttributes_ = new Properties();
        if (attr != null) {
            // Entries are copied into a new Properties, so later changes to attr's mappings do not
            // reach this user.
            userAttributes_.putAll(attr);
        }
        // The timeout is read from the copied attributes as a String, so a value of "30" gives 30.
        // A non-numeric value makes the Integer constructor throw NumberFormatException, and a
        // non-String value throws ClassCastException, so construction fails.
        if (userAttributes_.get("sessionTimeout") != null) {
            setSessionTimeout((new Integer((String)userAttributes_.get(
                    "sessionTimeout"))).intValue());
        } else {
            setSessionTimeout(-1);
        }
    }
    
    public User(String username, String password) {
        if (username == null) {
            throw new IllegalArgumentException();
        }
        username_ = username;
        if (password != null) {
            password_ = hashPassword(password);
            passwordExpiry_ = new GregorianCalendar();
            //  Set password expiry to 90 days
            passwordExpiry_.add(GregorianCalendar.DATE, 90);
        }
        numberInvalidLoginAttempts_ = 0;
        userAttributes_ = new Properties();
        setSessionTimeout(-1);
    }
    
    /**
     * With no password set, comparePassword returns false until a non-null password is set.
     */
    public User(String username) {
        if (username == null) {
            throw new IllegalArgumentException();
        }
        username_ = username;
        numberInvalidLoginAttempts_ = 0;
        userAttributes_ = new Properties();
        setSessionTimeout(-1);
    }
    
    public void setSessionTimeout(int mins) {
        sessionTimeout_ = mins;
    }
    
    public int getSessionTimeout() {
        return sessionTimeout_;
    }
    
    /**
     * A null password is ignored and keeps the old hash, salt and expiry. Otherwise the expiry
     * restarts at 90 days from now, replacing any date given earlier through setPasswordExpiry.
     */
    public void setPassword(String password) {
        if (password != null) {
            password_ = hashPassword(password);
            passwordExpiry_ = new GregorianCalendar();
            //  Set password expiry to 90 days
            passwordExpiry_.add(GregorianCalendar.DATE, 90);
        }
    }
    
    /**
     * Compares by name only. A null name on either side yields false, though the constructors
     * never let username_ be null.
     */
    public boolean equals(Object o) {
        if (o != null && o instanceof User) {
            User usr = (User)o;
            if (username_ != null && usr.getName() != null) {
                return username_.equals(usr.getName());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    
    public String getName() {
        return username_;
    }
    
    public int hashCode() {
        return username_.hashCode();
    }
    
    public boolean comparePassword(String password) {
        if (password == null || password_ == null) {
            return false;
        }
        // Rehashes the candidate with the stored salt and compares the Base64 encodings byte for
        // byte through MessageDigest.isEqual. With a 256-bit key, both strings are 44 characters.
        return MessageDigest.isEqual(hash(password, passwordSalt_).getBytes(), password_.getBytes());
    }

    /**
     * Draws a new salt for the password and returns the password's hash with it.
     */
    private String hashPassword(String password) {
        passwordSalt_ = new byte[16];
        // Each call draws 16 random bytes, giving every password its own salt, so equal passwords
        // produce different hashes.
        new SecureRandom().nextBytes(passwordSalt_);
        return hash(password, passwordSalt_);
    }

    private static String hash(String password, byte[] salt) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256");
            // Derives a 256-bit key of 32 bytes and Base64-encodes it to a 44-character string.
            // That string is what password_ stores and what comparePassword compares.
            return Base64.getEncoder().encodeToString(factory.generateSecret(
                    new PBEKeySpec(password.toCharArray(), salt, PASSWORD_HASH_ITERATIONS, 256)).getEncoded());
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a bad key spec becomes an unchecked exception that carries
            // only the original message text, so the constructors and setPassword declare no
            // checked exception.
            throw new IllegalStateException(e.toString());
        }
    }
    
    /**
     * Returns the stored calendar itself, so a caller that modifies it changes this user's expiry.
     */
    public GregorianCalendar getPasswordExpiry() {
        return passwordExpiry_;
    }
    
    /**
     * A null argument is ignored, so this cannot clear an expiry. The caller's calendar is kept by
     * reference.
     */
    public void setPasswordExpiry(GregorianCalendar expiry) {
        if (expiry != null) {
            passwordExpiry_ = expiry;
        }
    }
    
    public boolean isPasswordExpired() {
        GregorianCalendar today = new GregorianCalendar();
        
        // A user with no expiry never counts as expired. The comparison uses the current instant
        // to the millisecond, not just the date.
        if (passwordExpiry_ != null && passwordExpiry_.before(today)) {
            return true;
        } else {
            return false;
        }
    }
    
    public String getPasswordExpiryString() {
        String expiryString = "";
        if (passwordExpiry_ != null) {
            // Calendar months count from zero, hence the +1. Parts are not zero-padded, so month 0
            // and day 5 print as year/1/5.
            expiryString = passwordExpiry_.get(GregorianCalendar.YEAR) + "/" +
            (passwordExpiry_.get(GregorianCalendar.MONTH) + 1) + "/" +
            passwordExpiry_.get(GregorianCalendar.DAY_OF_MONTH);
        }
        return expiryString;
    }
    
    public int getNumberInvalidLoginAttempts() {
        return numberInvalidLoginAttempts_;
    }
    
    public void incrementNumberInvalidLoginAttempts() {
        numberInvalidLoginAttempts_++;
    }
    
    public void resetNumberInvalidLoginAttempts() {
        numberInvalidLoginAttempts_ = 0;
    }
    
    public String toString() {
        return username_;
    }
    
    public Properties getProperties() {
        return userAttributes_;
    }
    
    public void setProperties(Properties attrs) {
        // Clearing first makes this a full replacement; a null argument leaves the user with no
        // attributes at all.
        userAttributes_.clear();
        if (attrs != null) {
            userAttributes_.putAll(attrs);
        }
    }
    
    /**
     * For display/debug
     */
    public void print(PrintStream printer, String header) {
        printer.print(SecuritymgrLocalizedMessages.getFormattedUIString("User.username",
                                                                                   new Object[]{header,
                                                                                   username_}));
        // Lines after the user name are indented one tab deeper than the caller's header.
        header = header + "\t";
        
        printer.println(SecuritymgrLocalizedMessages.getFormattedUIString("User.number_of_invalid_login",
                                                                                   new Object[]{header,
                                                                                   Integer.toString(
                numberInvalidLoginAttempts_)}));
        
        // The password itself is masked in the output
        if (passwordExpiry_ != null) {
            // This line appears only when an expiry exists. It shows a fixed mask, then the expiry
            // as year, one-based month and day.
            printer.println(SecuritymgrLocalizedMessages.getFormattedUIString("User.password",
                                                                                       new Object[]{header,
                                                                                       "********",
                                                                                       new Integer(
                                                                                       passwordExpiry_.get(GregorianCalendar.YEAR)),
                                                                                       new Integer(
                                                                                       passwordExpiry_.get(GregorianCalendar.MONTH) +
                    1),
                                                                                       new Integer(
                                                                                       passwordExpiry_.get(GregorianCalendar.DAY_OF_MONTH))}));
        }
        
        printer.println(SecuritymgrLocalizedMessages.getFormattedUIString("User.user_attrs",
                                                                                   new Object[]{header}));
        // Properties.list writes every attribute to the stream and truncates long values.
        userAttributes_.list(printer);    
            printer.println(SecuritymgrLocalizedMessages.getUIString("User.line"));      
    }
}
