package com.seldelor.securitymgr.client;

import com.seldelor.securitymgr.messages.SecuritymgrLocalizedMessages;

import java.io.PrintStream;
import java.io.Serializable;
import java.security.Principal;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * A named group of Principals.
 *
 */
public class AdminGroup implements Principal, Serializable {
    
    public static String[] protectedGroups_ = {
        "supervisor",
        "administrator",
        "operator",
    };
    
    String name_;
    
    /**
     * A Set of names for Principals belonging to this
     * group
     */
    Set principals_;
    
    public AdminGroup(String name) {
        name_ = name;
        principals_ = new HashSet();
    }
    
    /**
     * Add a principal to the group.
     */
    public boolean addMember(Principal user) {
        if (principals_.contains(user.getName())) {
            return false;
        }
        principals_.add(user.getName());
        return true;
    }
    
    /**
     * returns true if the principal is a member
     * of this group
     */
    public boolean isMember(Principal member) {
        return principals_.contains(member.getName());
    }
    
    /**
     * Returns an Iterator containing names of Principals
     * in this group
     */
    public Iterator iterator() {
        return principals_.iterator();
    }
    
    /**
     * Returns an Enumeration containing names of Principals
     * in this group.
     */
    public Enumeration members() {
        Vector v = new Vector(principals_);
        return v.elements();
    }
    
    /**
     * Returns a Set object containing
     * names of Principals in this group
     */
    public Set membersAsSet() {
        return principals_;
    }
    
    /**
     * Remove a named Principal from the group
     * returning true if the principal was a member and
     * has been removed. else false is returned.
     */
    public boolean removeMember(Principal user) {
        if (principals_.contains(user.getName())) {
            principals_.remove(user.getName());
            return true;
        } else {
            return false;
        }
    }
    
    public boolean equals(Object o) {
        if (o != null && o instanceof AdminGroup) {
            AdminGroup g = (AdminGroup)o;
            if (name_ != null && g.getName() != null) {
                return name_.equals(g.getName());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    
    public String getName() {
        return name_;
    }
    
    public int hashCode() {
        return toString().hashCode();
    }
    
    public String toString() {
        return name_;
    }
    
    /**
     * For display/debug
     */
    public void print(PrintStream printer, String header) {
        printer.println(header + SecuritymgrLocalizedMessages.getFormattedUIString("AdminGroup.name_of_group",
                                                                                   new Object[]{name_}));
        Iterator i = principals_.iterator();
        while (i.hasNext()) {
            printer.println(header + "\t" + (String)i.next());
        }
    }
}
