// Stand-in for the messenger client's ContactsController (outside code): the phone-book contact
// record and the name formatter the contact search uses.
package org.telegram.messenger;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public class ContactsController {

    /** A phone-book contact, with the user it belongs to when known. */
    public static class Contact {
        public String first_name;
        public String last_name;
        public TLRPC.User user;
        public final ArrayList<String> phones = new ArrayList<>();
        public final ArrayList<String> shortPhones = new ArrayList<>();
    }

    /** First and last name joined by a space; either may be null or empty. */
    public static String formatName(String firstName, String lastName) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        if (first.isEmpty()) {
            return last;
        }
        return last.isEmpty() ? first : first + " " + last;
    }
}
