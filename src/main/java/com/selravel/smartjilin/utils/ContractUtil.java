package com.selravel.smartjilin.utils;

import android.app.Activity;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.HashMap;

/**
 * Reads the contact the user picked from the contacts app.
 */
public class ContractUtil {

    /**
     * @param cursor the picked contact, positioned on its row
     * @return "phonename" (display name) and "phonenum" (its first phone number; "" when it has
     *         none)
     */
    public static HashMap<String, String> getContactPhone(Activity activity, Cursor cursor) {
        HashMap<String, String> result = new HashMap<String, String>();
        String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
        String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        String number = "";
        int hasPhone = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
        if (hasPhone > 0) {
            Cursor phones = activity.getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId}, null);
            if (phones != null) {
                if (phones.moveToFirst()) {
                    number = phones.getString(phones.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                phones.close();
            }
        }
        result.put("phonename", name);
        result.put("phonenum", number);
        return result;
    }
}
