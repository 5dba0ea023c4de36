/*
 * Hashes a string with SHA-512 and renders the digest as lowercase hex text.
 */
package com.rallezo.com.Helper;

import java.security.MessageDigest;

public class Encrypt {
    // Returns the lowercase hex SHA-512 digest of the UTF-8 input
    public static String sha256( String base ) {
        try{
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] hash = digest.digest(base.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();

            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff stops sign extension, so byte -1 becomes ff rather than
                // ffffffff.
                String hex = Integer.toHexString(0xff & hash[i]);
                // Pads single digits, so 0x0a gives a and then 0a; the 64 digest bytes therefore
                // always yield 128 characters.
                if(hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString();
        } catch(Exception ex){
            throw new RuntimeException(ex);
        }
    }
}
